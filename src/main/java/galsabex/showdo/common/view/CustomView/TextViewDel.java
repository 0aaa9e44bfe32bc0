/*
 * Draws a one-dp horizontal line through the middle of the view's height over the text span. It
 * measures the text width with the view's own paint and shifts the line's start by the horizontal
 * gravity so the line covers only the text. The line colour is either a fixed colour set once
 * through setLineColor or, until then, re-read from the current text colour on every draw.
 */
package galsabex.showdo.common.view.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带删除线的文字 (原价): 在文字高度的中间横画一条线, 线的颜色用 setLineColor 设置 (颜色资源 id),
 * 没设置时和文字同色.
 */
public class TextViewDel extends TextView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasLineColor = false;

    public TextViewDel(Context context) {
        super(context);
        init();
    }

    public TextViewDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The stroke width is one dp converted to pixels; at density 2 the line is 2px thick.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * @param colorResId 颜色资源 id, 如 R.color.red_1_9
     */
    public void setLineColor(int colorResId) {
        // Once a colour is set, hasLineColor stops onDraw from overwriting it with the text
        // colour.
        linePaint.setColor(getResources().getColor(colorResId));
        hasLineColor = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty text draws no line at all.
        if (getText() == null || getText().length() == 0) {
            return;
        }
        // Re-reading the colour each draw keeps the line in step with colour-state changes such as
        // pressed or disabled text colours.
        if (!hasLineColor) {
            linePaint.setColor(getCurrentTextColor());
        }
        // The whole string is measured as one line, so wrapped or overlong text is limited by the
        // clamp on the right edge below.
        float textWidth = getPaint().measureText(getText().toString());
        int contentWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float left = getCompoundPaddingLeft();
        int horizontal = getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
        // Centred text starts half the spare width in; with 200px of content and 120px of text,
        // left moves 40px. Math.max keeps wider text from starting left of the padding.
        if (horizontal == android.view.Gravity.CENTER_HORIZONTAL) {
            left += Math.max(0, (contentWidth - textWidth) / 2);
        } else if (horizontal == android.view.Gravity.RIGHT || horizontal == android.view.Gravity.END) {
            // Right-aligned text starts after all the spare width; the same 200/120 example moves
            // left by 80px.
            left += Math.max(0, contentWidth - textWidth);
        }
        // Keeps the line from running past the right padding when the text is wider than the
        // content area.
        float right = Math.min(left + textWidth, getWidth() - getCompoundPaddingRight());
        // The line sits at half the view height, not at the text baseline.
        float y = getHeight() / 2f;
        canvas.drawLine(left, y, right, y, linePaint);
    }
}
