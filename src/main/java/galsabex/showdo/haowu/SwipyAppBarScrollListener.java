/*
 * Keeps a list's pull-down refresh in step with its scroll position and its collapsing app bar.
 * Only scrolling can turn refresh off, and only the list coming to rest at its top can turn it
 * back on.
 */
package galsabex.showdo.haowu;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Joins a list under a collapsing AppBarLayout with its pull-down refresh: while the list is
 * scrolled away from its top the pull-down refresh is off; when the list comes to rest at its top
 * refresh is on again and the app bar is expanded; while the bar moves, its offset callback keeps
 * the refresh off until it is fully expanded.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The three views are fixed at construction; the callbacks query mRecyclerView rather than the
     * recyclerView parameter they receive.
     */
    private AppBarLayout mAppBarLayout;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, BGARefreshLayout refreshLayout, RecyclerView recyclerView) {
        mAppBarLayout = appBarLayout;
        mRefreshLayout = refreshLayout;
        mRecyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is true while content remains above the viewport, meaning the
        // list is not at its top; this method only ever disables refresh and never re-enables it.
        if (mRecyclerView.canScrollVertically(-1)) {
            mRefreshLayout.setPullDownRefreshEnable(false);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Waiting for SCROLL_STATE_IDLE means a fling that ends at the top re-enables refresh once
        // it stops, rather than on every frame on the way there.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.canScrollVertically(-1)) {
            mRefreshLayout.setPullDownRefreshEnable(true);
            // Expanding with animation (second argument true) shows the bar again as soon as the
            // list is back at its top.
            mAppBarLayout.setExpanded(true, true);
        }
    }
}
