/*
 * Holds the image, title, price and play-count views of one list row, found once by id so that
 * binding code can reuse them.
 */
package galsabex.showdo.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class TopicHolder extends RecyclerView.ViewHolder {
    public ImageView normal_video_head_image;
    public TextView normal_video_title;
    public TextView item_my_collection_price;
    public TextView item_collection_video_play_count;

    /**
     * itemView must contain all four ids; findViewById returns null for any that are missing,
     * leaving that field null.
     */
    public TopicHolder(View itemView) {
        super(itemView);
        normal_video_head_image = (ImageView) itemView.findViewById(R.id.item_my_collection_image);
        normal_video_title = (TextView) itemView.findViewById(R.id.item_my_collection_name);
        item_my_collection_price = (TextView) itemView.findViewById(R.id.item_my_collection_price);
        item_collection_video_play_count = (TextView) itemView.findViewById(R.id.item_collection_video_play_count);
    }
}
