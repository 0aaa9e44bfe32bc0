/*
 * Turns each topic in a flow layout into a clickable "# topic" label that opens the topic list
 * screen. The base Adapter holds the list given to the constructor and passes each element to
 * getView, which shows its toString text.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.follow.adapter.Adapter;
import galsabex.showdo.topic.TopicListActivity;

public class DetailPageFlowlayoutAdapter extends Adapter {

    public Context mContext;

    public DetailPageFlowlayoutAdapter(List datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(ViewGroup parent, int position, Object o) {
            // A fresh view is inflated on every call, using the application context and no parent,
            // so no view is reused here.
            View inflate = LayoutInflater.from(ShowDoApplication.getInstance()).inflate(R.layout.item_detail_page_flowlayout, null);
            TextView topic_name = (TextView) inflate.findViewById(R.id.topic_name);
            final String topic_str = o.toString();
            topic_name.setText("# " + topic_str);
            topic_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("app_log", topic_str.substring(1, topic_str.length()));
                    // The raw topic string, without the "# " prefix, goes as type_name along with
                    // flag 2. Request code 20 lets the starting screen recognise the result.
                    Intent intent = new Intent(mContext, TopicListActivity.class);
                    intent.putExtra("type_name", topic_str);
                    intent.putExtra("flag", 2);
                    Utils.startMyIntentForResult(mContext, intent, 20);
                }
            });
            return inflate;
    }
}
