/*
 * Shows one row per category, with its image and a shortened name, and opens
 * GroupContentListActivity for the category that is tapped. onBindViewHolder reads from the models
 * list, and setData swaps or empties that list and then redraws every row.
 */
package galsabex.showdo.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.group.GroupContentListActivity;
import galsabex.showdo.group.bean.SortModel;

public class SortNormalAdapter extends RecyclerView.Adapter<SortNormalAdapter.ViewHolder> {
    /**
     * Held by reference: setData either replaces it or clears it in place, and getItemCount needs
     * it to be non-null.
     */
    private List<SortModel> models;
    private Context context;
    private LayoutInflater inflater;

    public SortNormalAdapter(List<SortModel> models, Context context) {
        this.models = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_sort_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SortModel model = models.get(position);
        String image = model.getImage();
        // The image URL is passed to ImageLoader as it is, with no check for null or "".
        ImageLoader.getInstance().displayImage(image, holder.fragment_sort_item_avatar);

        // The displayed name goes through Utils.jiequStr with 6, but the intent below still
        // carries the full name.
        String name_str = Utils.jiequStr(model.getName(),6);
        holder.fragment_sort_item_name.setText(name_str);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,GroupContentListActivity.class);
                intent.putExtra("type_id",model.getId());
                intent.putExtra("type_name",model.getName());
                // Every category opens the list screen with flag fixed at 1.
                intent.putExtra("flag",1);
                Utils.startMyIntent(context,intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setData(List<SortModel> models) {
        // A null argument empties the current list, which is the same object the caller first
        // passed in, instead of replacing it.
        if (models == null) {
            this.models.clear();
        } else {
            // The caller's list is kept without copying, so later changes the caller makes to it
            // show up on the next bind or refresh.
            this.models = models;
        }
        // Redraws every row, because the code does not work out which items changed.
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageViewByXfermode fragment_sort_item_avatar;
        TextView fragment_sort_item_name;

        public ViewHolder(View itemView) {
            super(itemView);
            fragment_sort_item_avatar = itemView.findViewById(R.id.fragment_sort_item_avatar);
            fragment_sort_item_name = itemView.findViewById(R.id.fragment_sort_item_name);
        }
    }
}
