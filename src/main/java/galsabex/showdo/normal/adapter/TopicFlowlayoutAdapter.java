/*
 * Builds the chips of a flow layout of topic names and turns taps into Handler messages instead of
 * changing the data itself. The entry whose text equals the add_topic string is drawn as a black
 * chip with white text that sends what 6. Every other entry shows a delete icon that sends what 7
 * with its position in arg1.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.follow.adapter.Adapter;

public class TopicFlowlayoutAdapter extends Adapter {
    public List<String> mList;
    public Context mContext;
    public Handler mHandler;

    public TopicFlowlayoutAdapter(List datas, Context context,Handler handler) {
        super(datas);
        mList = datas;
        mContext = context;
        mHandler = handler;
    }

    @Override
    public View getView(ViewGroup cardView, final int position, Object o) {
        // A new view is inflated with the application context on every call, so nothing is
        // recycled and the listeners bound here always belong to this position.
        View view = LayoutInflater.from(ShowDoApplication.getInstance()).inflate(R.layout.item_topic_flowlayout, null);
        TextView topic_name = (TextView)view.findViewById(R.id.topic_name);
        ImageView topic_delete = (ImageView)view.findViewById(R.id.topic_delete);
        topic_name.setText(o.toString());
        // The match is by displayed text, so a topic named exactly like the add_topic string is
        // also treated as the add chip.
        if(mContext.getString(R.string.add_topic).equals(o.toString())) {
            topic_name.setBackgroundColor(Color.BLACK);
            topic_name.setTextColor(Color.WHITE);
            topic_delete.setVisibility(View.GONE);
            topic_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.what = 6;
                    mHandler.sendMessage(message);
                }
            });
        }else{
            topic_delete.setVisibility(View.VISIBLE);
            topic_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    // arg1 holds the position at the time this view was built, so the receiver can
                    // tell which entry was tapped.
                    message.arg1 = position;
                    message.what = 7;
                    mHandler.sendMessage(message);
                }
            });
        }
        return view;
    }
}
