/*
 * A FrameLayout that keeps a checked flag behind the standard Checkable interface. setChecked and
 * toggle change the flag and ask for a drawable-state refresh. onCreateDrawableState then adds
 * state_checked, so selectors on this view, or on children that duplicate parent state, switch to
 * their checked look.
 */
package galsabex.showdo.follow.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可勾选的容器: 勾选状态进入 drawable state (state_checked), 子 view 设了
 * duplicateParentState 后可以跟着变样式.
 */
public class CheckedBox extends FrameLayout implements Checkable {
    /**
     * One-element state set that is merged into the drawable state only while mChecked is true.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;

    public CheckedBox(Context context) {
        super(context);
    }

    public CheckedBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Skipping an unchanged value avoids rebuilding the drawable state for nothing.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks super for one spare slot so that merging state_checked fits into the array it
        // returns.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
