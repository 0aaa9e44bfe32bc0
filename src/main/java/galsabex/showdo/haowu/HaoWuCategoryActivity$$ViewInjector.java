/*
 * Binds HaoWuCategoryActivity's layout views to its fields and wires its back button, then clears
 * those fields again. inject looks up each view by resource id in the given source through the
 * ButterKnife finder, casts it to the field's declared type and stores it on the target. The
 * back-button view gets a debouncing click listener that calls finishSelf. reset nulls the same
 * eight fields so the activity drops its view references; it leaves the click listener in place.
 */
package galsabex.showdo.haowu;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.follow.weight.MulCheckBoxLayout;

public class HaoWuCategoryActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HaoWuCategoryActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.frag_layout, "field 'frag_layout'");
        target.frag_layout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.grid_layout, "field 'grid_layout'");
        target.grid_layout = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.mul_checkbox_layout, "field 'mul_checkbox_layout'");
        target.mul_checkbox_layout = (MulCheckBoxLayout) view;
        view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
        target.price_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.sort_iv, "field 'sort_iv'");
        target.sort_iv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.hot_tv, "field 'hot_tv'");
        target.hot_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        target.head_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
        target.app_bar = (AppBarLayout) view;
        // The back view only hosts the listener and is never stored in a field, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'finishSelf'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.finishSelf();
                    }
                }
        );
    }

    public static void reset(HaoWuCategoryActivity target) {
        target.frag_layout = null;
        target.grid_layout = null;
        target.mul_checkbox_layout = null;
        target.price_tv = null;
        target.sort_iv = null;
        target.hot_tv = null;
        target.head_name = null;
        target.app_bar = null;

    }
}
