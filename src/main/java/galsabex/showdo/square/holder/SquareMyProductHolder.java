/*
 * Caches the views of one product row in the user's own list and tracks a download record for it.
 * Unlike most holders here, it extends BaseRecyclerAdapter.Holder and looks views up through that
 * class's findView helper. refresh(info) stores a record, and later refresh() calls recheck that
 * stored record to show or hide the cached marker.
 */
package galsabex.showdo.square.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class SquareMyProductHolder extends BaseRecyclerAdapter.Holder {
    public ImageView header_img;
    public TextView product_name;
    public TextView price;
    public ImageView product_total;

    public RelativeLayout sortLayout;
    public TextView play_count;
    public ImageView my_avatar,if_vip,if_celebrity_vip,if_official_vip;
    public RelativeLayout user_image,square_list_price_rel;
    public ImageView yishouwan;
    /**
     * Last record passed to refresh(info); null means no download is known for this row.
     */
    public DownloadInfo downloadInfo;
    public TextView cache_done;
    public SquareMyProductHolder(View itemView) {
        super(itemView);
        header_img = (ImageView) findView(R.id.square_list_header_img);
        product_name = (TextView) findView(R.id.square_list_product_name);
        price = (TextView) findView(R.id.square_list_price);
        product_total = (ImageView) findView(R.id.product_total);

        sortLayout = (RelativeLayout) findView(R.id.sort_search_layout);
        play_count = (TextView) findView(R.id.discover_around_time);
        my_avatar = (ImageView) findView(R.id.main_page_my_avatar);
        if_vip = (ImageView) findView(R.id.main_page_my_avatar_geren);
        if_official_vip = (ImageView) findView(R.id.main_page_my_image_guanfang);
        if_celebrity_vip = (ImageView) findView(R.id.main_page_my_image_daren);
        user_image = (RelativeLayout)findView(R.id.discover_my_avatar_layout);
        square_list_price_rel = (RelativeLayout)findView(R.id.square_list_price_rel);
        yishouwan = (ImageView)findView(R.id.yishouwan);
        cache_done = (TextView)findView(R.id.cache_done);
    }
    /**
     * Storing the record first lets later plain refresh() calls after progress updates read the
     * same object.
     */
    public void refresh(DownloadInfo info){
        this.downloadInfo = info;
        refresh();
    }
    public void refresh(){
        // Only an exact progress of 1.0F counts as finished, so 0.99F or a null record hides the
        // marker.
        if(downloadInfo!=null&& downloadInfo.getProgress()==1.0F){
            cache_done.setVisibility(View.VISIBLE);
        }else {
            cache_done.setVisibility(View.GONE);
        }
    }
}
