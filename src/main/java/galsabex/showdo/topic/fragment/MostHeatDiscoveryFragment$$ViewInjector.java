/*
 * Finds the refresh layout and the RecyclerView of MostHeatDiscoveryFragment by id, casts them
 * into its fields, and reset sets both back to null.
 */
package galsabex.showdo.topic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class MostHeatDiscoveryFragment$$ViewInjector {
  /**
   * Both ids must be present under source, or findRequiredView throws with the quoted field text.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.topic.fragment.MostHeatDiscoveryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bga_refresh_layout, "field 'bga_refresh_layout'");
    target.bga_refresh_layout = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recycle_new_discovery, "field 'recycle_new_discovery'");
    target.recycle_new_discovery = (RecyclerView) view;
  }

  public static void reset(galsabex.showdo.topic.fragment.MostHeatDiscoveryFragment target) {
    target.bga_refresh_layout = null;
    target.recycle_new_discovery = null;
  }
}
