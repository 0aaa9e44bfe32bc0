/*
 * Runs a pull-to-refresh header above its content by animating the header's top margin. The header
 * is created in code and inserted at index 0, hidden with a negative top margin, and the first
 * child from the layout becomes the content at index 1. Touch interception takes over only
 * downward drags made while the content is at its top. The touch handler then turns drags into
 * margin changes and a release into either a refresh or a collapse, and the Scroller drives the
 * margin through computeScroll. finishRefresh must be called after onRefresh to hide the header
 * again.
 */
package galsabex.showdo.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 下拉刷新容器: 竖直排列, 顶部有一个隐藏的刷新头(上边距为负的头高度), 里面的内容 (布局里写的子 view)
 * 滚到顶后继续下拉就把头拉出来; 拉过头的高度再松手开始刷新并回调 RefreshListener,
 * 调用方数据回来后调 finishRefresh() 把头收起.
 */
public class RefreshableView extends LinearLayout {

    public interface RefreshListener {
        void onRefresh(RefreshableView view);
    }

    /**
     * Finger travel is divided by this, so a 100px drag moves the header by 50px.
     */
    private static final float PULL_RATIO = 2f;
    /**
     * The length in ms of every header animation, whether it opens for a refresh or collapses.
     */
    private static final int DURATION = 300;

    private RefreshListener mRefreshListener;
    private Scroller mScroller;
    private LinearLayout mRefreshHeader;
    private TextView mRefreshHint;
    private ProgressBar mRefreshProgress;
    /**
     * The header height is 60dp; its negation is the fully hidden margin.
     */
    private int mHeaderHeight;
    private int mTouchSlop;
    private float mLastY;
    private float mDownY;
    /**
     * While true, drags are not intercepted and releases neither start a new refresh nor collapse
     * the header.
     */
    private boolean mIsRefreshing;

    public RefreshableView(Context context) {
        super(context);
        init(context);
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);

        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setOrientation(HORIZONTAL);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshProgress = new ProgressBar(context);
        mRefreshProgress.setVisibility(View.GONE);
        int progressSize = (int) (24 * getResources().getDisplayMetrics().density);
        mRefreshHeader.addView(mRefreshProgress, new LayoutParams(progressSize, progressSize));
        mRefreshHint = new TextView(context);
        mRefreshHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRefreshHint.setTextColor(Color.parseColor("#999999"));
        mRefreshHint.setPadding(progressSize / 2, 0, 0, 0);
        mRefreshHint.setText("下拉刷新");
        mRefreshHeader.addView(mRefreshHint);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        // A margin of -height hides the header above the top edge, 0 shows it fully, and anything
        // above 0 means it has been pulled past its full height.
        lp.topMargin = -mHeaderHeight;
        // Inserting at index 0 pushes the layout's own child to index 1, which getContent depends
        // on.
        addView(mRefreshHeader, 0, lp);
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * 刷新结束, 收起刷新头.
     */
    public void finishRefresh() {
        mIsRefreshing = false;
        mRefreshProgress.setVisibility(View.GONE);
        mRefreshHint.setText("下拉刷新");
        // Animates the header back to hidden even when no refresh is running.
        scrollHeaderTo(-mHeaderHeight);
    }

    private View getContent() {
        // Only the second child is treated as content; any further children are ignored for the
        // at-top check.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean contentAtTop() {
        View content = getContent();
        // With no content there is nothing to scroll, so a pull is always allowed.
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the values stay stable while the header
                // margin shifts this view's contents.
                mDownY = ev.getRawY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move of more than the touch slop from the down point is taken,
                // and only when not refreshing and the content cannot scroll up; from then on
                // onTouchEvent gets the moves.
                if (!mIsRefreshing && ev.getRawY() - mDownY > mTouchSlop && contentAtTop()) {
                    mLastY = ev.getRawY();
                    return true;
                }
                break;
            default:
                break;
        }
        // Every other event is left to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                // Returning true keeps the gesture here when no child consumed the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // dy is taken from the last event rather than the down point, so each move adds
                // only its own step.
                float dy = (ev.getRawY() - mLastY) / PULL_RATIO;
                mLastY = ev.getRawY();
                // The margin cannot go below fully hidden, but nothing limits how far it is pulled
                // down.
                int margin = Math.max(-mHeaderHeight, getHeaderMargin() + (int) dy);
                setHeaderMargin(margin);
                if (!mIsRefreshing) {
                    // The hint switches once the header is past fully shown (margin > 0).
                    mRefreshHint.setText(margin > 0 ? "松开刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing past fully shown starts a refresh; a shorter pull animates back to
                // hidden. During a refresh the header is left where it is.
                if (getHeaderMargin() > 0 && !mIsRefreshing) {
                    startRefresh();
                } else if (!mIsRefreshing) {
                    scrollHeaderTo(-mHeaderHeight);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        mIsRefreshing = true;
        mRefreshProgress.setVisibility(View.VISIBLE);
        mRefreshHint.setText("正在刷新...");
        // During the refresh the header settles at margin 0, fully shown.
        scrollHeaderTo(0);
        Log.i("app_log", "RefreshableView onRefresh");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void scrollHeaderTo(int margin) {
        int current = getHeaderMargin();
        // The Scroller animates the margin value as its y; computeScroll applies it on each frame.
        mScroller.startScroll(0, current, 0, margin - current, DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the current margin and asks for another frame until the animation
        // ends.
        if (mScroller.computeScrollOffset()) {
            setHeaderMargin(mScroller.getCurrY());
            postInvalidate();
        }
    }

    private int getHeaderMargin() {
        return ((LayoutParams) mRefreshHeader.getLayoutParams()).topMargin;
    }

    private void setHeaderMargin(int margin) {
        LayoutParams lp = (LayoutParams) mRefreshHeader.getLayoutParams();
        lp.topMargin = margin;
        // Setting the params again triggers a new layout, which moves the content down with the
        // header.
        mRefreshHeader.setLayoutParams(lp);
    }
}
