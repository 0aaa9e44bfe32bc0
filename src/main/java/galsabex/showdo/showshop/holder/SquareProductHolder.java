/*
 * View holder for one product row in the square list. It caches the product image and text, a sort
 * control, a play-count label, and the user's avatar with three certification badge images.
 */
package galsabex.showdo.showshop.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galsabex.showdo.R;

public class SquareProductHolder extends RecyclerView.ViewHolder {
    public ImageView header_img;
    public TextView product_name;
    public TextView price;
    public ImageView product_total;
    public RelativeLayout sortLayout;
    public TextView play_count;
    public ImageView my_avatar;
    public ImageView if_vip;
    public ImageView if_official_vip;
    public ImageView if_celebrity_vip;
    public RelativeLayout user_image;

    /**
     * Each lookup runs once per holder, not once per bind. An id that is missing from the inflated
     * layout leaves its field null.
     */
    public SquareProductHolder(View itemView) {
        super(itemView);
        /**
         * 广场滑动更新控件
         */
        header_img = (ImageView) itemView.findViewById(R.id.square_list_header_img);
        product_name = (TextView) itemView.findViewById(R.id.square_list_product_name);
        price = (TextView) itemView.findViewById(R.id.square_list_price);
        product_total = (ImageView) itemView.findViewById(R.id.product_total);
        /**
         * 排序控制控件
         */
        sortLayout = (RelativeLayout) itemView.findViewById(R.id.sort_search_layout);
        // play_count is bound to the view with id discover_around_time, so the field name and the
        // layout id differ.
        play_count = (TextView) itemView.findViewById(R.id.discover_around_time);
        /**
         * 用户头像和认证标签
         */
        my_avatar = (ImageView) itemView.findViewById(R.id.main_page_my_avatar);
        // The three badge ImageViews line up with the three flags in
        // RecommendGoodsBean.ListBean.CertificationBean: if_vip, if_official_vip and
        // if_celebrity_vip.
        if_vip = (ImageView) itemView.findViewById(R.id.main_page_my_avatar_geren);
        if_official_vip = (ImageView) itemView.findViewById(R.id.main_page_my_image_guanfang);
        if_celebrity_vip = (ImageView) itemView.findViewById(R.id.main_page_my_image_daren);
        // The avatar container is kept as a RelativeLayout, apart from the avatar ImageView
        // itself.
        user_image = (RelativeLayout) itemView.findViewById(R.id.discover_my_avatar_layout);
    }
}
