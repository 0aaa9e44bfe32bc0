/*
 * A ListView with a load-more footer that asks its owner for more data. onScroll caches the first
 * visible row and shows the footer bar when the list's end is in view. When scrolling stops with
 * the bar showing and the list not at its first row, the LoadData callback runs. Touch handling
 * keeps the grandparent from intercepting except for a downward drag with the list at its top,
 * which lets an outer container take that gesture. Call initBottomView before scrolling starts,
 * because the bar stays null until then.
 */
package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import galsabex.showdo.R;

/**
 * 上拉加载的listview
 */
public class MyListViewForUpToLoadMore extends ListView implements AbsListView.OnScrollListener {
    /**
     * Stays null until initBottomView inflates it.
     */
    public View footerView = null;
    private LoadData myLoadData;
    private RelativeLayout loadbar_rel = null;
    /**
     * Vertical distance of the latest drag from its DOWN point, positive when dragging down.
     * onScrollStateChanged reads it once scrolling stops.
     */
    float Ys = 0;
    private float oldy;
    /**
     * Copied from onScroll so that touch handling and the idle check can see it.
     */
    private int firstVisibleItem;
    private Context context;
    public MyListViewForUpToLoadMore(Context context) {
        super(context);
        this.context = context;
        initListView();
    }

    public MyListViewForUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListView();
    }

    public MyListViewForUpToLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initListView();
    }

    private void initListView() {
        this.setOnScrollListener(this);
        setFooterDividersEnabled(false);

    }

    /**
     * Each call inflates and adds another footer, and loadbar_rel then points to the newest one.
     */
    public void initBottomView() {
        footerView = LayoutInflater.from(context).inflate(R.layout.my_listview_loadbar, null);
        loadbar_rel = (RelativeLayout) footerView.findViewById(R.id.loadbar_rel);
        addFooterView(footerView);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                //不是第一个，loadbar_rel显示出来
                if (firstVisibleItem != 0 && loadbar_rel != null
                        && loadbar_rel.getVisibility() == View.VISIBLE) {
                    // myLoadData is called without a null check, so setMyLoadData must run before
                    // the bar can appear.
                    myLoadData.loadData();
                } else if (Ys > 0) {
                    // The last drag went down, so the list snaps back to row 0 with no offset.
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
        Log.i("onScroll",
                (firstVisibleItem + "" + ":" + visibleItemCount + ":" + totalItemCount));
        // totalItemCount includes the footer row. Example: first 5, visible 4, total 10 gives 9 >=
        // 9, so the bar shows. With first 4 it would be 8, so the bar hides.
        if ((firstVisibleItem + visibleItemCount) >= totalItemCount - 1) {
            if (loadbar_rel != null) {
                loadbar_rel.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadbar_rel != null) {
                loadbar_rel.setVisibility(View.GONE);
            }
        }
    }

    public void setMyLoadData(LoadData myLoadData) {
        this.myLoadData = myLoadData;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldy = ev.getY();
                // Claims the gesture from the grandparent on DOWN. The list must sit at least two
                // levels below another view, because getParent().getParent() is used unchecked.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float Y = ev.getY();
                Ys = Y - oldy;
                // The outer container may take the gesture only on a downward drag with the list
                // at its very top. A list with no children counts as being at its top.
                if (Ys > 0 && (this.getChildCount() == 0 || this.getChildAt(0).getTop() >= 0)
                        && firstVisibleItem == 0) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // The list itself still handles scrolling, whatever the grandparent was told.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only the bar inside the footer is hidden; the footer row stays in the list.
     */
    public void hideFooterView() {
        if (loadbar_rel != null) {
            loadbar_rel.setVisibility(View.GONE);
        }
    }

    public interface LoadData {

        void loadData();

    }


}
