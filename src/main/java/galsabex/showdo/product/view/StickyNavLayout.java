/*
 * Scrolls itself between 0 and the top child's height, while the third child is measured to fill
 * the height left under the nav bar. It takes a drag from the children when the top child still
 * shows and the finger moves up. It also takes one when the content is at its top and the finger
 * pulls down while scrolled. Otherwise the child scrolls. onTouchEvent turns finger movement into
 * scrollBy.
 */
package galsabex.showdo.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 导航吸顶布局: 竖直排着 顶部内容, 导航栏, 下面的内容 三个子 view. 上滑时先把顶部内容滚出去,
 * 导航栏停在顶上后再交给下面的内容滚动; 下面的内容滚到头后下拉再把顶部内容拉回来.
 */
public class StickyNavLayout extends LinearLayout {
    /**
     * Maximum scroll, taken from the top child's measured height.
     */
    private int mTopViewHeight;
    private int mTouchSlop;
    private float mLastY;
    private boolean mDragging;

    public StickyNavLayout(Context context) {
        super(context);
        init(context);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 3) {
            return;
        }
        // 下面的内容高度 = 本身高度 - 导航栏高度, 导航吸顶时正好铺满
        View nav = getChildAt(1);
        View content = getChildAt(2);
        // Example: an own height of 1600 and a nav bar of 100 give content 1500, so at full scroll
        // the nav bar and content fill the view.
        int contentHeight = getMeasuredHeight() - nav.getMeasuredHeight();
        // 自己只占父布局给的高度, 超出的部分 (顶部内容) 靠滚动露出
        content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTopViewHeight = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    private boolean contentAtTop() {
        // The content counts as at its top when it can't scroll up any more, or when it doesn't
        // exist.
        return getChildCount() < 3 || !getChildAt(2).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, since mLastY moves only once a drag is taken. A
                // positive dy means the finger moved down.
                float dy = ev.getY() - mLastY;
                if (Math.abs(dy) > mTouchSlop) {
                    boolean topShown = getScrollY() < mTopViewHeight;
                    // 顶部还露着时上滑, 或者内容在最上面时下拉, 都由自己滚
                    if ((topShown && dy < 0) || (dy > 0 && getScrollY() > 0 && contentAtTop())) {
                        mDragging = true;
                        // Resets the reference, so onTouchEvent continues from here without a
                        // jump.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Returning true on down keeps later events coming here when no child takes them.
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // A finger moving up 30 px gives dy -30 and scrolls by +30, hiding more of the top
                // child.
                scrollBy(0, (int) -dy);
                return true;
            default:
                mDragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // With a top child 400 high, 450 becomes 400 and -20 becomes 0; scrollBy passes through
        // here as well.
        super.scrollTo(x, Math.max(0, Math.min(y, mTopViewHeight)));
    }
}
