/*
 * Binds MyReceiveVoucherActivity's annotated view fields and click handlers to its layout. inject
 * looks up each view by id in the given source, casts it into the matching field and wires two
 * click callbacks. reset clears those fields again.
 */
package galsabex.showdo.my.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RefreshableView;

public class MyReceiveVoucherActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here, with the quoted
   * field or method name in the error. Each cast assumes the id points at a view of the declared
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.voucher.MyReceiveVoucherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.voucher_refresh_root, "field 'voucher_refresh_root'");
    target.voucher_refresh_root = (RefreshableView) view;
    view = finder.findRequiredView(source, R.id.voucher_data, "field 'voucher_data'");
    target.voucher_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
    target.my_gouwudai_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'onClickBack'");
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap calls onClickBack only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.my_gouwudai_iv_rel, "method 'clickCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickCart();
        }
      });
  }

  /**
   * Only the four view fields are nulled; the click listeners stay on their views and still hold
   * the target.
   */
  public static void reset(galsabex.showdo.my.voucher.MyReceiveVoucherActivity target) {
    target.head_name = null;
    target.voucher_refresh_root = null;
    target.voucher_data = null;
    target.my_gouwudai_count = null;
  }
}
