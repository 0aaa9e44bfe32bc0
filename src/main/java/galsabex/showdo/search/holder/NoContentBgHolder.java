/*
 * Keeps the background layout of the empty-result row so the adapter can size it when binding.
 */
package galsabex.showdo.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import galsabex.showdo.R;

/**
 * 没有搜索结果时的背景行，高度由适配器按屏幕计算。
 */
public class NoContentBgHolder extends RecyclerView.ViewHolder {
    public LinearLayout bg_layout;

    public NoContentBgHolder(View itemView) {
        super(itemView);
        bg_layout = (LinearLayout) itemView.findViewById(R.id.bg_layout);
    }
}
