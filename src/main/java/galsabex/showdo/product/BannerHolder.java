/*
 * Builds one page of a carousel of product media. Each item becomes either a centre-cropped image
 * or a video player that uses that same image as its cover. createView makes an empty FrameLayout
 * and keeps it in a field, and UpdateUI refills it for the item at a position, so createView has
 * to run before UpdateUI on the same holder.
 */
package galsabex.showdo.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import galsabex.showdo.cache.entity.CacheBean;

/**
 * 商品详情轮播图的一页：type 为 "1" 的是视频（封面为其 image_url，从 current_play_position 处开始播放），
 * 其余为图片。
 */
public class BannerHolder implements Holder<CacheBean.ListBean.VideoImageBean> {

    /**
     * Used only to build the player's play tag, so all video pages of one product share one tag.
     */
    private String product_id;
    /**
     * Handed to every video page as the position to seek to when playback starts.
     */
    private int current_play_position;
    private FrameLayout layout;

    public BannerHolder(String product_id, int current_play_position) {
        this.product_id = product_id;
        this.current_play_position = current_play_position;
    }

    @Override
    public View createView(Context context) {
        layout = new FrameLayout(context);
        return layout;
    }

    @Override
    public void UpdateUI(Context context, int position, CacheBean.ListBean.VideoImageBean data) {
        // Drops the views of the previous bind, so a rebound page holds one child instead of a
        // stack.
        layout.removeAllViews();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(data.getImage_url(), imageView);
        if ("1".equals(data.getType())) {
            StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(context);
            player.setThumbImageView(imageView);
            player.setUp(data.getVideo_https_url(), true, null, "");
            player.getTitleTextView().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
            // The tag together with the page position identify this player among other players.
            player.setPlayTag("BannerHolder_" + product_id);
            player.setPlayPosition(position);
            player.setSeekOnStart(current_play_position);
            layout.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
