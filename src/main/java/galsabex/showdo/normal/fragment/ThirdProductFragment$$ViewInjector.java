/*
 * Binds ThirdProductFragment's three view fields to the views with matching ids found through the
 * finder in source, and reset clears them again. ButterKnife.inject finds this class by the
 * target's class name.
 */
package galsabex.showdo.normal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class ThirdProductFragment$$ViewInjector {

  /**
   * findRequiredView stops with an error that names the field when an id is missing, so the layout
   * must contain all three views.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.normal.fragment.ThirdProductFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.third_product_refresh, "field 'third_product_refresh'");
    target.third_product_refresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.third_product_data, "field 'third_product_data'");
    target.third_product_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.search_edittext, "field 'search_edittext'");
    target.search_edittext = (EditText) view;
  }

  public static void reset(galsabex.showdo.normal.fragment.ThirdProductFragment target) {
    target.third_product_refresh = null;
    target.third_product_data = null;
    target.search_edittext = null;
  }

}
