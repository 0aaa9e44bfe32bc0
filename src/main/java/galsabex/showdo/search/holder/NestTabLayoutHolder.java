/*
 * Looks up the two tab containers and their labels once, when the holder is built. The adapter can
 * then set clicks and text colours on each bind without searching the view tree again.
 */
package galsabex.showdo.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * 搜索结果第二行：视频 / 商品切换标签。
 */
public class NestTabLayoutHolder extends RecyclerView.ViewHolder {
    /**
     * Public, so the binding adapter reads and changes these views directly.
     */
    public LinearLayout search_normal, search_product;
    public TextView search_normal_text, search_product_text;

    public NestTabLayoutHolder(View itemView) {
        super(itemView);
        search_normal = (LinearLayout) itemView.findViewById(R.id.search_normal);
        search_product = (LinearLayout) itemView.findViewById(R.id.search_product);
        search_normal_text = (TextView) itemView.findViewById(R.id.search_normal_text);
        search_product_text = (TextView) itemView.findViewById(R.id.search_product_text);
    }
}
