/*
 * Builds the topic tag views of a flow layout from SearchResultBean.ListBean items. For each item,
 * getView inflates item_search_topic and shows the topic name between # signs. A click on the tag
 * opens TopicListActivity with the page source, topic name and topic id as extras.
 */
package galsabex.showdo.follow.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.search.bean.SearchResultBean;
import galsabex.showdo.topic.TopicListActivity;

/**
 * 话题流式布局adapter
 */

public class FlowLayoutAdapter extends Adapter {

    private Context mContext;

    /**
     * The context is kept so that the click listener in getView can build its Intent and call
     * startActivity on it.
     */
    public FlowLayoutAdapter(Context context, List datas) {
        super(datas);
        mContext = context;
    }

    public FlowLayoutAdapter(Object[] datas) {
        super(datas);
    }


    @Override
    public View getView(ViewGroup parent, int position,final Object item) {

        // Inflated with a null parent, so the layout_ attributes on the root of item_search_topic
        // are not applied from any parent.
        View footview= LayoutInflater.from(ShowDoApplication.getInstance()).inflate(R.layout.item_search_topic,null);
        TextView topic_name_tv =(TextView) footview.findViewById(R.id.id_fresh_topic_name);

        // Each item is cast to SearchResultBean.ListBean without a check, so other item types fail
        // here; a topic named travel is shown as #travel#.
        topic_name_tv.setText("#"+((SearchResultBean.ListBean)item).getTopic_name()+"#");
        footview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, TopicListActivity.class);
                // The receiving activity reads the extras under the keys PageSource, type_name and
                // type_id.
                intent.putExtra("PageSource", ViewSourceEnum.SOUSUOJIEGUOYE.getStr());
                intent.putExtra("type_name", ((SearchResultBean.ListBean) item).getTopic_name());
                intent.putExtra("type_id",((SearchResultBean.ListBean) item).getTopic_id());
                mContext.startActivity(intent);

            }
        });

        return footview;
    }
}
