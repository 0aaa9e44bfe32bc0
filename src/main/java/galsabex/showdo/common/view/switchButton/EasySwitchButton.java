/*
 * Keeps its whole state in the public isOpened field: onClick flips it and calls invalidate, and
 * onDraw reads it to pick the track color and the knob's end. Writing isOpened from outside shows
 * at the next draw. The view is its own click listener, so another setOnClickListener call takes
 * the toggling away.
 */
package galsabex.showdo.common.view.switchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮: 点一下在开和关之间切换, isOpened 是当前状态. 开时轨道为红色, 圆钮在右; 关时为灰色, 圆钮在左.
 */
public class EasySwitchButton extends View implements View.OnClickListener {
    public boolean isOpened = false;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public EasySwitchButton(Context context) {
        this(context, null);
    }

    public EasySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        isOpened = !isOpened;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp; at density 2.0 that is 100 by 60 px, which resolveSize keeps
        // unless the parent gives an exact size or a smaller limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height, so the rounded track ends are semicircles and the knob center
        // sits one radius in from the chosen end; for h = 60 the knob radius is 30 - 4.8 = 25.2.
        float radius = h / 2;
        track.set(left, top, left + w, top + h);
        paint.setColor(isOpened ? Color.parseColor("#FD4A2E") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = h * 0.08f;
        float cx = isOpened ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - inset, paint);
    }
}
