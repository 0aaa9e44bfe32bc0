/*
 * Serves all three SortProductAdapter cell types with one holder: it looks up the product image
 * and name plus the expand and collapse controls, and any id missing from the inflated layout
 * leaves its field null. The adapter reads sort_product_iv only on product cells, showdo_shouhui
 * only on type 2, and showdo_gengduo only on type 3.
 */
package galsabex.showdo.group.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class MyProductHolder extends RecyclerView.ViewHolder{
    public TextView sort_product_name;
    public ImageView sort_product_iv;
    public TextView showdo_gengduo;
    public ImageView showdo_shouhui;

    public MyProductHolder(View itemView) {
        super(itemView);
        sort_product_name = (TextView) itemView.findViewById(R.id.sort_product_name);
        sort_product_iv = (ImageView) itemView.findViewById(R.id.sort_product_iv);
        showdo_gengduo = (TextView) itemView.findViewById(R.id.showshop_item_gengduo);
        showdo_shouhui = (ImageView) itemView.findViewById(R.id.showshop_item_shouhui);
    }
}
