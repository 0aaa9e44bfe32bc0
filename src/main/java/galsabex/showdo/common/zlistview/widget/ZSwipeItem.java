/*
 * Slides the surface with a ViewDragHelper: touch events go to the helper, which calls the drag
 * callback to clamp and move the surface, and layoutBottom repositions the bottom view after every
 * move. open and close either move the surface at once or start a settle that computeScroll drives
 * frame by frame. Each move ends in dispatchStatus, which compares the surface's left with the
 * closed and open positions and tells the listeners when the state changes. mLastStatus is shared
 * by layout and dispatch, so an open row stays open across relayouts.
 */
package galsabex.showdo.common.zlistview.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.zlistview.enums.DragEdge;
import galsabex.showdo.common.zlistview.enums.ShowMode;
import galsabex.showdo.common.zlistview.listener.SimpleSwipeListener;

/**
 * A list row that slides sideways to reveal a hidden view. The first child is the hidden (bottom)
 * view, the last child the surface. Dragging the surface toward the drag edge opens the row by the
 * bottom view's width; released past half way (or flung) it opens, otherwise it closes.
 */
public class ZSwipeItem extends FrameLayout {

    /**
     * Middle covers every surface position strictly between the closed and open ones.
     */
    private enum Status {
        Close, Middle, Open
    }

    private ViewDragHelper mDragHelper;
    private DragEdge mDragEdge = DragEdge.Right;
    private ShowMode mShowMode = ShowMode.PullOut;
    private List<SimpleSwipeListener> mSwipeListeners = new ArrayList<>();
    /**
     * Last state reported to listeners; onLayout reads it to keep an open row open after relayout,
     * and a row last seen in Middle is laid out closed.
     */
    private Status mLastStatus = Status.Close;

    public ZSwipeItem(Context context) {
        this(context, null);
    }

    public ZSwipeItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZSwipeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragHelper = ViewDragHelper.create(this, mDragCallback);
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public void setDragEdge(DragEdge dragEdge) {
        mDragEdge = dragEdge;
        requestLayout();
    }

