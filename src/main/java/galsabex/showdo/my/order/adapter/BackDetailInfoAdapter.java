/*
 * Shows a return's progress history as a list, one row per step, each with a status title, an
 * optional reason and an application time. The constructor takes the context and the list;
 * onCreateViewHolder inflates a row and caches its three text views in the holder;
 * onBindViewHolder fills them from the model at that position. setDatas swaps or empties the list
 * and redraws every row.
 */
package galsabex.showdo.my.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.bean.order.BackProgressModel;

public class BackDetailInfoAdapter extends RecyclerView.Adapter<BackDetailInfoAdapter.BackDetailInfoHolder> {

    private LayoutInflater inflater;
    /**
     * The list is held by reference, not copied, so rows reflect whatever list the caller passed
     * or last gave to setDatas.
     */
    private List<BackProgressModel> models;
    private Context context;

    public BackDetailInfoAdapter(Context context,List<BackProgressModel> models) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.models =models;
    }

    @Override
    public BackDetailInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_back_detail_info,parent,false);
        BackDetailInfoHolder holder = new BackDetailInfoHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(BackDetailInfoHolder holder, int position) {
        BackProgressModel model = models.get(position);
        // Visibility is set in both branches because holders are recycled, and a row without a
        // reason must hide a reason left by an earlier row.
        if (model.getBack_reason() != null && !"".equals(model.getBack_reason())){
            holder.back_progress_reason.setVisibility(View.VISIBLE);
            holder.back_progress_reason.setText("原因:"+model.getBack_reason());
        }else{
            holder.back_progress_reason.setVisibility(View.GONE);
        }
        // A status outside 1 to 8 matches no case, so the title stays empty rather than keeping an
        // older row's text.
        String title = "";
        switch (model.getBack_status()){
            case 1 :
                title = context.getString(R.string.back_status_1);
                break;
            case 2 :
                title = context.getString(R.string.back_status_2);
                break;
            case 3 :
                title = context.getString(R.string.back_status_3);
                break;
            case 4 :
                title = context.getString(R.string.back_status_4);
                break;
            case 5 :
                title = context.getString(R.string.back_status_5);
                break;
            case 6 :
                title = context.getString(R.string.back_status_6);
                break;
            case 7 :
                title = context.getString(R.string.back_status_7);
                break;
            case 8 :
                title = context.getString(R.string.back_status_8);
                break;
        }
        holder.back_progress_title.setText(title);
        // back_time must be a numeric string; for example "1500000000000" parses to a long before
        // formatting, while a non-numeric or null value throws during binding.
        holder.back_progress_time.setText("申请时间:"+ ShowDoTools.getTimeFormat(Long.parseLong(model.getBack_time())));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A non-null list replaces the reference; null instead clears the list already held, which may
     * be the caller's own list, so the count drops to zero.
     */
    public void setDatas(List<BackProgressModel> datas){
        if (datas != null){
            models = datas;
        }else {
            models.clear();
        }
        notifyDataSetChanged();
    }

    class BackDetailInfoHolder extends  RecyclerView.ViewHolder{

        TextView back_progress_title;
        TextView back_progress_reason;
        TextView back_progress_time;

        public BackDetailInfoHolder(View itemView) {
            super(itemView);
            back_progress_title = (TextView) itemView.findViewById(R.id.back_progress_title);
            back_progress_reason = (TextView) itemView.findViewById(R.id.back_progress_reason);
            back_progress_time = (TextView) itemView.findViewById(R.id.back_progress_time);
        }
    }
}
