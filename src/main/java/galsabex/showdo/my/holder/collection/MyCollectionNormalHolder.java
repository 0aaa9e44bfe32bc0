/*
 * Caches the views of one collection list row so an adapter can fill the image, name, price, play
 * count, status and cancel-favorite button on each bind without searching the row again.
 */
package galsabex.showdo.my.holder.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class MyCollectionNormalHolder extends RecyclerView.ViewHolder {

    public ImageView header_img;
    public TextView name;
    public TextView price;
    public TextView play_count;
    public ImageView status;
    public ImageView cancelFavorite;
    public ImageView delete;

    /**
     * itemView must be the inflated row layout: an ID missing from it leaves that field null, and
     * a view of another class under an ID throws ClassCastException at the cast.
     */
    public MyCollectionNormalHolder(View itemView) {
        super(itemView);
        this.header_img = (ImageView) itemView.findViewById(R.id.item_my_collection_image);
        this.name = (TextView) itemView.findViewById(R.id.item_my_collection_name);
        this.price = (TextView) itemView.findViewById(R.id.item_my_collection_price);
        this.play_count = (TextView) itemView.findViewById(R.id.item_collection_video_play_count);
        this.status = (ImageView) itemView.findViewById(R.id.status);
        this.cancelFavorite = (ImageView) itemView.findViewById(R.id.cancelFavorite);
    }
}
