// Stand-in for com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter (list-visibility-utils,
// not served by any Maven registry): reads the rows a list shows now.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

public interface ItemsPositionGetter {

    /** The view of the adapter position, or null when it is not on screen. */
    View getViewForPosition(int position);

    int getFirstVisiblePosition();

    int getLastVisiblePosition();
}
