/*
 * Wraps each inflated child in a CheckedBox and turns taps on those boxes into check changes and
 * listener callbacks. onFinishInflate swaps every child for a CheckedBox holding it, copying the
 * child's tag and checking the first box. onTouchEvent saves a copy of each ACTION_UP and calls
 * performClick, which finds the box under that point with findChild. Boxes tagged "1" act as a
 * single-choice group. Boxes tagged "2" toggle when the same box is tapped again.
 * hasCheckedposition carries the last tapped position from one click to the next.
 */
package galsabex.showdo.follow.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MulCheckBoxLayout extends LinearLayout {
    /**
     * When null, performClick only checks tag "1" boxes, fires no callback and leaves
     * hasCheckedposition unchanged.
     */
    private OnChildViewClickListener mListener;
    /**
     * Copy of the latest ACTION_UP event; performClick reads its coordinates once and then clears
     * it.
     */
    private MotionEvent mMotionEvent;
    private Context mContext;
    /**
     * Starts at 0 to match the first box, which is checked at inflate time; a tag "2" tap toggles
     * only when it equals the tapped position.
     */
    private int hasCheckedposition=0;

    public MulCheckBoxLayout(Context context) {
        this(context, null);
    }

    public MulCheckBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MulCheckBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        mContext = context;
    }

    // 把每个 child view 包进一个 CheckedBox
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // removeView followed by addViewInLayout at the same index keeps the child count and order
        // unchanged, so x keeps walking the original children.
        for (int x = 0; x < getChildCount(); x++) {
            View childView = getChildAt(x);
            // The child takes its drawable state from the wrapper, so its look follows the box's
            // checked state; direct TextView children of a ViewGroup child do the same.
            childView.setDuplicateParentStateEnabled(true);
            if (childView instanceof ViewGroup) {
                ViewGroup view = (ViewGroup) childView;
                for (int i = 0; i < view.getChildCount(); i++) {
                    if (view.getChildAt(i) instanceof TextView) {
                        view.getChildAt(i).setDuplicateParentStateEnabled(true);
                    }
                }
            }
            CheckedBox checkedBox = new CheckedBox(mContext);
            // The tag is copied because performClick reads "1" and "2" from the wrapper, not from
            // the wrapped child.
            checkedBox.setTag(childView.getTag());
            removeView(childView);
            // The box takes the child's layout params, so it fills the slot the child held in this
            // LinearLayout.
            addViewInLayout(checkedBox, x, childView.getLayoutParams());
            checkedBox.addView(childView);
            if (x == 0) {
                checkedBox.setChecked(true);
            }
        }
    }

    // 可以设置 OnChildViewClickListener
    public void setOnChildViewClickListener(OnChildViewClickListener l) {
        this.mListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The event is copied with obtain because the framework may recycle the passed
            // instance after dispatch, while performClick still needs its coordinates.
            mMotionEvent = MotionEvent.obtain(event);
            performClick();
        }
        return super.onTouchEvent(event);
    }

    private int findPosByView(View view) {
        final int childCount = getChildCount();
        int position = -1;
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (view == v) {
                position = i;
                break;
            }
        }
        return position;
    }

    public static final int SAME_TAB=0;
    public static final int DIFFERENT_TAB=1;


    @Override
    public boolean performClick() {
        // A performClick with no stored touch, such as a programmatic click, skips all selection
        // logic and only runs the default click handling.
        if (mMotionEvent != null) {
            int x = (int) mMotionEvent.getX();
            int y = (int) mMotionEvent.getY();
            // Cleared so that a later click without a touch cannot reuse these coordinates.
            mMotionEvent = null;
            CheckedBox child = findChild(x, y);
            if (null != child) {
                int position = findPosByView(child);
                // The cast expects every child to be a CheckedBox, as onFinishInflate leaves them;
                // this loop unchecks every other tag "1" box and never touches tag "2" boxes.
                for (int i = 0; i < getChildCount(); i++) {
                    CheckedBox childAt = (CheckedBox) getChildAt(i);
                    if (i!=position&&"1".equals(childAt.getTag())) {
                        childAt.setChecked(false);
                    }
                }
                if (null != mListener) {
                    //第一个是联动 第二个是分离
                    if("1".equals(child.getTag())) {
                        // Tapping a tag "1" box that is already checked changes nothing and fires
                        // no callback.
                        if(!child.isChecked()){
                            child.setChecked(true);
                            Log.i("ldfjlfkjls","不同切换true");
                            mListener.click(child, position, true,DIFFERENT_TAB);
                        }
                    }else if("2".equals(child.getTag())){
                        // Example: after taps on positions 1 and then 2, a tap on tag "2" box 2
                        // toggles it and reports SAME_TAB; a tap arriving from another position
                        // reports its current state with DIFFERENT_TAB and does not toggle.
                        if(hasCheckedposition==position){
                            child.setChecked(!child.isChecked());
                            if(child.isChecked()){
                                Log.i("ldfjlfkjls","相同点击true");
                                mListener.click(child, position, true,SAME_TAB);
                            }else{
                                Log.i("ldfjlfkjls","相同点击false");
                                mListener.click(child, position, false,SAME_TAB);
                            }
                        }else{
                            Log.i("ldfjlfkjls","不同切换"+child.isChecked());
                            mListener.click(child, position, child.isChecked(),DIFFERENT_TAB);
                        }
                    }
                    hasCheckedposition=position;
                } else if ("1".equals(child.getTag())) {
                    child.setChecked(true);
                }
            }
        }
        return super.performClick();
    }


    // 根据坐标找到对应的 CheckedBox
    private CheckedBox findChild(int x, int y) {
        final int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            CheckedBox childAt = (CheckedBox) getChildAt(i);
            if (childAt.getVisibility() == View.GONE) {
                continue;
            }
            Rect outRect = new Rect();
            childAt.getHitRect(outRect);
            if (outRect.contains(x, y)) {
                return childAt;
            }
        }
        return null;
    }

    public interface OnChildViewClickListener {
        void click(CheckedBox check,int position, boolean isChecked,int flag);
    }

}
