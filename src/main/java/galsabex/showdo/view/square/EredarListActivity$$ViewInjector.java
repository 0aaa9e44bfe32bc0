/*
 * Binds the activity's annotated fields to views found by id in source and wires the back button's
 * click to target.back(); reset nulls the three view fields again.
 */
package galsabex.showdo.view.square;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class EredarListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.view.square.EredarListActivity target, Object source) {
    View view;
    // findRequiredView throws, using the given description, when no view with that id exists in
    // source, so a layout without these ids fails at inject time.
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
    target.galsabex_common_refresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
    target.galsabex_common_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'back'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so back() runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set on the back view is left
   * attached.
   */
  public static void reset(galsabex.showdo.view.square.EredarListActivity target) {
    target.head_name = null;
    target.galsabex_common_refresh = null;
    target.galsabex_common_data = null;
  }
}
