/*
 * Binds the fragment's list view, empty-state layout and progress bar from an inflated view, and
 * routes clicks on the to_main_page view to clickToMainPage. reset clears those three fields
 * again.
 */
package galsabex.showdo.my.fragments.order;

import android.view.View;

import butterknife.ButterKnife;

public class MyOrderUnpayFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, galsabex.showdo.my.fragments.order.MyOrderUnpayFragment target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each bound view
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, galsabex.showdo.R.id.my_order_list_listview, "field 'my_order_list_listview'");
    target.my_order_list_listview = (galsabex.showdo.common.view.XListView) view;
    view = finder.findRequiredView(source, galsabex.showdo.R.id.my_order_list_empty, "field 'my_order_list_empty'");
    target.my_order_list_empty = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, galsabex.showdo.R.id.pd, "field 'pd'");
    target.pd = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, galsabex.showdo.R.id.to_main_page, "method 'clickToMainPage'");
    // The debouncing wrapper suppresses repeated clicks that arrive in quick succession before
    // clickToMainPage runs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickToMainPage();
        }
      });
  }
  public static void reset(galsabex.showdo.my.fragments.order.MyOrderUnpayFragment target) {
    target.my_order_list_listview = null;
    target.my_order_list_empty = null;
    target.pd = null;
  }
}
