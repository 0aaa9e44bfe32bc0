/*
 * Binds the detail page's views and click handlers through ButterKnife. inject looks up each id in
 * source with the Finder, casts the view to the field's type and stores it on target. For ids tied
 * to a method it also attaches a listener that calls that method. reset clears the same fields, so
 * inject must run after the layout is set, and reset before the views are dropped.
 */
package galsabex.showdo.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

/**
 * Binds the views and click handlers of BuyerOrderDetailActivity, in the form of its siblings'
 * injectors. The three ViewStubs are bound before they are inflated.
 */
public class BuyerOrderDetailActivity$$ViewInjector {
  /**
   * source is whatever the Finder searches in, here the activity or a view; target is final so the
   * anonymous listeners can reach it.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.BuyerOrderDetailActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the string is used only to name
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.my_order_detail_receive_name, "field 'my_order_detail_receive_name'");
    // The cast is not checked against the layout, so a view of another class under this id fails
    // here with ClassCastException.
    target.my_order_detail_receive_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_order_detail_receive_phone, "field 'my_order_detail_receive_phone'");
    target.my_order_detail_receive_phone = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_order_detail_receive_location, "field 'my_order_detail_receive_location'");
    target.my_order_detail_receive_location = (android.widget.TextView) view;
    // One view serves as both a field and a click target, so the description names both.
    view = finder.findRequiredView(source, R.id.my_order_detail_user_avatar, "field 'my_order_detail_user_avatar' and method 'clickAvatar'");
    target.my_order_detail_user_avatar = (galsabex.showdo.common.view.RoundImageViewByXfermode) view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main looper
    // re-enables them, so a double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // clickAvatar takes no arguments, so the clicked view p0 is not passed on.
          target.clickAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.my_order_detail_user_nickname, "field 'my_order_detail_user_nickname'");
    target.my_order_detail_user_nickname = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_order_detail_total_price, "field 'my_order_detail_total_price'");
    target.my_order_detail_total_price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_voucher_price, "field 'order_detail_voucher_price'");
    target.order_detail_voucher_price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_actually_paid, "field 'order_detail_actually_paid'");
    target.order_detail_actually_paid = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_order_detail_delivery_price, "field 'my_order_detail_delivery_price'");
    target.my_order_detail_delivery_price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_order_detail_listview, "field 'my_order_detail_listview'");
    target.my_order_detail_listview = (android.widget.ListView) view;
    // The field name differs from the id: R.id.order_id is stored in order_id_text.
    view = finder.findRequiredView(source, R.id.order_id, "field 'order_id_text'");
    target.order_id_text = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
    target.order_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.total_product_count, "field 'total_product_count'");
    target.total_product_count = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_order_detail_total_price_text, "field 'my_order_detail_total_price_text'");
    target.my_order_detail_total_price_text = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_no, "field 'logistics_no'");
    target.logistics_no = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_company, "field 'logistics_company'");
    target.logistics_company = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_time, "field 'delivery_time'");
    target.delivery_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.pay_time, "field 'pay_time'");
    target.pay_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.pay_info, "field 'pay_info'");
    // Stored as a RelativeLayout, so the layout must use that class under pay_info or the cast
    // fails.
    target.pay_info = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.youhuiquan_tv, "field 'youhuiquan_tv'");
    target.youhuiquan_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.voucher_des, "field 'voucher_des'");
    target.voucher_des = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.order_pay_way, "field 'order_pay_way'");
    target.order_pay_way = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = (android.widget.TextView) view;
    // The seller contact row is bound both as a field and to clickSeller.
    view = finder.findRequiredView(source, R.id.contact_seller_rel, "field 'contact_seller_rel' and method 'clickSeller'");
    target.contact_seller_rel = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSeller();
        }
      });
    // Back is a LinearLayout bound to clickBack, wired the same way as the other click targets.
    view = finder.findRequiredView(source, R.id.detail_back, "field 'detail_back' and method 'clickBack'");
    target.detail_back = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_back_detail_6, "field 'detail_back_detail_6'");
    // Stored as the ViewStub; after inflate the stub leaves the hierarchy, so the inflated content
    // has to be taken from inflate's return value or found by id.
    target.detail_back_detail_6 = (android.view.ViewStub) view;
    view = finder.findRequiredView(source, R.id.my_order_detail_seller_rel, "field 'my_order_detail_seller_rel'");
    target.my_order_detail_seller_rel = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.detail_option, "field 'detail_option'");
    // Same as detail_back_detail_6: a stub whose content does not exist until inflated.
    target.detail_option = (android.view.ViewStub) view;
    view = finder.findRequiredView(source, R.id.detail_back_1, "field 'detail_back_1'");
    // Third stub; if it has already been inflated before inject runs, findRequiredView no longer
    // finds it and throws.
    target.detail_back_1 = (android.view.ViewStub) view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.detail_back_detail, "field 'detail_back_detail'");
    // A plain LinearLayout, unlike detail_back_detail_6, which is a stub.
    target.detail_back_detail = (android.widget.LinearLayout) view;
    // The pay-way row is bound as a field and to choosePayWay.
    view = finder.findRequiredView(source, R.id.choose_pay_way, "field 'choose_pay_way' and method 'choosePayWay'");
    target.choose_pay_way = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.choosePayWay();
        }
      });
    view = finder.findRequiredView(source, R.id.buy_way_rel, "field 'buy_way_rel'");
    target.buy_way_rel = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.buy_way, "field 'buy_way'");
    target.buy_way = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.pay_way_text, "field 'pay_way_text'");
    target.pay_way_text = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.pay_way_img, "field 'pay_way_img'");
    target.pay_way_img = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.detail_back_2, "field 'detail_back_2'");
    target.detail_back_2 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_info, "field 'order_info'");
    target.order_info = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_scroll, "field 'order_detail_scroll'");
    // Bound as the ScrollView itself, so the target can scroll or reset its position.
    target.order_detail_scroll = (android.widget.ScrollView) view;
    view = finder.findRequiredView(source, R.id.order_detail_actually_paid_layout, "field 'order_detail_actually_paid_layout'");
    target.order_detail_actually_paid_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.delivery_info, "field 'delivery_info'");
    target.delivery_info = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.count_down, "field 'count_down'");
    target.count_down = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.count_down_tx, "field 'count_down_tx'");
    target.count_down_tx = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_info, "field 'logistics_info'");
    target.logistics_info = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.logistics_detail, "field 'logistics_detail'");
    target.logistics_detail = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.logistics_pingjia, "field 'logistics_pingjia'");
    target.logistics_pingjia = (android.widget.TextView) view;
    // Only a method is bound here; no field stores this view, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.custom_phone, "method 'customPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.customPhone();
        }
      });
  }

  /**
   * Clears every field inject set; the listeners stay on the views, and the debounced handlers
   * still hold target.
   */
  public static void reset(galsabex.showdo.my.BuyerOrderDetailActivity target) {
    target.my_order_detail_receive_name = null;
    target.my_order_detail_receive_phone = null;
    target.my_order_detail_receive_location = null;
    target.my_order_detail_user_avatar = null;
    target.my_order_detail_user_nickname = null;
    target.my_order_detail_total_price = null;
    target.order_detail_voucher_price = null;
    target.order_detail_actually_paid = null;
    target.my_order_detail_delivery_price = null;
    target.my_order_detail_listview = null;
    target.order_id_text = null;
    target.order_time = null;
    target.total_product_count = null;
    target.my_order_detail_total_price_text = null;
    target.remark = null;
    target.logistics_no = null;
    target.logistics_company = null;
    target.delivery_time = null;
    target.pay_time = null;
    target.pay_info = null;
    target.youhuiquan_tv = null;
    target.voucher_des = null;
    target.order_pay_way = null;
    target.order_status = null;
    target.contact_seller_rel = null;
    // Clearing the field does not detach clickBack from the view.
    target.detail_back = null;
    // Clears the stub references; an inflated layout stays in the hierarchy.
    target.detail_back_detail_6 = null;
    target.my_order_detail_seller_rel = null;
    target.detail_option = null;
    target.detail_back_1 = null;
    target.head_name = null;
    target.detail_back_detail = null;
    target.choose_pay_way = null;
    target.buy_way_rel = null;
    target.buy_way = null;
    target.pay_way_text = null;
    target.pay_way_img = null;
    target.detail_back_2 = null;
    target.order_info = null;
    target.order_detail_scroll = null;
    target.order_detail_actually_paid_layout = null;
    target.delivery_info = null;
    target.count_down = null;
    target.count_down_tx = null;
    target.logistics_info = null;
    target.logistics_detail = null;
    // The last field inject sets; custom_phone has no field, so it has no entry here.
    target.logistics_pingjia = null;
  }
}
