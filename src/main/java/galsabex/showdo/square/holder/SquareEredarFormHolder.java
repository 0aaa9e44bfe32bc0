/*
 * Looks up every child view of one ranking row once, at construction, and exposes them as public
 * fields. An adapter can then bind data to a recycled row without calling findViewById again.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * 达人榜的一行：头像、认证、昵称、性别、关注按钮、粉丝和关注数，以及最多三个视频封面。
 */
public class SquareEredarFormHolder extends RecyclerView.ViewHolder {
    /**
     * Two alternative detail sections. This holder only finds them; the binding code decides which
     * one is shown.
     */
    public LinearLayout eredar_detail_layout, normal_detail_layout;
    public ImageView avatar, if_vip, gender;
    /**
     * is_faved is a TextView, not a checkable widget, so any followed state is expressed through
     * its text or styling by whoever binds it.
     */
    public TextView nick_name, is_faved, fans_count, friend_shop_count;
    /**
     * Three fixed cover slots. A binder with fewer than three videos has to clear or hide the
     * unused slots itself, or a recycled row keeps old images.
     */
    public ImageView normal_video_head_image01, normal_video_head_image02, normal_video_head_image03;

    public SquareEredarFormHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks an id, and the cast lets null through. A
        // missing view only shows up when its field is first used.
        eredar_detail_layout = (LinearLayout) itemView.findViewById(R.id.eredar_detail_layout);
        normal_detail_layout = (LinearLayout) itemView.findViewById(R.id.normal_detail_layout);
        avatar = (ImageView) itemView.findViewById(R.id.avatar);
        if_vip = (ImageView) itemView.findViewById(R.id.if_vip);
        gender = (ImageView) itemView.findViewById(R.id.gender);
        nick_name = (TextView) itemView.findViewById(R.id.nick_name);
        is_faved = (TextView) itemView.findViewById(R.id.is_faved);
        fans_count = (TextView) itemView.findViewById(R.id.fans_count);
        friend_shop_count = (TextView) itemView.findViewById(R.id.friend_shop_count);
        normal_video_head_image01 = (ImageView) itemView.findViewById(R.id.normal_video_head_image01);
        normal_video_head_image02 = (ImageView) itemView.findViewById(R.id.normal_video_head_image02);
        normal_video_head_image03 = (ImageView) itemView.findViewById(R.id.normal_video_head_image03);
    }
}
