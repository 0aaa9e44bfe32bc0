/*
 * Binds the fragment's refresh layout, topic list and message badge to its fields by resource id,
 * and sends clicks on two toolbar views to the fragment's click(View) method. reset clears the
 * three field references again, while the click listeners stay on the views.
 */
package galsabex.showdo.view.main.discovery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class DiscoveryFragment$$ViewInjector {
  /**
   * findRequiredView fails for any id missing from source, so the layout passed in must contain
   * all five ids. Both click bindings use ButterKnife's debouncing listener, which drops rapid
   * repeat clicks before they reach click.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.view.main.discovery.fragment.DiscoveryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
    target.galsabex_common_refresh = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
    target.galsabex_common_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.message_label, "field 'message_label'");
    target.message_label = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiaoxi, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }
  /**
   * Only the three view fields are nulled here.
   */
  public static void reset(galsabex.showdo.view.main.discovery.fragment.DiscoveryFragment target) {
    target.galsabex_common_refresh = null;
    target.galsabex_common_data = null;
    target.message_label = null;
  }
}
