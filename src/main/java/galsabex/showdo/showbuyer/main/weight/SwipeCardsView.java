/*
 * Runs a card stack from a BaseCardAdapter. setAdapter inflates and binds the cards.
 * onInterceptTouchEvent and onTouchEvent turn a horizontal gesture into a drag of the top card. On
 * release the card either springs back or flies off through vanish and onTopVanished. mCards holds
 * the cards top first while the child order is bottom first, and every change keeps the two in
 * step before layoutCardsTransform restacks them. mAnimating blocks touch handling for the whole
 * fly-off.
 */
package galsabex.showdo.showbuyer.main.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;

/**
 * 叠在一起的卡片, 最上面一张可以左右拖走. 卡片 view 只建 adapter.getVisibleCardCount() 张:
 * 每张建好时在 R.id.buyer_show_tag_2 记下它第一次显示的位置, 之后被拖走的卡片移到最底下重用, 绑定后面的数据.
 * 回调 CardsSlideListener: 新的一张到顶时 onShow, 开始拖时 onCardStartMove, 点击时 onItemClick,
 * 拖走时 onCardVanish (最后一张被拖走时 isVanishOver 为 true).
 */
public class SwipeCardsView extends ViewGroup {

    /**
     * Chosen from the sign of the drag: positive dx gives RIGHT, negative gives LEFT.
     */
    public enum SlideType {
        LEFT, RIGHT
    }

    public interface CardsSlideListener {
        void onShow(int index);

        void onCardVanish(View topView, int index, SlideType type, boolean isVanishOver);

        void onItemClick(View cardImageView, int index);

        void onCardStartMove(View cardImageView, int index);
    }

    /** 下面每张卡片比上一张下移的距离和缩小的比例 */
    private static final float CARD_OFFSET_DP = 8;
    /**
     * Applied per depth i: with density 2, the card at i = 2 sits 32 px lower and is scaled to
     * 0.9.
     */
    private static final float CARD_SCALE_STEP = 0.05f;

    private BaseCardAdapter mAdapter;
    private CardsSlideListener mCardsSlideListener;
    /** 从顶到底的卡片 view */
    private final List<View> mCards = new ArrayList<View>();
    /** 顶上那张卡片的数据位置 */
    private int mShowingIndex;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    /**
     * True from the start of a fly-off animation until onTopVanished; both touch methods return
     * false while it is set.
     */
    private boolean mAnimating;

    public SwipeCardsView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCardsSlideListener(CardsSlideListener listener) {
        mCardsSlideListener = listener;
    }

