/*
 * Binds the four views of HaoWuFragment by their ids into the fragment's fields, and wires the
 * xiaoxi and search views to its click method through debounced listeners. The finder's required
 * lookup fails with the given description if an id is not in the layout. reset clears only the
 * four fields and leaves the click listeners attached to their views.
 */
package galsabex.showdo.haowu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class HaoWuFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.haowu.HaoWuFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
    target.galsabex_common_refresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
    target.galsabex_common_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.message_label, "field 'message_label'");
    target.message_label = (TextView) view;
    view = finder.findRequiredView(source, R.id.top_head, "field 'top_head'");
    target.top_head = (RelativeLayout) view;
    // Both clickable views forward to the same target.click, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.xiaoxi, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Called when the views are released so the fragment no longer holds them.
   */
  public static void reset(galsabex.showdo.haowu.HaoWuFragment target) {
    target.galsabex_common_refresh = null;
    target.galsabex_common_data = null;
    target.message_label = null;
    target.top_head = null;
  }
}
