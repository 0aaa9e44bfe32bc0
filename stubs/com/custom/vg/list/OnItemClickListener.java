// Stand-in for com.custom.vg.list.OnItemClickListener (custom flow-list view, not served by any Maven
// registry).
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
