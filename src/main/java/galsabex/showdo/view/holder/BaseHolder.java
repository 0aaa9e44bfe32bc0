/*
 * Wraps RecyclerView.ViewHolder with a helper that finds child views of the item by id, typed by
 * the caller.
 */
package galsabex.showdo.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

// 对ViewHolder的封装
public class BaseHolder extends RecyclerView.ViewHolder
{
    public BaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * K is inferred from the assignment target through an unchecked cast. A wrong type fails with
     * ClassCastException at the caller, and an unknown id returns null.
     */
    public <K extends View> K getViewById(int viewId)
    {
        return (K) itemView.findViewById(viewId);
    }
}
