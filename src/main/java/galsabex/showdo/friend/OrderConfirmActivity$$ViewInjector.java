/*
 * Binds OrderConfirmActivity's view fields and click handlers. inject, which the activity's
 * onCreate reaches through ButterKnife.inject, looks up each view by id in source and casts it
 * into the matching field. For five ids it also attaches a DebouncingOnClickListener that calls
 * one of the activity's methods. reset clears the same fields again. Each cast must match the view
 * type in the layout, or inject fails with a ClassCastException.
 */
package galsabex.showdo.friend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class OrderConfirmActivity$$ViewInjector
{
    /**
     * Each findRequiredView call gets a description naming the field and method being bound. The
     * library puts that text in the error it raises when the id is missing, so a single absent
     * view stops the whole binding. target is final because the anonymous listeners capture it.
     */
    public static void inject (ButterKnife.Finder finder, final OrderConfirmActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_list, "field 'order_list'");
        target.order_list = (ListView)view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView)view;
        view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
        target.tel = (TextView)view;
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView)view;
        view = finder.findRequiredView(source, R.id.order_total, "field 'order_total'");
        target.order_total = (TextView)view;
        view = finder.findRequiredView(source, R.id.choose_receive_address_zhanshi, "field 'choose_receive_address_zhanshi' and method 'clickAddressZhanshi'");
        target.choose_receive_address_zhanshi = (RelativeLayout)view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // reaches clickAddressZhanshi only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.clickAddressZhanshi();
                }
            });
        view = finder.findRequiredView(source, R.id.pay_address, "field 'pay_address' and method 'clickAddress'");
        target.pay_address = (RelativeLayout)view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.clickAddress();
                }
            });
        view = finder.findRequiredView(source, R.id.pay_way_text, "field 'pay_way_text'");
        target.pay_way_text = (TextView)view;
        view = finder.findRequiredView(source, R.id.pay_way_img, "field 'pay_way_img'");
        target.pay_way_img = (ImageView)view;
        view = finder.findRequiredView(source, R.id.order_confirm_pay, "field 'order_confirm_pay' and method 'submitPay'");
        target.order_confirm_pay = (Button)view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.submitPay();
                }
            });
        // get_psd_back and choose_pay_way get only a listener and no field, which is why reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.get_psd_back, "method 'clickBack'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.clickBack();
                }
            });
        view = finder.findRequiredView(source, R.id.choose_pay_way, "method 'choosePayWay'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.choosePayWay();
                }
            });
    }

    /**
     * Only the fields are set to null; the click listeners stay attached to their views.
     */
    public static void reset (OrderConfirmActivity target) {
        target.order_list = null;
        target.name = null;
        target.tel = null;
        target.address = null;
        target.order_total = null;
        target.choose_receive_address_zhanshi = null;
        target.pay_address = null;
        target.pay_way_text = null;
        target.pay_way_img = null;
        target.order_confirm_pay = null;
    }
}
