/*
 * Binds MyVoucherActivity's view fields and click handlers to views found in a source through a
 * ButterKnife finder, and clears those fields again. inject looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target. It then wires three clickable
 * views to the target's click methods through debouncing listeners. reset nulls the five view
 * fields but leaves the listeners attached to the views.
 */
package galsabex.showdo.my.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RefreshableView;

/**
 * Provides static methods for injecting a class instance.
 */
public class MyVoucherActivity$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView throws when an id is missing, naming the field or
   * method in its message, so the layout must contain all eight ids. Each cast fails if a view's
   * type differs from its field, for example if voucher_refresh_root is not a RefreshableView.
   */
  public static void inject(final ButterKnife.Finder finder, final galsabex.showdo.my.voucher.MyVoucherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.voucher_refresh_root, "field 'voucher_refresh_root'");
    target.voucher_refresh_root = (RefreshableView) view;
    view = finder.findRequiredView(source, R.id.voucher_data, "field 'voucher_data'");
    target.voucher_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.item_search_head_content, "field 'item_search_head_content'");
    target.item_search_head_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
    target.my_gouwudai_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
    // DebouncingOnClickListener ignores a click that comes while an earlier click is still being
    // handled, so a quick double tap does not run clickBack twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.item_search_head_duihuan, "method 'clickDuiHuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickDuiHuan();
        }
      });
    view = finder.findRequiredView(source, R.id.cart_icon_layout_rel, "method 'clickGouWuDai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickGouWuDai();
        }
      });
  }

  /**
   * Only the fields are cleared; the three click listeners stay set on their views and still refer
   * to the target.
   */
  public static void reset(galsabex.showdo.my.voucher.MyVoucherActivity target) {
    target.head_name = null;
    target.voucher_refresh_root = null;
    target.voucher_data = null;
    target.item_search_head_content = null;
    target.my_gouwudai_count = null;
  }
}
