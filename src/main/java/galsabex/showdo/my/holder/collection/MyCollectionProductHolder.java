/*
 * Caches the views of one product row in the collection list: a container layout, head and source
 * images, name, price and forward price. The constructor looks each one up once, and binding code
 * then sets them through the public fields.
 */
package galsabex.showdo.my.holder.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

public class MyCollectionProductHolder extends RecyclerView.ViewHolder {

    public LinearLayout internal_products_layout;
    public ImageView product_head_image;
    public ImageView product_source;
    public TextView product_name;
    public TextView product_price;
    public TextView forward_price;

    /**
     * Each ID is searched for only inside itemView, so a lookup that finds nothing gives null for
     * that field.
     */
    public MyCollectionProductHolder(View itemView) {
        super(itemView);
        this.internal_products_layout = (LinearLayout) itemView.findViewById(R.id.internal_products_layout);
        this.product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
        this.product_source = (ImageView) itemView.findViewById(R.id.product_source);
        this.product_name = (TextView) itemView.findViewById(R.id.product_name);
        this.product_price = (TextView) itemView.findViewById(R.id.product_price);
        this.forward_price = (TextView) itemView.findViewById(R.id.forward_price);
    }
}
