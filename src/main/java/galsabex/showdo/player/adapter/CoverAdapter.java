/*
 * Shows a row of candidate cover bitmaps in a RecyclerView and lets the user pick one, publishing
 * the picked item's file through the static Constants.UP_FILE. The field selectPosition is shared
 * by binding and clicking: every bind re-publishes the selected item's file and highlights only
 * the selected row, and a click moves the selection and rebinds all rows. setData swaps in a new
 * list and resets the selection when it no longer fits.
 */
package galsabex.showdo.player.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.player.bean.CoverBean;

/**
 * 发小视频填写封面适配器
 */

public class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.CoverViewHolder> {


    /**
     * Backing list. It is replaced by setData, and getItemCount follows whichever list is current.
     */
    public List<CoverBean> models;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private Handler handler;
    /**
     * Index of the chosen cover. It starts at 0, so the first image is selected before any click.
     */
    private int selectPosition=0;

    public CoverAdapter(Context context, List<CoverBean> models,
                        Handler handler) {
        this.models = models;
        this.context = context;
        this.handler = handler;
        this.mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mLayoutInflater.inflate(R.layout.cover_image_item, parent,
                false);
        CoverViewHolder mViewHolder = new CoverViewHolder(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final CoverViewHolder holder, final int position) {

        final CoverBean model = models.get(position);
        Bitmap bitmap = model.getBitmap();
        holder.cover_iv.setImageBitmap(bitmap);
        // Runs on every bind, whatever row is being bound, so UP_FILE keeps tracking
        // selectPosition after list changes; binding only happens when the list has at least one
        // item.
        Constants.UP_FILE=models.get(selectPosition).getFile();//默认选第一张图片作为封面

        if(selectPosition==position){
            holder.cover_iv.setBackgroundResource(R.drawable.paishexuanqu);
        }else{
            // Holders are recycled, so the background must be cleared explicitly or a reused view
            // would keep the highlight of an earlier row.
            holder.cover_iv.setBackgroundResource(0);
        }

        holder.cover_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.UP_FILE = model.getFile();
                // The position captured when the row was bound becomes the new selection; the full
                // rebind that follows moves the highlight off the old row.
                selectPosition=position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class CoverViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover_iv;

        public CoverViewHolder(View itemView) {
            super(itemView);


            cover_iv = (ImageView) itemView.findViewById(R.id.cover_iv);
        }
    }

    public void setData(List<CoverBean> models) {
        // A null or empty list is ignored and the old list stays.
        if (models != null && models.size() > 0) {
            this.models = models;
            if (selectPosition >= models.size()) {
                selectPosition = 0;
            }
            notifyDataSetChanged();
        }
    }
}
