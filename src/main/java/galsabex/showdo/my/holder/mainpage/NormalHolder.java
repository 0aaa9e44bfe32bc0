/*
 * Keeps the image, name, price and more button of one main page square list row. They are looked
 * up once by ID when the holder is created, so binding need not search the row again.
 */
package galsabex.showdo.my.holder.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class NormalHolder extends RecyclerView.ViewHolder {

    public ImageView header_img;
    public TextView product_name;
    public TextView price;
    public ImageView more;

    /**
     * An ID missing from itemLayout leaves its field null.
     */
    public NormalHolder(View itemLayout) {
        super(itemLayout);
        this.header_img = (ImageView) itemLayout.findViewById(R.id.square_list_header_img);
        this.product_name = (TextView) itemLayout.findViewById(R.id.square_list_product_name);
        this.price = (TextView) itemLayout.findViewById(R.id.square_list_price);
        this.more = (ImageView) itemLayout.findViewById(R.id.square_list_more);
    }

}
