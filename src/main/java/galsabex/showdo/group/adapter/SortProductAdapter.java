/*
 * Shows a grid of SortModel entries that starts collapsed to the first seven and can expand to the
 * full list, with one trailing cell that toggles between the two states. getModels cuts the list,
 * getItemViewType tells product cells from the toggle cell, and onBindViewHolder sends product
 * taps to ShowShopContentListActivity and makes toggle taps flip tfType and rebuild models from
 * sumModels.
 */
package galsabex.showdo.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.group.bean.SortModel;
import galsabex.showdo.group.holder.MyProductHolder;
import galsabex.showdo.showshop.ShowShopContentListActivity;

public class SortProductAdapter extends RecyclerView.Adapter<MyProductHolder>{
    /**
     * Entries on screen: the first seven of sumModels when collapsed, and the whole list when
     * expanded or right after setData.
     */
    private List<SortModel> models;
    /**
     * Full list that each expand or collapse recuts; only the constructor and setData replace it.
     */
    private List<SortModel> sumModels;
    private LayoutInflater inflater;
    private Context context;
    private Handler handler;
    /**
     * False means collapsed, so a new adapter always starts by showing the first seven entries.
     */
    private boolean tfType = false;

    public SortProductAdapter(Handler handler, List<SortModel> models,Context context){
        this.handler = handler;
        this.sumModels = models;
        this.models = getModels(tfType,models);
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Collapsed, the cell after the last entry, at position models.size(), is the expand cell
        // (type 3).
        if(!tfType) {
            if (position < models.size()) {
                return 1;
            } else {
                if (position == models.size()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        }else {
            // Expanded, the same trailing cell is the collapse cell (type 2); positions past it
            // return 1, but getItemCount never reaches them.
            if(position < models.size()){
                return 1;
            }else {
                if(position == models.size()){
                    return 2;
                }else{
                    return 1;
                }
            }
        }
    }

    @Override
    public MyProductHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        if(tfType) {
            // Sent on every holder creation, not only on toggles; the receiver gets message 10
            // with msg.obj as the boxed current tfType.
            Message msg = new Message();
            msg.what = 10;
            msg.obj = tfType;
            handler.sendMessage(msg);
        }else{
            Message msg = new Message();
            msg.what = 10;
            msg.obj = tfType;
            handler.sendMessage(msg);
        }
        MyProductHolder holder = null;
        View view;
        if(viewType == 1){
            view = inflater.inflate(R.layout.fragment_sort_product_item,parent,false);
            holder = new MyProductHolder(view);
        }else if(viewType == 2){
            view = inflater.inflate(R.layout.item_showdo_shouhui,parent,false);
            holder = new MyProductHolder(view);
        }else if(viewType == 3){
            view = inflater.inflate(R.layout.item_showshop_gengduo,parent,false);
            holder = new MyProductHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // One more than the entries, for the toggle cell; e.g. collapsed with 7 entries gives 8
        // cells, with positions 0 to 6 as products and 7 as the expand cell.
        return models.size()+1;
    }

    @Override
    public void onBindViewHolder(MyProductHolder holder,int position) {
        int type = getItemViewType(position);
        if(type == 1) {
            final SortModel model = models.get(position);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Every product cell gets a 0.2dp bottom margin, and all but positions with position %
            // 4 == 3 (e.g. 3, 7, 11) also get a 0.2dp right margin, so the last cell of each run
            // of four has no right gap.
            if (position % 4 == 0) {
                params.setMargins(0, 0, Utils.dip2px(context, 0.2f), Utils.dip2px(context, 0.2f));
            } else if (position % 4 == 3) {
                params.setMargins(0, 0, 0, Utils.dip2px(context, 0.2f));
            } else {
                params.setMargins(0, 0, Utils.dip2px(context, 0.2f), Utils.dip2px(context, 0.2f));
            }
            Utils.jiequStr(model.getName(),6);
            ImageLoader.getInstance().displayImage(model.getImage(),holder.sort_product_iv);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShowShopContentListActivity.class);
                    intent.putExtra("type_id",model.getId());
                    intent.putExtra("type_name",model.getName());
                    intent.putExtra("flag",0);
                    Utils.startMyIntent(context,intent);
                }
            });
        }else if(type == 2){
            holder.showdo_shouhui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tfType = false;
                    // Rebuilds from sumModels, the latest list given to setData or the constructor.
                    models = getModels(tfType,sumModels);
                    notifyDataSetChanged();
                }
            });
        }else if(type == 3){
            holder.showdo_gengduo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding swaps in sumModels itself and redraws every cell, so the trailing
                    // cell is rebound as the collapse cell.
                    tfType = true;
                    models = getModels(tfType,sumModels);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Replaces models, and sumModels too, so expand and collapse rebuild from the new list.
     */
    public void setData(List<SortModel> data){
        if(data == null){
            models.clear();
        }else{
            // Both fields now point at the caller's list, and the seven-entry cut is not applied
            // even when tfType is false, so all entries show until the next toggle.
            models = data;
            sumModels = data;
        }
        notifyDataSetChanged();
    }

    /**
     * With type true it returns list itself, not a copy; with false it builds a new list of the
     * first seven entries.
     */
    public List<SortModel> getModels(boolean type,List<SortModel> list){
        List<SortModel> models = new ArrayList<>();
        if(type){
            models = list;
        }else{
            // Needs at least seven entries, since list.get throws IndexOutOfBoundsException on a
            // shorter list, and the constructor reaches this at once.
            for(int i=0;i<7;i++){
                models.add(list.get(i));
            }
        }
        return models;
    }
}
