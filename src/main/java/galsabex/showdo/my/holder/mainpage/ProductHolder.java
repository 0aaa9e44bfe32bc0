/*
 * Holds the same four square list views as NormalHolder, under the same IDs, found once in the
 * constructor. As a separate type, an instanceof check can tell it apart from NormalHolder.
 */
package galsabex.showdo.my.holder.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class ProductHolder extends RecyclerView.ViewHolder {

    public ImageView header_img;
    public TextView product_name;
    public TextView price;
    public ImageView more;

    public ProductHolder(View itemView) {
        super(itemView);
        this.header_img = (ImageView) itemView.findViewById(R.id.square_list_header_img);
        this.product_name = (TextView) itemView.findViewById(R.id.square_list_product_name);
        this.price = (TextView) itemView.findViewById(R.id.square_list_price);
        this.more = (ImageView) itemView.findViewById(R.id.square_list_more);
    }
}
