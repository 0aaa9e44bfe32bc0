/*
 * Feeds a RecyclerView whose first row is an official-topic block holding its own nested
 * RecyclerView, followed by one fresh-topic row per entry of result.getList(). getItemCount adds
 * one for that header row, and getItemViewType returns 0 only for position 0, which
 * onCreateViewHolder uses to choose the layout and the holder class.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.topic.bean.MoreTopicBean;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context mContext;
    public LayoutInflater mInflater;
    public MoreTopicBean result;
    public Handler mHandler;
    public TopicAdapter (Context context,MoreTopicBean result,Handler handler) {
        mContext = context;
        this.result = result;
        mHandler = handler;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 is the header; every other type falls through to the fresh-topic layout.
        if(viewType == 0){
            View view = mInflater.inflate(R.layout.item_official_topic_recyclerview,parent,false);
            viewHolder = new OfficialTopicViewHodler(view);
        }else{
            View view = mInflater.inflate(R.layout.item_fresh_topic,parent,false);
            viewHolder = new FreshTopicViewHodler(view);
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
    @Override
    public int getItemCount() {
        // One extra row for the header: a list of 3 topics gives 4 rows, with positions 1 to 3
        // matching list indices 0 to 2. result and its list must be non-null.
        return result.getList().size()+1;
    }
    @Override
    public int getItemViewType(int position) {
        int type;
        if(position == 0){
            type = 0;
        }else{
            type = 1;
        }
        return type;
    }

    class OfficialTopicViewHodler extends RecyclerView.ViewHolder{
        RecyclerView recyclerview;
        public OfficialTopicViewHodler(View itemView) {
            super(itemView);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        }
    }

    class FreshTopicViewHodler extends RecyclerView.ViewHolder{
        TextView topic_name;
        public FreshTopicViewHodler(View itemView) {
            super(itemView);
            topic_name = (TextView) itemView.findViewById(R.id.topic_name);
        }
    }
}
