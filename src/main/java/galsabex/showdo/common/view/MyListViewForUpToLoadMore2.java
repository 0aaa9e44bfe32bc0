/*
 * A load-more ListView that adds an end-of-data marker (no_lo) and an item-count threshold.
 * onScroll changes footer visibility only after setRefresh_flag(1). Near the end of the list it
 * shows the loading bar when there are more than item_count rows, otherwise it shows no_lo. When
 * scrolling stops, loadData runs only if canLoadMore finds the bar visible and no_lo gone.
 * initBottomView must run before either path, because no_lo and loadbar_rel are used there without
 * null checks.
 */
package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import galsabex.showdo.R;

/**
 * 上拉加载更多的listview
 */

public class MyListViewForUpToLoadMore2 extends ListView implements AbsListView.OnScrollListener {
    public View footerView = null;
    float Ys = 0;
    private LoadData myLoadData;
    private RelativeLayout loadbar_rel = null;
    /**
     * Row-count threshold compared against totalItemCount, which includes the footer row. It
     * defaults to 10.
     */
    private int item_count = 10;
    private int firstVisibleItem;
    /**
     * Starts at 0, so onScroll leaves the footer alone until a caller sets it to 1.
     */
    private int refresh_flag = 0;
    private ImageView no_lo;
    private Context context;

    public MyListViewForUpToLoadMore2(Context context) {
        super(context);
        this.context = context;
        initListView();
    }

    public MyListViewForUpToLoadMore2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListView();
    }

    public MyListViewForUpToLoadMore2(Context context,
                                      AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initListView();
    }

    private void initListView() {
        this.setOnScrollListener(this);
        setFooterDividersEnabled(false);

    }

    public int getItem_count() {
        return item_count;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public void setRefresh_flag(int refresh_flag) {
        this.refresh_flag = refresh_flag;
    }

    public void initBottomView() {
        footerView = LayoutInflater.from(context).inflate(R.layout.my_listview_loadbar, null);
        loadbar_rel = (RelativeLayout) footerView.findViewById(R.id.loadbar_rel);
        // Left null when the inflated layout lacks this id, which would make onScroll and
        // canLoadMore throw.
        no_lo = (ImageView) footerView.findViewById(R.id.no_lo);
        addFooterView(footerView);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                //不是第一个，loadbar_rel显示出来
                if (firstVisibleItem != 0 && loadbar_rel != null
                        && loadbar_rel.getVisibility() == View.VISIBLE) {
                    // Re-checks both footer views, so a visible bar alone does not start a load
                    // while no_lo is showing.
                    if (canLoadMore()) {
                        myLoadData.loadData();
                    }
                } else if (Ys > 0) {
                    this.setSelectionFromTop(0, 0);
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        Log.i("================",
                (firstVisibleItem + ":" + visibleItemCount
                        + ":" + totalItemCount));
        if (refresh_flag == 1) {
            // Example: with item_count 10 and 10 rows plus the footer, total is 11 > 10, so the
            // bar shows. With 7 rows plus the footer, total is 8, so no_lo shows instead.
            if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
                boolean flag = true;
                if (!(totalItemCount > item_count)) {
                    flag = false;
                }
                Log.i("----------------------", "这列有没饿看了看" + flag);
                if (totalItemCount > item_count) {
                    // While no_lo is visible, the bar is not shown. No method here sets no_lo back
                    // to GONE.
                    if (no_lo.getVisibility() != View.VISIBLE) {
                        if (loadbar_rel != null)
                            loadbar_rel.setVisibility(View.VISIBLE);
                    }
                } else {
                    showFooterView1();
                }

            } else {
                // Hides only the loading bar; no_lo keeps its current visibility.
                hideFooterView();
            }
        }
    }

    public void setMyLoadData(LoadData myLoadData) {
        this.myLoadData = myLoadData;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when no_lo is GONE and the bar is VISIBLE. An INVISIBLE no_lo also blocks
     * loading.
     */
    public boolean canLoadMore() {
        boolean flag = true;
        if (no_lo.getVisibility() != View.GONE) {
            flag = false;
        }
        if (loadbar_rel.getVisibility() != View.VISIBLE) {
            flag = false;
        }
        return flag;
    }

    public void showFooterView1() {
        if (no_lo != null) {
            Log.i("==============",
                    "no_lo++++++++");
            no_lo.setVisibility(View.VISIBLE);
        }
    }

    public void hideFooterView() {
        Log.i("==============", "hideFooterView");
        if (loadbar_rel != null) {
            loadbar_rel.setVisibility(View.GONE);
        }
    }

    public interface LoadData {

        void loadData();

    }

}
