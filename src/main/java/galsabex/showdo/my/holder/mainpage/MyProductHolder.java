/*
 * Caches the six views of one product row on the main page. It uses the same layout IDs as the
 * collection product holder, so both holders find the same views in any layout that defines these
 * IDs.
 */
package galsabex.showdo.my.holder.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

public class MyProductHolder extends RecyclerView.ViewHolder {

    public LinearLayout internal_products_layout;
    public ImageView product_head_image;
    public ImageView product_source;
    public TextView product_name;
    public TextView product_price;
    public TextView forward_price;

    /**
     * Lookups happen once here, and itemView must contain every ID or the matching field stays
     * null.
     */
    public MyProductHolder(View itemView) {
        super(itemView);
        this.internal_products_layout = (LinearLayout) itemView.findViewById(R.id.internal_products_layout);
        this.product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
        this.product_source = (ImageView) itemView.findViewById(R.id.product_source);
        this.product_name = (TextView) itemView.findViewById(R.id.product_name);
        this.product_price = (TextView) itemView.findViewById(R.id.product_price);
        this.forward_price = (TextView) itemView.findViewById(R.id.forward_price);
    }
}
