// Stand-in for com.custom.vg.list.OnItemLongClickListener (custom flow-list view, not served by any Maven
// registry).
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemLongClickListener {

    /** True when the long press was consumed. */
    boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
