/*
 * Binds topic rows for a RecyclerView with a single view type and one layout. Each row shows a
 * cover image, the topic name wrapped in # marks and a signature. Tapping a row sends the raw
 * topic name to the caller's Handler as message 101, which then decides what to do.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.square.bean.TopicFormModel;
import galsabex.showdo.square.holder.SquareTopicFormHolder;

public class SquareTopicFormAdapter extends BaseRecycleViewAdapter<TopicFormModel> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives the click messages, so it must be non-null before any row is tapped.
     */
    private Handler handler;

    public SquareTopicFormAdapter(Context context, List<TopicFormModel> datas, Handler handler) {
        this.context = context;
        this.datas = datas;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so onCreateViewHolderA ignores the view type.
        return 0;
    }


    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder viewholder, int position) {
        SquareTopicFormHolder squareTopicFormHolder = (SquareTopicFormHolder) viewholder;
        final TopicFormModel model = datas.get(position);
        String video_head_image = model.getVideo_head_image();
        // With a null or empty URL no load is started and the image view is cleared.
        if (null != video_head_image && !"".equals(video_head_image)) {
            ImageLoader.getInstance().displayImage(video_head_image, squareTopicFormHolder.video_head_image);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(squareTopicFormHolder.video_head_image);
            squareTopicFormHolder.video_head_image.setImageDrawable(null);
        }
        String topic_name = model.getTopic_name();
        // Names over 16 characters are shortened by Utils.jiequStr with 14 before wrapping;
        // shorter or empty names are wrapped as they are, so a null name shows as "#null#".
        if (!TextUtils.isEmpty(topic_name) && topic_name.length() > 16) {
            topic_name = Utils.jiequStr(topic_name, 14);
            topic_name = "#" + topic_name + "#";
        } else {
            topic_name = "#" + topic_name + "#";
        }

        squareTopicFormHolder.topic_name.setText(topic_name);
        squareTopicFormHolder.signature.setText(model.getSignature());
        squareTopicFormHolder.topic_form_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 101;
                // The message carries the full topic name, not the shortened text shown in the
                // row.
                msg.obj = model.getTopic_name();
                handler.sendMessage(msg);
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic_form, parent, false);
        return new SquareTopicFormHolder(view);
    }

}
