/*
 * Binds the seckill activity's views and click handlers. inject looks up each required view by id
 * in the source through the finder, casts it to the type of the matching field and stores it on
 * the target. It also attaches debouncing click listeners that forward taps to the target's
 * relOnClick and onClick. reset later clears the four view fields. inject has to run after the
 * layout is in place, because every lookup asks for a view that must already exist.
 */
package galsabex.showdo.showshop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class ShowShopSeckillActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final galsabex.showdo.showshop.ShowShopSeckillActivity target, Object source) {
        View view;
        // The quoted description names the field in the error that findRequiredView raises when no
        // view with this id exists, so a missing id fails at once rather than leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        target.head_name = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
        target.my_gouwudai_count = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.show_shop_seckill_refresh, "field 'show_shop_seckill_refresh'");
        target.show_shop_seckill_refresh = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) view;
        view = finder.findRequiredView(source, R.id.show_shop_seckill_data, "field 'show_shop_seckill_data'");
        target.show_shop_seckill_data = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.my_gouwudai_iv_rel, "method 'relOnClick'");
        // The debouncing listener ignores a second tap that comes in before the first is handled,
        // so a quick double tap runs relOnClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.relOnClick();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                }
        );
    }

    /**
     * Only the four view fields are nulled; the click listeners set in inject stay on their views.
     */
    public static void reset(galsabex.showdo.showshop.ShowShopSeckillActivity target) {
        target.head_name = null;
        target.my_gouwudai_count = null;
        target.show_shop_seckill_refresh = null;
        target.show_shop_seckill_data = null;
    }
}
