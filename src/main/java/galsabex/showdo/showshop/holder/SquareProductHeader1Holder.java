/*
 * Holder for the header row of the product list. It keeps the ConvenientBanner and two ImageViews
 * from the header layout.
 */
package galsabex.showdo.showshop.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;

import galsabex.showdo.R;

public class SquareProductHeader1Holder extends RecyclerView.ViewHolder {
    public ConvenientBanner banner;
    public ImageView showshop_seckill_layout;
    public ImageView showshop_special_layout;

    /**
     * These views are looked up once, when the holder is created, and are reused each time the
     * header is bound.
     */
    public SquareProductHeader1Holder(View itemView) {
        super(itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner);
        showshop_seckill_layout = (ImageView) itemView.findViewById(R.id.showshop_seckill_layout);
        showshop_special_layout = (ImageView) itemView.findViewById(R.id.showshop_special_layout);
    }
}
