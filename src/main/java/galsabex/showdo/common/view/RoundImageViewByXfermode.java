/*
 * Draws the image as a circle. onDraw paints the normal ImageView output into an offscreen layer,
 * then draws a cached circular mask bitmap over it with a DST_IN transfer mode, which clears
 * everything outside the circle. The mask is built on first draw for the current size and dropped
 * whenever the size changes.
 */
package galsabex.showdo.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: 图片照常画进一个图层, 再用 DST_IN 的 Xfermode 盖上一个圆形遮罩, 圆外的部分被去掉.
 * 图片默认按 CENTER_CROP 铺满.
 */
public class RoundImageViewByXfermode extends ImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap maskBitmap;

    public RoundImageViewByXfermode(Context context) {
        this(context, null);
    }

    public RoundImageViewByXfermode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps the image's pixels only where the mask is opaque, and the mask is opaque
        // only inside the circle.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // A scaleType set in the layout's android attributes is kept; otherwise the image defaults
        // to CENTER_CROP so it fills the circle.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask depends on the view size, so it is dropped here and rebuilt at the new size on
        // the next draw.
        maskBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no size or no drawable there is nothing to mask, so the normal drawing runs.
        if (width <= 0 || height <= 0 || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        // The offscreen layer confines DST_IN to the image pixels; without it, the mask would also
        // erase whatever was already drawn behind the view.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        if (maskBitmap == null) {
            maskBitmap = createMask(width, height);
        }
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }

    private Bitmap createMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The diameter is the shorter side: a 200x100 view gets a circle of radius 50 centred at
        // (100, 50).
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        return mask;
    }
}
