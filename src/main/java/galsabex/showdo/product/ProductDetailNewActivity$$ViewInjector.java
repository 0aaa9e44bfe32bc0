/*
 * Binds the views of ProductDetailNewActivity's layout to its fields. inject looks up each view by
 * id in source, casts it to the field's type and stores it on target. It also attaches debounced
 * click listeners that forward to target.clickBack1 or target.click. reset nulls the same fields,
 * so inject must run before any of those fields are read.
 */
package galsabex.showdo.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class ProductDetailNewActivity$$ViewInjector {
    /**
     * Runs the lookups in a fixed order. Each findRequiredView gets a description naming the field
     * and method, which is used in the error raised when the id is absent. A missing view
     * therefore stops injection at that point and leaves the later fields unset. A view whose
     * class does not match its field fails at the cast with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final galsabex.showdo.product.ProductDetailNewActivity target, Object source) {
        View view;
        // The refresh layout and RecyclerView are bound here, during ButterKnife.inject, before
        // the activity's init and initData configure them.
        view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
        target.galsabex_common_refresh = (BGARefreshLayout) view;
        view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
        target.galsabex_common_data = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.product_detail_buy_over_1, "field 'buyOverText'");
        target.buyOverText = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_gouwudai_iv_rel, "field 'my_gouwudai_iv_rel' and method 'clickBack1'");
        target.my_gouwudai_iv_rel = (RelativeLayout) view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick
        // double tap on this view reaches clickBack1 once. Every listener below works the same
        // way.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickBack1(p0);
                    }
                });
        // The seckill status text and the buy button both route to click, which tells them apart
        // by view id.
        view = finder.findRequiredView(source, R.id.seckill_state_tv_1, "field 'mSeckillStateTv' and method 'click'");
        target.mSeckillStateTv = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
        target.my_gouwudai_count = (TextView) view;
        view = finder.findRequiredView(source, R.id.product_detail_title_layout, "field 'product_detail_title_layout'");
        target.product_detail_title_layout = (RelativeLayout) view;
        // The back arrow shares clickBack1 with the cart icon layout; clickBack1 branches on the
        // view id.
        view = finder.findRequiredView(source, R.id.product_detail_back, "field 'product_detail_back' and method 'clickBack1'");
        target.product_detail_back = (ImageView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickBack1(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.my_gouwudai_iv, "field 'my_gouwudai_iv'");
        target.my_gouwudai_iv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.poduct_detail_lin, "field 'poduct_detail_lin'");
        target.poduct_detail_lin = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.edit_comment, "field 'edit_comment' and method 'click'");
        target.edit_comment = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.xiaoxi_layout, "field 'xiaoxi_layout' and method 'click'");
        target.xiaoxi_layout = (LinearLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gouwuche_layout, "field 'gouwuche_layout' and method 'click'");
        target.gouwuche_layout = (LinearLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.product_detail_buy_1, "field 'product_detail_buy_1' and method 'click'");
        target.product_detail_buy_1 = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi'");
        target.xiaoxi = (ImageView) view;
        view = finder.findRequiredView(source, R.id.gouwuche, "field 'gouwuche'");
        target.gouwuche = (ImageView) view;
        view = finder.findRequiredView(source, R.id.product_option_item_1, "field 'product_option_item_1'");
        target.product_option_item_1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.product_scekill_option_item, "field 'product_scekill_option_item'");
        target.product_scekill_option_item = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.galsabex_common_comment_button, "field 'galsabex_common_comment_button'");
        target.galsabex_common_comment_button = (LinearLayout) view;
        // This view and comment_button only get a listener and have no field, so reset has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.product_scekill_xiaoxi_layout, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.comment_button, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
    }

    /**
     * Clears the nineteen fields that inject assigned. The click listeners stay attached to their
     * views.
     */
    public static void reset(galsabex.showdo.product.ProductDetailNewActivity target) {
        target.galsabex_common_refresh = null;
        target.galsabex_common_data = null;
        target.buyOverText = null;
        target.my_gouwudai_iv_rel = null;
        target.mSeckillStateTv = null;
        target.my_gouwudai_count = null;
        target.product_detail_title_layout = null;
        target.product_detail_back = null;
        target.my_gouwudai_iv = null;
        target.poduct_detail_lin = null;
        target.edit_comment = null;
        target.xiaoxi_layout = null;
        target.gouwuche_layout = null;
        target.product_detail_buy_1 = null;
        target.xiaoxi = null;
        target.gouwuche = null;
        target.product_option_item_1 = null;
        target.product_scekill_option_item = null;
        target.galsabex_common_comment_button = null;
    }
}
