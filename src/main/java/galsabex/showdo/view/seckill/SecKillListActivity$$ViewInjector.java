/*
 * Fills SecKillListActivity's three view fields from the source's layout and sends clicks on the
 * header back button to the activity's click method; reset later clears those fields.
 */
package galsabex.showdo.view.seckill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class SecKillListActivity$$ViewInjector {
  /**
   * Each lookup fails with the quoted description if its id is absent, so the layout must contain
   * all four ids.
   */
  public static void inject(ButterKnife.Finder finder, final SecKillListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
    target.galsabex_common_refresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
    target.galsabex_common_data = (RecyclerView) view;
    // The back button is not kept as a field; it only gets a debouncing listener, which filters
    // rapid repeat clicks before calling click.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'click'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  public static void reset(SecKillListActivity target) {
    target.head_name = null;
    target.galsabex_common_refresh = null;
    target.galsabex_common_data = null;
  }
}
