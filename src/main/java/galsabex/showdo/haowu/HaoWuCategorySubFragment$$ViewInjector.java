/*
 * Binds the fragment's two view fields by finding required views in the source by resource id and
 * casting them to a RecyclerView and a BGARefreshLayout; reset nulls both so the fragment drops
 * those view references.
 */
package galsabex.showdo.haowu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class HaoWuCategorySubFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.haowu.HaoWuCategorySubFragment target, Object source) {
    View view;
    // The quoted field description is only used in the failure report when the id is absent from
    // the source.
    view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
    target.galsabex_common_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
    target.galsabex_common_refresh = (BGARefreshLayout) view;
  }

  public static void reset(galsabex.showdo.haowu.HaoWuCategorySubFragment target) {
    target.galsabex_common_data = null;
    target.galsabex_common_refresh = null;
  }
}
