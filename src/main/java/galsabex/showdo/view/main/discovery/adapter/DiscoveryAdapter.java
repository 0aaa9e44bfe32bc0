/*
 * Binds hot discovery topics into rows showing a head image, a "#"-prefixed bold name, a
 * description and two labelled counts. onCreate inflates item_discovery_topic_hot_new into a
 * MyHolder, and onBind fills it from one TopicBean. Every row shares view type 0.
 */
package galsabex.showdo.view.main.discovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.view.main.discovery.fragment.DiscoveryMsgNew;

public class DiscoveryAdapter extends BaseRecyclerAdapter<DiscoveryMsgNew.TopicBean,DiscoveryAdapter.MyHolder> {
    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public MyHolder onCreate(ViewGroup parent, int viewType) {
        View layout=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discovery_topic_hot_new,parent,false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(MyHolder viewHolder, int realPosition, DiscoveryMsgNew.TopicBean data) {
        ImageLoader.getInstance().displayImage(data.getTopic_head_image(),viewHolder.topic_iv);
        // Fake bold is applied to the paint on every bind, so a recycled holder always renders the
        // name in bold.
        viewHolder.topic_name.getPaint().setFakeBoldText(true);
        viewHolder.topic_name.setText("#"+data.getTopic_name());
        viewHolder.topic_desc.setText(data.getTopic_description());
        // Each count is glued to its label with no separator; a content number of 12 shows as
        // "内容12", and 5 participants as "参与5".
        viewHolder.topic_content_count.setText("内容"+String.valueOf(data.getContent_number()));
        viewHolder.topic_canyu_count.setText("参与"+String.valueOf(data.getJoin_population()));
    }

    public static class  MyHolder extends Holder{
        public ImageView topic_iv;
        public TextView topic_name;
        public TextView topic_desc;
        public TextView topic_content_count;
        public TextView topic_canyu_count;
        /**
         * Resolves the five views through the base Holder's findView, once per inflated row.
         */
        protected MyHolder(View itemView) {
            super(itemView);
            topic_iv = (ImageView) findView(R.id.topic_iv);
            topic_name = (TextView) findView(R.id.topic_name);
            topic_desc = (TextView) findView(R.id.topic_desc);
            topic_content_count = (TextView) findView(R.id.topic_content_count);
            topic_canyu_count = (TextView) findView(R.id.topic_canyu_count);
        }
    }
}
