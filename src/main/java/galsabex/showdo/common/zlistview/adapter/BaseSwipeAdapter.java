/*
 * Rows are built once by generateView and refilled by fillValues on every getView call; getView is
 * final, so every reused row passes the close step before new data is bound.
 */
package galsabex.showdo.common.zlistview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import galsabex.showdo.common.zlistview.widget.ZSwipeItem;

/**
 * ListView adapter whose rows hold a ZSwipeItem. A row is made by generateView and filled by
 * fillValues; a recycled row is closed first, so it never shows another row's open state.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        } else {
            // If nothing found by this id is a ZSwipeItem, the row is reused as is. close(false)
            // moves the surface at once rather than animating, so the row is closed before
            // fillValues runs.
            View swipe = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipe instanceof ZSwipeItem) {
                ((ZSwipeItem) swipe).close(false);
            }
        }
        fillValues(position, view);
        return view;
    }
}
