/*
 * Looks up the views RecommendFragment needs inside a given source view through the ButterKnife
 * finder, casts each one to its field type and stores it on the fragment. It also routes taps on
 * three views to the fragment's click method. inject must run after the layout exists, because
 * every lookup is required. reset undoes the field assignments so the fragment no longer holds
 * those views.
 */
package galsabex.showdo.view.main.discovery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class RecommendFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RecommendFragment target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when an id is absent, so every field
        // assigned here is non-null once inject returns; the description string names the field in
        // that failure.
        view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
        target.galsabex_common_refresh = (BGARefreshLayout) view;
        view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
        target.galsabex_common_data = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.top_head, "field 'top_head'");
        target.top_head = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.message_label, "field 'message_label'");
        target.message_label = (TextView) view;
        view = finder.findRequiredView(source, R.id.up_to_top_refresh, "field 'up_to_top_refresh' and method 'click'");
        target.up_to_top_refresh = (ImageView) view;
        // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
        // handled, so a rapid double tap reaches click once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.click(view);
                    }
                });
        // xiaoxi and search get only a listener and no field, so reset has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.xiaoxi, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.click(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.search, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.click(view);
                    }
                });
    }

    /**
     * Only the five field assignments are cleared; the click listeners stay on the views.
     */
    public static void reset(RecommendFragment target) {
        target.galsabex_common_refresh = null;
        target.galsabex_common_data = null;
        target.top_head = null;
        target.message_label = null;
        target.up_to_top_refresh = null;
    }
}
