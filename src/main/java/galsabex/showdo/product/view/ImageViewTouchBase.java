/*
 * Draws its image through mDisplayMatrix, which is mBaseMatrix (fitting the image to the view)
 * followed by mSuppMatrix (zoom and pan). The base matrix is rebuilt when the image, the view size
 * or the display type changes. Every change to either matrix ends in applyMatrix, which pulls the
 * edges back into view and writes the final matrix to the ImageView. With DisplayType.NONE both
 * steps return at once.
 */
package galsabex.showdo.product.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 用矩阵显示图片的 ImageView: 基础矩阵按 DisplayType 摆放图片 (FIT_TO_SCREEN: 等比缩放到 view 内居中),
 * 再叠加一个缩放/平移矩阵 (由子类的手势改变). 缩放比例相对于基础矩阵, 1 为原始适配大小.
 */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        /** 不处理, 按 ImageView 自己的 scaleType 显示 */
        NONE,
        /** 等比缩放到 view 内并居中 */
        FIT_TO_SCREEN
    }

    /**
     * Fit-to-view transform; it is reset and rebuilt here, never edited by gestures.
     */
    protected final Matrix mBaseMatrix = new Matrix();
    /**
     * Zoom and pan on top of the base; its X scale is what getScale reports.
     */
    protected final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    /**
     * Scratch buffer reused by getScale, so no new array is made per call.
     */
    private final float[] mMatrixValues = new float[9];
    private DisplayType mDisplayType = DisplayType.NONE;

    public ImageViewTouchBase(Context context) {
        super(context);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        // Any zoom is dropped on every type change.
        mSuppMatrix.reset();
        if (type == DisplayType.NONE) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setScaleType(ScaleType.MATRIX);
            updateBaseMatrix();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView 的构造函数里也会调到这里, 那时字段还没初始化
        if (mSuppMatrix != null) {
            // A new image starts unzoomed and is fitted again.
            mSuppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // Before layout the size is 0, so fitting waits for onSizeChanged.
        if (mDisplayType != DisplayType.FIT_TO_SCREEN || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        mBaseMatrix.reset();
        if (dw > 0 && dh > 0) {
            // Example: a 400x200 image in a 1000x800 area scales by 2.5 to 1000x500 and is centred
            // 150 down. A drawable without an intrinsic size leaves the base as identity.
            mBaseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, viewWidth, viewHeight),
                    Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * 相对于基础矩阵的缩放比例.
     */
    protected float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // Assumes no rotation or skew, so the X scale entry is the scale.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    /**
     * 把叠加矩阵合到基础矩阵上显示, 并把图片限制在不留空的范围内 (小于 view 时居中).
     */
    protected void applyMatrix() {
        if (mDisplayType != DisplayType.FIT_TO_SCREEN) {
            return;
        }
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDisplayMatrix.mapRect(rect);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // When the image is narrower than the view, it is centred: a view of 1000, width 800
            // and left 0 give dx 100. When it is wider, any gap at the left or right edge is
            // closed.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            if (dx != 0 || dy != 0) {
                // The correction is written into mSuppMatrix so it persists into the next gesture,
                // and then the display matrix is rebuilt.
                mSuppMatrix.postTranslate(dx, dy);
                mDisplayMatrix.set(mBaseMatrix);
                mDisplayMatrix.postConcat(mSuppMatrix);
            }
        }
        setImageMatrix(mDisplayMatrix);
    }
}
