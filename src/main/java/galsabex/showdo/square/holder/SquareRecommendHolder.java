/*
 * Caches the views of one recommended-video row, with cover, avatar, three badge icons, title and
 * play count, and pairs them with a download record. refresh(info) stores the record, after which
 * refresh() alone can redraw the cached marker from it.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownloadInfo;

/**
 * 推荐视频列表的Holder
 */
public class SquareRecommendHolder extends RecyclerView.ViewHolder {
    public ImageView header_image;
    public ImageView avatar;
    /**
     * geren, daren and guanfang are separate badge icons with their own ids. This holder only
     * looks them up and never sets their visibility.
     */
    public  ImageView geren;
    public  ImageView daren;
    public  ImageView guanfang;
    public TextView title;
    public TextView count;
    public RelativeLayout sort_search_layout;
    public RelativeLayout around_avatar_rel;
    public DownloadInfo downloadInfo;
    public TextView cache_done;
    public SquareRecommendHolder(View itemLayout) {
        super(itemLayout);
        header_image = (ImageView) itemLayout.findViewById(R.id.recommend_around_head_img);
        sort_search_layout = (RelativeLayout) itemLayout.findViewById(R.id.sort_search_layout);
        avatar = (ImageView) itemLayout.findViewById(R.id.discover_my_avatar);
        geren = (ImageView) itemLayout.findViewById(R.id.discover_my_avatar_geren);
        daren = (ImageView) itemLayout.findViewById(R.id.discover_my_image_daren);
        guanfang = (ImageView) itemLayout.findViewById(R.id.discover_my_image_guanfang);
        title = (TextView) itemLayout.findViewById(R.id.discover_arouond_title);
        count = (TextView) itemLayout.findViewById(R.id.discover_around_play_count);
        around_avatar_rel = (RelativeLayout) itemLayout.findViewById(R.id.around_avatar_rel);
        cache_done = (TextView)itemLayout.findViewById(R.id.cache_done);
    }

    public void refresh(DownloadInfo info){
        this.downloadInfo = info;
        refresh();
    }
    public void refresh(){
        // The marker shows only when a record exists and its progress equals 1.0F exactly.
        // Anything else, null included, sets it GONE, so a recycled row drops an earlier marker.
        if(downloadInfo!=null&& downloadInfo.getProgress()==1.0F){
            cache_done.setVisibility(View.VISIBLE);
        }else {
            cache_done.setVisibility(View.GONE);
        }
    }
}
