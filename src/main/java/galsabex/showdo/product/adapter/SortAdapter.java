/*
 * Shows a list of AddProductType.ListBean entries as a two-column grid of fixed-size text buttons
 * and reports taps through a Handler. Selection lives in the static AddProductActivity.sort_str.
 * onBind highlights the entry whose id equals it, and a tap overwrites it with the tapped id
 * before sending a message with what 1111 and the type name as obj.
 */
package galsabex.showdo.product.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.product.AddProductActivity;
import galsabex.showdo.product.bean.AddProductType;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortHolder> {
    /**
     * Kept by reference, not copied; getItemCount and the margin logic read its current size.
     */
    private List<AddProductType.ListBean> datas;
    private Context context;
    private Handler handler;

    public SortAdapter(List<AddProductType.ListBean> datas, Context context, Handler handler) {
        this.datas = datas;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public SortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_topic_textview_1,parent,false);
        return new SortHolder(view);
    }

    @Override
    public void onBindViewHolder(SortHolder holder, int position) {
        AddProductType.ListBean topicBean = datas.get(position);
        holder.onBind(topicBean,position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class SortHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.id_topic)
        TextView sort_tx;
        public SortHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(SortHolder.this,itemView);

        }

        public void onBind(final AddProductType.ListBean type, int position){
            // getId() must not return null, because equals is called on it; a null sort_str just
            // leaves the item unhighlighted.
            if(type.getId().equals(AddProductActivity.sort_str)){
                sort_tx.setTextColor(context.getResources().getColor(R.color.white));
                sort_tx.setBackgroundColor(context.getResources().getColor(R.color.black));
            }else{
                sort_tx.setTextColor(context.getResources().getColor(R.color.black));
                sort_tx.setBackground(context.getResources().getDrawable(R.drawable.shape_topic_button));
            }
            // The cast needs sort_tx's layout params to be RecyclerView.LayoutParams, which holds
            // when the TextView is the inflated item's root; margins and size are then set on it
            // directly.
            RecyclerView.LayoutParams layoutParams1 =  (RecyclerView.LayoutParams) sort_tx.getLayoutParams();
            // Last-row items get a 15dp bottom margin and the others 10dp: with 6 items, positions
            // 4 and 5 get 15dp; with 5 items only position 4 does, since the last row holds one
            // item.
            if(datas.size()%2==0){
                if(!(position==datas.size()-1||position==datas.size()-2)){
                    layoutParams1.bottomMargin = Utils.dip2px(context,10);
                }else{
                    layoutParams1.bottomMargin = Utils.dip2px(context,15);
                }
            }else{
                if(position==datas.size()-1){
                    layoutParams1.bottomMargin = Utils.dip2px(context,15);
                }else{
                    layoutParams1.bottomMargin = Utils.dip2px(context,10);
                }
            }
            sort_tx.setTextSize(13);
            // Each cell is half of 270dp minus 40dp, computed in pixels with integer division; for
            // example, if dip2px returns 540 and 80, width is (540 - 80) / 2 = 230.
            int width = (Utils.dip2px(context,270)-Utils.dip2px(context,40))/2;
            Log.i("ttttttttt",Utils.dip2px(context,40)+":"+Utils.dip2px(context,5)+":"+Utils.dip2px(context,270)+":"+Utils.dip2px(context,15)+":width:"+width);
            layoutParams1.width = width;
            layoutParams1.height = Utils.dip2px(context,35);
            // Even positions are treated as the left column, with a 15dp outer left margin and 5dp
            // inner margin; odd positions are the right column, mirrored.
            if(position%2==0){
                layoutParams1.rightMargin = Utils.dip2px(context,5);
                layoutParams1.leftMargin = Utils.dip2px(context,15);
            }else{
                layoutParams1.leftMargin = Utils.dip2px(context,5);
                layoutParams1.rightMargin = Utils.dip2px(context,15);
            }
            sort_tx.setText(type.getType_name());
            sort_tx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sort_str is set before the message is sent, so a later rebind highlights
                    // this entry.
                    AddProductActivity.sort_str =type.getId();
                    Message msg = new Message();
                    msg.obj = type.getType_name();
                    msg.what = 1111;
                    handler.sendMessage(msg);
                }
            });
        }
    }
}
