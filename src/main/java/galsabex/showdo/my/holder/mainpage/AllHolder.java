/*
 * Holds the views of one main page list item. They are found once when the holder is built, so the
 * adapter can fill the title, price, counts, label, stock and status images on every bind without
 * searching the layout again.
 */
package galsabex.showdo.my.holder.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class AllHolder extends RecyclerView.ViewHolder{
    public ImageView header_img,xiajika,jinyong,moreOption;
    public TextView title;
    public TextView discover_around_price;
    public TextView play_count;
    public TextView comment_count;
    public TextView maybe_label;
    public ImageView stock;
    public ImageView shenhe;
    /**
     * Each cast ties an ID to one view class, so a layout that puts another view type under an ID
     * fails here with ClassCastException. An ID absent from itemLayout leaves its field null.
     */
    public AllHolder(View itemLayout) {
        super(itemLayout);
        this.header_img = (ImageView) itemLayout.findViewById(R.id.discover_around_head_img);
        this.xiajika = (ImageView) itemLayout.findViewById(R.id.discover_around_xiajia);
        this.jinyong = (ImageView) itemLayout.findViewById(R.id.discover_around_jinyong);
        this.title = (TextView) itemLayout.findViewById(R.id.discover_around_name);
        this.play_count = (TextView) itemLayout.findViewById(R.id.discover_around_play_count);
        this.comment_count = (TextView) itemLayout.findViewById(R.id.discover_around_comment_count);
        this.discover_around_price = (TextView) itemLayout.findViewById(R.id.discover_around_price);
        this.maybe_label = (TextView) itemLayout.findViewById(R.id.product_category_maybe_label);
        this.moreOption = (ImageView)itemLayout.findViewById(R.id.discover_around_more_option);
        this.stock = (ImageView)itemLayout.findViewById(R.id.product_total_stock);
    }
}
