/*
 * Binds the refresh layout and recycler view of a MostNewDiscoveryFragment by resource id from the
 * given source, using findRequiredView so a missing view fails while binding; reset nulls both
 * fields again.
 */
package galsabex.showdo.topic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class MostNewDiscoveryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MostNewDiscoveryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bga_refresh_layout, "field 'bga_refresh_layout'");
    target.bga_refresh_layout = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recycle_new_discovery, "field 'recycle_new_discovery'");
    target.recycle_new_discovery = (RecyclerView) view;
  }

  /**
   * After this, any use of either field hits null until inject runs again.
   */
  public static void reset(MostNewDiscoveryFragment target) {
    target.bga_refresh_layout = null;
    target.recycle_new_discovery = null;
  }
}
