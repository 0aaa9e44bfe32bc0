/*
 * Connects SquareOldFragment's fields and click handlers to views found in a given source, using
 * ButterKnife's Finder. inject runs once the fragment's layout exists: it fills nine fields and
 * attaches two click listeners. reset later nulls those same nine fields. Each field is written
 * directly from this class, so the fields must not be private.
 */
package galsabex.showdo.square;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class SquareOldFragment$$ViewInjector {

    /**
     * findRequiredView fails with the quoted field or method name in its message when an id is
     * absent, so a layout missing any of these ids stops injection at that point.
     */
    public static void inject(ButterKnife.Finder finder, final SquareOldFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
        target.mPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.active_bar, "field 'cursor'");
        target.cursor = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tab0, "field 't0'");
        target.t0 = view;
        view = finder.findRequiredView(source, R.id.tab1, "field 't1'");
        target.t1 = view;
        view = finder.findRequiredView(source, R.id.tab2, "field 't2'");
        target.t2 = view;
        view = finder.findRequiredView(source, R.id.tab3, "field 't3'");
        target.t3 = view;
        target.my_gouwudai_count = (TextView) finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
        view = finder.findRequiredView(source, R.id.square_title, "field 'square_title'");
        target.square_title = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.square_xiaoxi_count, "field 'square_xiaoxi_count'");
        target.square_xiaoxi_count = (Button) view;
        view = finder.findRequiredView(source, R.id.square_xiaoxi_rel, "method 'onClickXiaoxii'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the target screen once; the clicked view p0 is ignored.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickXiaoxii();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.cart_icon_layout_rel, "method 'clickMyGouWuDai'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.clickMyGouWuDai();
                    }
                }
        );
    }

    /**
     * Only the field references are cleared; the two click listeners stay on their views.
     */
    public static void reset(SquareOldFragment target) {
        target.mPager = null;
        target.cursor = null;
        target.t0 = null;
        target.t1 = null;
        target.t2 = null;
        target.t3 = null;
        target.my_gouwudai_count = null;
        target.square_title = null;
        target.square_xiaoxi_count = null;
    }
}