    public void addSwipeListener(SimpleSwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    /**
     * Zero before measuring, in which case the open and closed positions coincide and the row
     * cannot move.
     */
    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    /**
     * Surface left edge when the row is open.
     */
    private int getOpenLeft() {
        // With paddingLeft 0 and a bottom view 120 px wide, the open left is -120 for a Right edge
        // and +120 for a Left edge.
        return mDragEdge == DragEdge.Right ? getPaddingLeft() - getDragDistance() : getPaddingLeft() + getDragDistance();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With fewer than two children there is no surface and bottom pair, so plain FrameLayout
        // layout is used.
        if (getChildCount() < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        int surfaceLeft = mLastStatus == Status.Open ? getOpenLeft() : getPaddingLeft();
        int t = getPaddingTop();
        surface.layout(surfaceLeft, t, surfaceLeft + surface.getMeasuredWidth(), t + surface.getMeasuredHeight());
        layoutBottom(surfaceLeft);
        // Children between the first and the last are laid out at the left padding and do not
        // follow the drag.
        for (int i = 1; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), t, getPaddingLeft() + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    private void layoutBottom(int surfaceLeft) {
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        int w = bottomView.getMeasuredWidth();
        int t = getPaddingTop();
        int l;
        // PullOut keeps the bottom view against the surface's trailing edge: with a 400 px surface
        // at left -120 and a Right edge it starts at 280. LayDown pins it to the inner right or
        // left edge whatever the surface does.
        if (mShowMode == ShowMode.PullOut) {
            l = mDragEdge == DragEdge.Right ? surfaceLeft + surface.getMeasuredWidth() : surfaceLeft - w;
        } else {
            l = mDragEdge == DragEdge.Right ? getMeasuredWidth() - getPaddingRight() - w : getPaddingLeft();
        }
        // The bottom view takes the surface's height rather than its own measured height.
        bottomView.layout(l, t, l + w, t + surface.getMeasuredHeight());
    }

    public void open(boolean smooth) {
        moveSurfaceTo(getOpenLeft(), smooth);
    }

    public void close(boolean smooth) {
        moveSurfaceTo(getPaddingLeft(), smooth);
    }

    private void moveSurfaceTo(int left, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null || getChildCount() < 2) {
            return;
        }
        // smoothSlideViewTo returns false when the surface is already there; otherwise the slide
        // advances in computeScroll, and each step passes through onViewPositionChanged, which
        // moves the bottom view and reports status.
        if (smooth) {
            if (mDragHelper.smoothSlideViewTo(surface, left, getPaddingTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // The instant path bypasses the drag callback, so it repositions the bottom view and
            // dispatches status itself.
            int dx = left - surface.getLeft();
            surface.offsetLeftAndRight(dx);
            layoutBottom(surface.getLeft());
            dispatchStatus();
            invalidate();
        }
    }

    private Status currentStatus() {
        int left = getSurfaceView().getLeft();
        // Close is tested first, so with a drag distance of 0 the row reads as closed.
        if (left == getPaddingLeft()) {
            return Status.Close;
        }
        if (left == getOpenLeft()) {
            return Status.Open;
        }
        return Status.Middle;
    }

    private void dispatchStatus() {
        Status status = currentStatus();
        if (status == mLastStatus) {
            return;
        }
        // Leaving Close announces onStartOpen, leaving Open announces onStartClose. A jump
        // straight between Close and Open, as open(false) or close(false) make, fires only onOpen
        // or onClose.
        if (status == Status.Middle) {
            for (SimpleSwipeListener l : mSwipeListeners) {
                if (mLastStatus == Status.Close) {
                    l.onStartOpen(this);
                } else {
                    l.onStartClose(this);
                }
            }
        } else if (status == Status.Open) {
            for (SimpleSwipeListener l : mSwipeListeners) {
                l.onOpen(this);
            }
        } else {
            for (SimpleSwipeListener l : mSwipeListeners) {
                l.onClose(this);
            }
        }
        mLastStatus = status;
    }

    private final ViewDragHelper.Callback mDragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Either child can be grabbed; a grabbed bottom view is turned into surface movement
            // in the callbacks below.
            return getChildCount() >= 2 && (child == getSurfaceView() || child == getBottomView());
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // ViewDragHelper starts a drag past touch slop only on an axis whose range is above 0,
            // so a zero-width bottom view blocks swiping.
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == getBottomView()) {
                // Dragging the pulled-out view moves the surface by the same amount.
                left = getSurfaceView().getLeft() + dx;
            }
            // The surface's left is kept between the closed and open positions for either edge.
            // For a bottom drag with a Right edge and open left -120: surface at -100 and dx -40
            // give -140, clamped to -120, so the bottom moves only -20.
            int min = Math.min(getPaddingLeft(), getOpenLeft());
            int max = Math.max(getPaddingLeft(), getOpenLeft());
            int clamped = Math.max(min, Math.min(max, left));
            if (child == getBottomView()) {
                return child.getLeft() + (clamped - getSurfaceView().getLeft());
            }
            return clamped;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical movement is pinned to the top padding.
            return getPaddingTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View surface = getSurfaceView();
            // The helper has already moved the dragged bottom view, so the surface is shifted by
            // the same dx; in LayDown the bottom view is then put back in its pinned place.
            if (changedView == getBottomView()) {
                surface.offsetLeftAndRight(dx);
                if (mShowMode == ShowMode.LayDown) {
                    layoutBottom(surface.getLeft());
                }
            } else {
                layoutBottom(surface.getLeft());
            }
            for (SimpleSwipeListener l : mSwipeListeners) {
                // For a 120 px drag with a Right edge, -60 here means half open.
                l.onUpdate(ZSwipeItem.this, surface.getLeft() - getPaddingLeft(), surface.getTop() - getPaddingTop());
            }
            dispatchStatus();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SimpleSwipeListener l : mSwipeListeners) {
                l.onHandRelease(ZSwipeItem.this, xvel, yvel);
            }
            // A fling toward the open side opens and one toward the closed side closes; with no
            // horizontal velocity the row opens when moved more than half the drag distance
            // (integer division), so 70 of 120 px opens and 50 closes.
            int moved = Math.abs(getSurfaceView().getLeft() - getPaddingLeft());
            boolean towardOpen = mDragEdge == DragEdge.Right ? xvel < 0 : xvel > 0;
            boolean towardClose = mDragEdge == DragEdge.Right ? xvel > 0 : xvel < 0;
            boolean open = towardOpen || (!towardClose && moved > getDragDistance() / 2);
            int left = open ? getOpenLeft() : getPaddingLeft();
            // A released bottom view settles keeping its current gap from the surface, so both
            // reach their targets together.
            if (mDragHelper.settleCapturedViewAt(releasedChild == getSurfaceView() ? left
                    : left + (releasedChild.getLeft() - getSurfaceView().getLeft()), getPaddingTop())) {
                ViewCompat.postInvalidateOnAnimation(ZSwipeItem.this);
            }
        }
    };

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the settle started by smoothSlideViewTo or settleCapturedViewAt and
        // schedules the next until it finishes.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercept = mDragHelper.shouldInterceptTouchEvent(ev);
        // Once the helper takes the gesture, the parent, such as a ListView, is asked not to
        // intercept, so its scrolling does not cancel the swipe.
        if (intercept && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps later events coming here; only ACTION_DOWN also reaches
        // FrameLayout's own handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            super.onTouchEvent(event);
        }
        return true;
    }
}
