// Stand-in for com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator
// (list-visibility-utils, not served by any Maven registry): keeps exactly one row active, the most
// visible one on screen.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

public class SingleListViewItemActiveCalculator {

    /** Makes rows active and inactive. */
    public interface Callback<T extends ListItem> {

        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> callback;
    private final List<? extends ListItem> items;
    private int activePosition = -1;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> items) {
        this.callback = callback;
        this.items = items;
    }

    /** Scrolling stopped: the most visible row of firstVisible..lastVisible becomes active. */
    public void onScrollStateIdle(ItemsPositionGetter getter, int firstVisible, int lastVisible) {
        calculateActive(getter, firstVisible, lastVisible);
    }

    /** The list moved: the most visible of the visibleItemCount rows from firstVisibleItem becomes active. */
    public void onScroll(ItemsPositionGetter getter, int firstVisibleItem, int visibleItemCount, int scrollState) {
        calculateActive(getter, firstVisibleItem, firstVisibleItem + visibleItemCount - 1);
    }

    private void calculateActive(ItemsPositionGetter getter, int first, int last) {
        int best = -1;
        int bestPercents = 0;
        View bestView = null;
        for (int position = Math.max(first, 0); position <= last && position < items.size(); position++) {
            View view = getter.getViewForPosition(position);
            if (view == null) {
                continue;
            }
            int percents = items.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                best = position;
                bestPercents = percents;
                bestView = view;
            }
        }
        if (best < 0 || best == activePosition) {
            return;
        }
        if (activePosition >= 0 && activePosition < items.size()) {
            callback.deactivateCurrentItem(items.get(activePosition), getter.getViewForPosition(activePosition),
                    activePosition);
        }
        activePosition = best;
        callback.activateNewCurrentItem(items.get(best), bestView, best);
    }
}
