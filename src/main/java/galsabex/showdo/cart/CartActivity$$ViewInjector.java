/*
 * Binds the cart screen's views to CartActivity's fields and routes taps to its handler methods.
 * inject looks up each required view by id, casts it to its widget type, and stores it. Six
 * controls also get a debouncing click listener that calls the matching activity method; three of
 * them are bound only to a method, with no field. reset later clears the stored view references.
 */
package galsabex.showdo.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class CartActivity$$ViewInjector {
    /**
     * The description string names the field or method being bound, so a missing view's error
     * message identifies what failed.
     */
    public static void inject(ButterKnife.Finder finder, final CartActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.carelist, "field 'carelist'");
        target.carelist = (XListView) view;
        view = finder.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'ClickAll'");
        target.all_check = (CheckBox) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.ClickAll();
                    }
                });
        // Fields with no click method are cast and assigned directly, without going through the
        // shared view variable.
        target.cart_total = (TextView) finder.findRequiredView(source, R.id.cart_total, "field 'cart_total'");
        view = finder.findRequiredView(source, R.id.carelist_empty, "field 'carelist_empty'");
        target.carelist_empty = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.cart_pay, "field 'cart_pay' and method 'ClickPay'");
        target.cart_pay = (Button) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.ClickPay();
                    }
                });
        target.head_name = (TextView) finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        // The to_main_page, head_common_back and All views are looked up only to receive
        // listeners, so no field holds them.
        view = finder.findRequiredView(source, R.id.to_main_page, "method 'clickToMainPage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.clickToMainPage();
                    }
                });
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.clickBack();
                    }
                });
        view = finder.findRequiredView(source, R.id.All, "method 'clickAllLayout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.clickAllLayout();
                    }
                });
    }

    /**
     * Clears only the six field references; the listeners set in inject stay attached to their
     * views.
     */
    public static void reset(CartActivity target) {
        target.carelist = null;
        target.all_check = null;
        target.cart_total = null;
        target.carelist_empty = null;
        target.cart_pay = null;
        target.head_name = null;
    }
}
