/*
 * Binds the four views of `OfficialActionActivity`'s layout into its fields. It makes the back
 * image call `click(view)` through a debouncing listener, and `reset` clears those four fields
 * again.
 */
package galsabex.showdo.view.main.discovery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class OfficialActionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OfficialActionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
    target.galsabex_common_refresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
    target.galsabex_common_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    // `findRequiredView` makes injection fail if the layout lacks this id, instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.head_common_back, "field 'head_common_back' and method 'click'");
    target.head_common_back = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view `p0` is passed along because `click` takes a `View` parameter.
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are cleared. The listener set in `inject` remains on the view.
   */
  public static void reset(OfficialActionActivity target) {
    target.galsabex_common_refresh = null;
    target.galsabex_common_data = null;
    target.head_name = null;
    target.head_common_back = null;
  }
}
