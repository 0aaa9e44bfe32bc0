/*
 * Binds the recommendation fragment's views and click handling from a layout, and clears them
 * again. inject looks up nine views by id in source, casts each to the field's type and stores it
 * on the target fragment. It also attaches one debounced click listener to each of xiaoxi, search
 * and up_to_top_refresh, and all three forward to target.click. reset sets every field back to
 * null, so the fragment must check for null after it runs.
 */
package galsabex.showdo.view.main.discovery.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class RecommendFragmentNew$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted text names the field
   * in that failure. The cast on the next line fails if the layout holds a different view type.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.view.main.discovery.fragment.RecommendFragmentNew target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.galsabex_common_refresh, "field 'galsabex_common_refresh'");
    target.galsabex_common_refresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.galsabex_common_data, "field 'galsabex_common_data'");
    target.galsabex_common_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.top_head, "field 'top_head'");
    target.top_head = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.message_label, "field 'message_label'");
    target.message_label = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'click'");
    target.xiaoxi = (ImageView) view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too quickly.
    // The three listeners share target.click, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'click'");
    target.search = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.up_to_top_refresh, "field 'up_to_top_refresh' and method 'click'");
    target.up_to_top_refresh = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = (AppBarLayout) view;
  }

  /**
   * Every bound view is set back to null. This is why the fragment's methods null-check
   * message_label and galsabex_common_data before use.
   */
  public static void reset(galsabex.showdo.view.main.discovery.fragment.RecommendFragmentNew target) {
    target.galsabex_common_refresh = null;
    target.galsabex_common_data = null;
    target.top_head = null;
    target.message_label = null;
    target.xiaoxi = null;
    target.search = null;
    target.head_name = null;
    target.up_to_top_refresh = null;
    target.appbar = null;
  }
}
