/*
 * Binds MoreTopicListActivity's views by id. inject finds each required view on source through the
 * finder, casts it into the matching field of target, and gives the back button a debouncing
 * listener that calls target.click. reset nulls the three fields again.
 */
package galsabex.showdo.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class MoreTopicListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MoreTopicListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
    target.galsabex_common_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
    target.galsabex_common_refresh = (BGARefreshLayout) view;
    // The description string only labels this view in the error raised when it is missing; the
    // view is not stored, it only receives the listener.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listener set in inject stays on the back view.
   */
  public static void reset(MoreTopicListActivity target) {
    target.head_name = null;
    target.galsabex_common_data = null;
    target.galsabex_common_refresh = null;
  }
}
