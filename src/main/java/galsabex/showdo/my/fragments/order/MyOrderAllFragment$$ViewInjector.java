/*
 * Binds the order-list views and the to_main_page click from an inflated layout onto a
 * MyOrderAllFragment, and can later drop those view references again.
 */
package galsabex.showdo.my.fragments.order;

import android.view.View;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class MyOrderAllFragment$$ViewInjector {
  /**
   * Each findRequiredView call fails, with the quoted field or method in its message, if the id is
   * absent from source, so the layout must contain all four ids.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.fragments.order.MyOrderAllFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_order_list_listview, "field 'my_order_list_listview'");
    target.my_order_list_listview = (galsabex.showdo.common.view.XListView) view;
    view = finder.findRequiredView(source, R.id.my_order_list_empty, "field 'my_order_list_empty'");
    target.my_order_list_empty = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
    target.pd = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.to_main_page, "method 'clickToMainPage'");
    // The debouncing listener ignores repeat clicks that arrive too quickly, so clickToMainPage
    // does not fire twice from one double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickToMainPage();
        }
      });
  }

  /**
   * Clears only the three view fields; the to_main_page listener has no field and is not touched
   * here.
   */
  public static void reset(galsabex.showdo.my.fragments.order.MyOrderAllFragment target) {
    target.my_order_list_listview = null;
    target.my_order_list_empty = null;
    target.pd = null;
  }
}
