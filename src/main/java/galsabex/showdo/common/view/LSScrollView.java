/*
 * Reports every scroll change to the listener and signals reaching the bottom, while deciding per
 * touch event whether the page or an inner list should handle a drag. The down position is
 * recorded on ACTION_DOWN, and each later event compares against it to pick the drag direction.
 * setListView must be called for the hand-off to the list to take effect.
 */
package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 内嵌列表的 ScrollView: 滚动时回调 LSOnScrollListener.onScrollChanged, 滚到底时回调 onScroll;
 * 设了内嵌的列表 (setListView) 后, 滚到底且列表还能朝手指拖动的方向 (比 ACTION_DOWN 的 y) 滚时不再拦截触摸,
 * 让列表自己接着滚; 列表滚不动的方向由页面来滚.
 */
public class LSScrollView extends ScrollView {

    public interface LSOnScrollListener {
        void onScrollChanged(Context context, int x, int y, int oldx, int oldy);

        void onScroll();
    }

    private LSOnScrollListener mListener;
    private MyListViewForUpToLoadMore2 mListView;
    /**
     * The y of the last ACTION_DOWN, used as the reference point for the direction of every later
     * move.
     */
    private float mDownY;

    public LSScrollView(Context context) {
        super(context);
    }

    public LSScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(LSOnScrollListener listener) {
        mListener = listener;
    }

    public void setListView(MyListViewForUpToLoadMore2 listView) {
        mListView = listView;
    }

    private boolean isAtBottom() {
        View child = getChildAt(0);
        // Having no child counts as the bottom. Otherwise the bottom is reached when the content
        // fits in the visible window; with a child of 1500px, height 800 and scrollY 700, 1500 <=
        // 1500, so it is at the bottom.
        return child == null || child.getMeasuredHeight() <= getScrollY() + getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (mListView != null && isAtBottom() && mListView.canScrollVertically(ev.getY() < mDownY ? 1 : -1)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(getContext(), l, t, oldl, oldt);
            // With a listener set, every vertical change that ends at the bottom calls onScroll
            // again, so it can fire several times per fling.
            if (t != oldt && isAtBottom()) {
                mListener.onScroll();
            }
        }
    }
}
