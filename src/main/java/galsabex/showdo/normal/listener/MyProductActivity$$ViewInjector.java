/*
 * Binds MyProductActivity's views and click handlers from its inflated layout. inject looks up
 * each view by id through the finder, which fails when a view is absent, and stores five of them
 * in the activity's fields. It also attaches debouncing click listeners that call the activity's
 * handler methods. reset clears those fields again, so inject must run only after the layout is
 * set.
 */
package galsabex.showdo.normal.listener;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyProductActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyProductActivity target, Object source) {
        View view;
        // Each tab label is both stored and wired; DebouncingOnClickListener suppresses rapid
        // repeat clicks, so a quick double tap calls the handler once.
        view = finder.findRequiredView(source, R.id.my_product_tx, "field 'my_product_tx' and method 'my_product_tx'");
        target.my_product_tx = (TextView) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View view) {
                target.my_product_tx();
              }
            });
        view = finder.findRequiredView(source, R.id.favorite_product_tx, "field 'favorite_product_tx' and method 'favorite_product_tx'");
        target.favorite_product_tx = (TextView) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View view) {
                target.favorite_product_tx();
              }
            });
        // head_name is only stored and gets no click listener.
        target.head_name = (TextView) finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
        target.frame_layout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.my_product_viewpager, "field 'my_product_viewpager'");
        target.my_product_viewpager = (ViewPager) view;
        // The back and help icons are wired to methods but not kept in fields, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'my_product_back'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View view) {
                target.my_product_back();
              }
            });
        view = finder.findRequiredView(source, R.id.head_common_bangzhu, "method 'banzhu'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View view) {
                target.banzhu();
              }
            });
    }

    /**
     * Nulls the five stored views so the activity stops holding them; the click listeners set on
     * those views are left in place.
     */
    public static void reset(MyProductActivity target) {
        target.my_product_tx = null;
        target.favorite_product_tx = null;
        target.head_name = null;
        target.frame_layout = null;
        target.my_product_viewpager = null;
    }
}
