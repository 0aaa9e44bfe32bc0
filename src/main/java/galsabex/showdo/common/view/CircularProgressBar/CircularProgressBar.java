/*
 * A self-animating spinner that takes no progress value. Each frame derives the arc's start angle
 * and sweep only from the milliseconds elapsed since construction. onDraw then schedules the next
 * frame about 16 ms later while both the view and its window are visible. Once a draw finds the
 * view hidden, the loop stops, and onVisibilityChanged restarts it with invalidate() when the view
 * becomes visible again.
 */
package galsabex.showdo.common.view.CircularProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 转圈的加载进度: 一段圆弧绕中心一直旋转, 弧长在 30° 到 270° 之间来回变化. 只在可见时重绘.
 */
public class CircularProgressBar extends View {
    /**
     * Half of one grow-and-shrink cycle in ms: the sweep grows for 1200 ms and then shrinks for
     * 1200 ms.
     */
    private static final long SWEEP_PERIOD = 1200;
    /**
     * Rotation speed. At 0.3 degrees per ms, the arc makes one full turn every 1200 ms.
     */
    private static final float DEGREES_PER_MS = 0.3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long startTime;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#FD4A2E"));
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 40 dp square. resolveSize lets an exact or smaller parent
        // constraint win.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the largest centred square inside the padding, inset by half the stroke width, so
        // the round-capped stroke is not clipped at the edges.
        float half = paint.getStrokeWidth() / 2;
        float side = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - side) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - side) / 2;
        bounds.set(left + half, top + half, left + side - half, top + side - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        float start = (elapsed * DEGREES_PER_MS) % 360;
        // 弧长按三角波在 30° 和 270° 之间变化
        float phase = (elapsed % (2 * SWEEP_PERIOD)) / (float) SWEEP_PERIOD;
        float sweep = 30 + 240 * (phase <= 1 ? phase : 2 - phase);
        canvas.drawArc(bounds, start, sweep, false, paint);
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
