/*
 * Holds an empty row with no child views; only the given item view is kept.
 */
package galsabex.showdo.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 空白行（没有用户时的首行、没有内容的占位行）。
 */
public class BlankHolder extends RecyclerView.ViewHolder {

    public BlankHolder(View itemView) {
        super(itemView);
    }
}
