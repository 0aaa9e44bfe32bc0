/*
 * Holds the views of one recommend-square list row, found once by id in the inflated item view, so
 * an adapter can bind a header image, a BGABanner, five ImageViews and a nested RecyclerView
 * without looking them up again.
 */
package galsabex.showdo.showshop.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import galsabex.showdo.R;

public class SquareRecommendHolder extends RecyclerView.ViewHolder {
    public BGABanner banner;
    public RecyclerView recyclerView;
    public ImageView header_image,img1, img2, img3, img4, img5;

    public SquareRecommendHolder(View itemView) {
        super(itemView);
        header_image = (ImageView) itemView.findViewById(R.id.recommend_around_head_img);
        banner = (BGABanner) itemView.findViewById(R.id.banner);
        img1 = (ImageView) itemView.findViewById(R.id.img1);
        img2 = (ImageView) itemView.findViewById(R.id.img2);
        img3 = (ImageView) itemView.findViewById(R.id.img3);
        img4 = (ImageView) itemView.findViewById(R.id.img4);
        img5 = (ImageView) itemView.findViewById(R.id.img5);
        // Any id missing from the row layout leaves its field null.
        recyclerView = (RecyclerView) itemView.findViewById(R.id.sort_fragment_data);
    }
}
