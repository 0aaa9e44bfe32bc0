/*
 * Binds the fragment's list, empty layout and progress bar fields from the given source through
 * ButterKnife's finder, and routes taps on the to_main_page view to clickToMainPage through a
 * debouncing listener; reset later clears the three fields.
 */
package galsabex.showdo.my.fragments.order;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class MyOrderDoneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrderDoneFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.my_order_list_listview, "field 'my_order_list_listview'");
    target.my_order_list_listview = (XListView) view;
    view = finder.findRequiredView(source, R.id.my_order_list_empty, "field 'my_order_list_empty'");
    target.my_order_list_empty = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
    target.pd = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.to_main_page, "method 'clickToMainPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickToMainPage();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the to_main_page
   * view.
   */
  public static void reset(MyOrderDoneFragment target) {
    target.my_order_list_listview = null;
    target.my_order_list_empty = null;
    target.pd = null;
  }
}
