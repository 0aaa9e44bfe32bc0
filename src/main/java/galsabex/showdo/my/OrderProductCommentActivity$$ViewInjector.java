/*
 * Binds the comment screen's views to the activity's fields by resource id and wires its back
 * button, and reset clears them again. inject looks up each required view in source, casts it to
 * the field's type and stores it on target. reset nulls the same four fields.
 */
package galsabex.showdo.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class OrderProductCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.OrderProductCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.head_common_back, "field 'headCommonBack' and method 'back'");
    target.headCommonBack = (android.widget.ImageView) view;
    // Clicks on the back image go through ButterKnife's debouncing listener, so rapid repeated
    // taps are dropped, and then call target.back(), which finishes the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    target.order_product_data = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.order_product_data, "field 'order_product_data'");
    view = finder.findRequiredView(source, R.id.order_product_refresh, "field 'order_product_refresh'");
    target.order_product_refresh = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) view;
  }
  public static void reset(galsabex.showdo.my.OrderProductCommentActivity target) {
    target.headName = null;
    target.headCommonBack = null;
    target.order_product_data = null;
    target.order_product_refresh = null;
  }
}
