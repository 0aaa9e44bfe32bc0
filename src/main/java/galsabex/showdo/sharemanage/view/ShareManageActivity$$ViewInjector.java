/*
 * Binds the share-management activity's views and click handlers. inject looks up each id in
 * source through the ButterKnife Finder and casts the view into the matching field of the target.
 * For buttons it also attaches a DebouncingOnClickListener that forwards the tap to the target's
 * handler method. reset clears the fields again but leaves the click listeners on the views.
 * inject has to run after the layout holding these ids is in place, because every lookup is
 * required.
 */
package galsabex.showdo.sharemanage.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class ShareManageActivity$$ViewInjector {
    /**
     * Each findRequiredView call is required, so a missing id makes ButterKnife fail, and the
     * quoted description names the field or method involved. The cast then fixes each field to the
     * view type its declaration expects.
     */
    public static void inject(ButterKnife.Finder finder, final galsabex.showdo.sharemanage.view.ShareManageActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_manage_list, "field 'product_manage_list'");
        target.product_manage_list = (XListView) view;
        view = finder.findRequiredView(source, R.id.btn_sell_date, "field 'btn_sell_date' and method 'clickbtn_sell_date'");
        target.btn_sell_date = (TextView) view;
        // The debouncing listener ignores taps that arrive while an earlier tap is still being
        // debounced, so a quick double tap does not run clickbtn_sell_date twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickbtn_sell_date();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_sales, "field 'btn_sales' and method 'clickbtn_sales'");
        target.btn_sales = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickbtn_sales();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_stocks, "field 'btn_stocks' and method 'clickbtn_stocks'");
        target.btn_stocks = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickbtn_stocks();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_selling, "field 'btn_selling' and method 'clickSelling'");
        target.btn_selling = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickSelling();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_undercarriage, "field 'btn_undercarriage' and method 'clickUndercarriage'");
        target.btn_undercarriage = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickUndercarriage();
                    }
                });
        // This layout is bound only as a field, with no click handler.
        target.shop_order_top_layout_2 = (LinearLayout) finder.findRequiredView(source, R.id.shop_order_top_layout_2, "field 'shop_order_top_layout_2'");
        // The back view gets a click handler but no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.product_manage_back, "method 'clickBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickBack();
                    }
                });
    }

    /**
     * Nulls the seven fields that inject assigned; the listeners set on the views are not removed
     * here.
     */
    public static void reset(galsabex.showdo.sharemanage.view.ShareManageActivity target) {
        target.product_manage_list = null;
        target.btn_sell_date = null;
        target.btn_sales = null;
        target.btn_stocks = null;
        target.btn_selling = null;
        target.btn_undercarriage = null;
        target.shop_order_top_layout_2 = null;
    }
}
