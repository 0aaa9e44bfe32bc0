// Stand-in for com.volokh.danylo.visibility_utils.items.ListItem (list-visibility-utils, not served by any
// Maven registry): a list row that can say how visible it is and be made the active row.
package com.volokh.danylo.visibility_utils.items;

import android.view.View;

public interface ListItem {

    /** How much of view shows on screen, 0 to 100. */
    int getVisibilityPercents(View view);

    /** This row became the active (most visible) one. */
    void setActive(View newActiveView, int newActiveViewPosition);

    /** This row is no longer the active one; currentView is null when it is off screen. */
    void deactivate(View currentView, int position);
}