    /**
     * 按 adapter 重新建全部卡片, 从第 0 张开始显示.
     */
    public void setAdapter(BaseCardAdapter adapter) {
        mAdapter = adapter;
        // Clears the old cards and index before the null check, so a null adapter leaves an empty
        // view that ignores touches.
        removeAllViews();
        mCards.clear();
        mShowingIndex = 0;
        mAnimating = false;
        if (mAdapter == null) {
            return;
        }
        // Builds at most getCount cards: with 2 items and 3 visible, only 2 cards are made.
        int visible = Math.min(mAdapter.getVisibleCardCount(), mAdapter.getCount());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < visible; i++) {
            View card = inflater.inflate(mAdapter.getCardLayoutId(), this, false);
            card.setTag(R.id.buyer_show_tag_2, i);
            mAdapter.onBindData(i, card);
            mCards.add(card);
            // 先加的在底下, 所以倒着加
            addView(card, 0);
        }
        layoutCardsTransform();
        // onShow is sent only when at least one card exists, and only to the listener set at this
        // moment, so call setCardsSlideListener first to receive it.
        if (!mCards.isEmpty() && mCardsSlideListener != null) {
            mCardsSlideListener.onShow(mShowingIndex);
        }
    }

    /**
     * 最上面那张卡片, 没有卡片时为 null.
     */
    public View getTopView() {
        return mCards.isEmpty() ? null : mCards.get(0);
    }

    private void layoutCardsTransform() {
        float offset = CARD_OFFSET_DP * getResources().getDisplayMetrics().density;
        for (int i = 0; i < mCards.size(); i++) {
            View card = mCards.get(i);
            // Resets translationX and rotation too, so a recycled card that just flew off comes
            // back straight and in place.
            card.setTranslationX(0);
            card.setRotation(0);
            card.setTranslationY(offset * i);
            card.setScaleX(1 - CARD_SCALE_STEP * i);
            card.setScaleY(1 - CARD_SCALE_STEP * i);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get the full inner width exactly; their height is exact too, unless the parent
        // gave no limit, in which case they are measured without one.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Unless the height is fixed, it follows the tallest child: under AT_MOST 800 with 10 px
        // padding top and bottom, the children are 780 and the view is 800.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = resolveSize(maxChildHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child sits at the same padded corner; the stacked look comes only from the
            // translation and scale set in layoutCardsTransform.
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View top = getTopView();
        if (top == null || mAnimating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Takes over only when the horizontal move passes the slop and beats the vertical
                // one: with slop 8, dx 20 and dy 5 intercepts, while dx 20 and dy 30 does not.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(top);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(View top) {
        if (!mDragging) {
            mDragging = true;
            // Stops a parent, such as a scrolling container, from taking the rest of the gesture
            // once the card is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (mCardsSlideListener != null) {
                mCardsSlideListener.onCardStartMove(top, mShowingIndex);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = getTopView();
        if (top == null || mAnimating) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Here only the horizontal slop is checked, without the comparison against dy that
                // onInterceptTouchEvent makes.
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    startDrag(top);
                }
                if (mDragging) {
                    top.setTranslationX(dx);
                    // Tilts in proportion to the drag: on a 1000 px wide view, dx 500 gives 7.5
                    // degrees.
                    top.setRotation(dx / getWidth() * 15);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Past a quarter of the width the card flies off: on 1000 px, dx 260 vanishes
                    // and dx 240 springs back.
                    if (Math.abs(dx) > getWidth() / 4f) {
                        vanish(top, dx > 0 ? SlideType.RIGHT : SlideType.LEFT);
                    } else {
                        // setListener(null) drops any listener left on the view's animator, so the
                        // spring-back never runs onTopVanished.
                        top.animate().translationX(0).rotation(0).setDuration(200).setListener(null).start();
                    }
                } else if (mCardsSlideListener != null) {
                    mCardsSlideListener.onItemClick(top, mShowingIndex);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                top.animate().translationX(0).rotation(0).setDuration(200).setListener(null).start();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void vanish(final View top, final SlideType type) {
        mAnimating = true;
        // One and a half widths out, so on 1000 px the card ends at plus or minus 1500, clear of
        // the view.
        float target = type == SlideType.RIGHT ? getWidth() * 1.5f : -getWidth() * 1.5f;
        top.animate().translationX(target).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the listener so that a later animate call on the reused card does not run
                // onTopVanished again.
                top.animate().setListener(null);
                onTopVanished(top, type);
            }
        }).start();
    }

    private void onTopVanished(View top, SlideType type) {
        mAnimating = false;
        int vanishedIndex = mShowingIndex;
        // True when the vanished card held the last position: with 5 items, index 4 gives true.
        boolean isVanishOver = vanishedIndex >= mAdapter.getCount() - 1;
        Log.i("app_log", "SwipeCardsView vanish " + vanishedIndex + " " + type);
        if (mCardsSlideListener != null) {
            mCardsSlideListener.onCardVanish(top, vanishedIndex, type, isVanishOver);
        }
        mShowingIndex++;
        mCards.remove(top);
        removeView(top);
        // 拖走的卡片挪到最底下, 有后面的数据就重用它
        int nextIndex = mShowingIndex + mCards.size();
        // With no data left the card is dropped, so the stack shrinks by one per swipe until it is
        // empty.
        if (nextIndex < mAdapter.getCount()) {
            addView(top, 0);
            mCards.add(top);
            mAdapter.onBindData(nextIndex, top);
        }
        layoutCardsTransform();
        // Skipped after the last card is gone, so onShow never reports a position past the data.
        if (mCardsSlideListener != null && !mCards.isEmpty()) {
            mCardsSlideListener.onShow(mShowingIndex);
        }
    }
}
