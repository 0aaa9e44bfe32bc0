/*
 * Caches the child views of a list cell for two groups, marked 普通视频 and 口碑秀, so binding code can
 * reach them without repeated lookups. The constructor looks up both groups on the one view it is
 * given; ids absent from that view's layout leave their fields null, so callers should touch only
 * the group that matches the inflated layout. Each lookup is cast to its declared type, so an id
 * present on a different kind of view throws ClassCastException.
 */
package galsabex.showdo.group.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RoundImageViewByXfermode;

public class GroupContentHolder2_5 extends RecyclerView.ViewHolder{
    //普通视频
    public ImageView normal_video_head_image;
    /**
     * Avatar plus three badge image views, whose names line up with Certification's if_vip,
     * if_official_vip and if_celebrity_vip.
     */
    public RoundImageViewByXfermode avatar;
    public ImageView normal_if_vip;
    public ImageView normal_if_official_vip;
    public ImageView normal_if_celebrity_vip;
    public TextView normal_video_title;
    public TextView video_play_count;
    //口碑秀
    public ImageView product_head_image;
    public TextView min_price;
    public RoundImageViewByXfermode product_avatar;
    /**
     * Same avatar-and-three-badges set as the first group, looked up under its own main_page ids.
     */
    public ImageView product_if_vip;
    public ImageView product_if_official_vip;
    public ImageView product_if_celebrity_vip;
    public TextView product_name;
    public TextView product_video_play_count;

    public GroupContentHolder2_5(View itemView) {
        super(itemView);
        //普通视频
        normal_video_head_image = (ImageView) itemView.findViewById(R.id.recommend_around_head_img);
        avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.discover_my_avatar);
        normal_if_vip = (ImageView) itemView.findViewById(R.id.discover_my_avatar_geren);
        normal_if_official_vip = (ImageView) itemView.findViewById(R.id.discover_my_image_guanfang);
        normal_if_celebrity_vip = (ImageView) itemView.findViewById(R.id.discover_my_image_daren);
        normal_video_title = (TextView) itemView.findViewById(R.id.discover_arouond_title);
        video_play_count = (TextView) itemView.findViewById(R.id.discover_around_play_count);
        //口碑秀
        product_head_image = (ImageView) itemView.findViewById(R.id.square_list_header_img);
        min_price = (TextView) itemView.findViewById(R.id.square_list_price);
        product_avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.main_page_my_avatar);
        product_if_vip = (ImageView) itemView.findViewById(R.id.main_page_my_avatar_geren);
        product_if_official_vip = (ImageView) itemView.findViewById(R.id.main_page_my_image_guanfang);
        product_if_celebrity_vip = (ImageView) itemView.findViewById(R.id.main_page_my_image_daren);
        product_name = (TextView) itemView.findViewById(R.id.square_list_product_name);
        product_video_play_count = (TextView) itemView.findViewById(R.id.discover_around_time);
    }
}
