/*
 * View holder for a seckill product row in a RecyclerView. It looks up the row's child views by id
 * once per holder so that an adapter can bind data to them without searching again.
 */
package galsabex.showdo.showshop.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.view.CustomView.TextViewDel;

/**
 * Each public field is a direct reference into the inflated item view that was passed to the
 * constructor.
 */
public class ShowShopSeckillHolder extends RecyclerView.ViewHolder {

    public ImageView product_head_image;
    public TextView product_name;
    public TextView product_name_gone;
    public TextView spike_price;
    public TextView stock;
    public TextView spike_time;
    /**
     * This is cast to the custom TextViewDel, so the view with this id in the layout must be that
     * type, or the cast throws ClassCastException.
     */
    public TextViewDel product_price;
    public LinearLayout show_shop_seckill_layout;

    /**
     * findViewById returns null for any id that is missing from this item layout, and the field
     * then stays null.
     */
    public ShowShopSeckillHolder(View itemView) {
        super(itemView);
        product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
        product_name = (TextView) itemView.findViewById(R.id.product_name);
        stock = (TextView) itemView.findViewById(R.id.stock);
        product_price = (TextViewDel) itemView.findViewById(R.id.product_price);
        spike_price = (TextView) itemView.findViewById(R.id.spike_price);
        spike_time = (TextView) itemView.findViewById(R.id.spike_time);
        show_shop_seckill_layout = (LinearLayout) itemView.findViewById(R.id.show_shop_seckill_layout);
    }


}
