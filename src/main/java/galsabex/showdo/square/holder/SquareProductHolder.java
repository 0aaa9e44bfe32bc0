/*
 * Caches the views of one product list row, including the price, the forward price and the divider
 * lines. It also keeps the download record that decides whether the cached label shows.
 * refresh(info) stores a record, and refresh() reads it to toggle the label and its separator
 * together.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownloadInfo;

/**
 * 商品列表的Holder
 */
public class SquareProductHolder extends RecyclerView.ViewHolder {
    public ImageView recommend_iv;
    public TextView recommend_title, play_count, product_price, forward_price, line2,line3;
    public TextView cache_tv;
    public LinearLayout forward_lin;
    /**
     * Package-private, unlike the view fields, and assigned only through refresh(info).
     */
    DownloadInfo downloadInfo;
    public SquareProductHolder(View itemView) {
        super(itemView);
        recommend_iv = (ImageView) itemView.findViewById(R.id.recommend_iv);
        recommend_title = (TextView) itemView.findViewById(R.id.recommend_title);
        play_count = (TextView) itemView.findViewById(R.id.play_count);
        cache_tv = (TextView)itemView.findViewById(R.id.cache_tv);
        forward_lin = (LinearLayout) itemView.findViewById(R.id.forward_lin);
        product_price = (TextView) itemView.findViewById(R.id.product_price);
        forward_price = (TextView) itemView.findViewById(R.id.forward_price);
        line2 = (TextView) itemView.findViewById(R.id.line2);
        line3 = (TextView)itemView.findViewById(R.id.line3);
    }

    public void refresh(DownloadInfo info){
        this.downloadInfo = info;
        refresh();
    }
    public void refresh(){
        // line3 follows cache_tv, so no stray divider stays when the label is gone. A progress
        // below 1.0F or a missing record hides both.
        if(downloadInfo!=null&& downloadInfo.getProgress()==1.0F){
            line3.setVisibility(View.VISIBLE);
            cache_tv.setVisibility(View.VISIBLE);
        }else {
            line3.setVisibility(View.GONE);
            cache_tv.setVisibility(View.GONE);
        }
    }
}
