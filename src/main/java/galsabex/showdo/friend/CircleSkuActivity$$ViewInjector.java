/*
 * Binds the views of CircleSkuActivity's popup layout to its fields and wires four click targets
 * to its handler methods. inject looks up each id in source, casts it to the field's type and
 * stores it on target. reset clears those references afterwards. inject has to run after the
 * layout is set, or the lookups find nothing.
 */
package galsabex.showdo.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.custom.vg.list.CustomListView;

import galsabex.showdo.R;

public class CircleSkuActivity$$ViewInjector {
  /**
   * Each lookup is required. The quoted description names the field and method so that a missing
   * id is reported against the right binding. A view of the wrong type fails at the cast with a
   * ClassCastException.
   */
  public static void inject(final ButterKnife.Finder finder, final galsabex.showdo.friend.CircleSkuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sexangleView, "field 'sexangleView'");
    target.sexangleView = (CustomListView) view;
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'pop_layout'");
    target.pop_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.type_layout, "field 'type_layout'");
    target.type_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.buy_num, "field 'buy_num'");
    target.buy_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_image, "field 'header_image'");
    target.header_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.total_stock, "field 'total_stock'");
    target.total_stock = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery, "field 'delivery'");
    target.delivery = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_price, "field 'product_price'");
    target.product_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.sku_confirm, "field 'sku_confirm' and method 'clickSkuConfirm'");
    target.sku_confirm = (TextView) view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on confirm does not start
    // two orders or cart requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSkuConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.scekill_num_msg, "field 'scekill_num_msg'");
    target.scekill_num_msg = (TextView) view;
    view = finder.findRequiredView(source, R.id.buy_add_btn, "field 'buy_add_btn' and method 'clickAddBtn'");
    target.buy_add_btn = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAddBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.buy_sub_btn, "field 'buy_sub_btn' and method 'clickSubBtn'");
    target.buy_sub_btn = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSubBtn();
        }
      });
    // The cancel view gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.circile_buy_cancel, "method 'clickcancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickcancel();
        }
      });
  }

  /**
   * Nulls the thirteen bound fields so that the activity drops its view references. The cancel
   * listener is not removed here.
   */
  public static void reset(galsabex.showdo.friend.CircleSkuActivity target) {
    target.sexangleView = null;
    target.pop_layout = null;
    target.type_layout = null;
    target.buy_num = null;
    target.product_name = null;
    target.header_image = null;
    target.total_stock = null;
    target.delivery = null;
    target.product_price = null;
    target.sku_confirm = null;
    target.scekill_num_msg = null;
    target.buy_add_btn = null;
    target.buy_sub_btn = null;
  }
}
