/*
 * Binds the three views SearchDetailListFragment reads (the refresh layout, the result list and
 * the no-data image) to its fields by looking each up by id in the given source and casting it.
 * findRequiredView fails with the given field description when an id is absent. reset sets all
 * three fields back to null.
 */
package galsabex.showdo.search.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

// Generated code from Butter Knife. Do not modify!
public class SearchDetailListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchDetailListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_detail_list_refresh, "field 'mBgaRl'");
    target.mBgaRl = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.search_detail_list_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
  }

  public static void reset(SearchDetailListFragment target) {
    target.mBgaRl = null;
    target.mRecyclerView = null;
    target.mImgNodata = null;
  }
}
