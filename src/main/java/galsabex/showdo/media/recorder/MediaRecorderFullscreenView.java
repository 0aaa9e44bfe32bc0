/*
 * Recording view for the portrait full-screen page. It swaps the width and height getters of
 * MovieRecorderView and sends the preview-size notice to MediaRecorderFullScreenActivity.
 * initCamera in the base class calls notifyPreviewSize, so this override runs after every camera
 * open.
 */
package galsabex.showdo.media.recorder;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 全屏录制用的 MovieRecorderView: 竖屏铺满, 所以对外的宽高是相机尺寸转 90° 后的值,
 * 预览尺寸确定后通知全屏录制页面.
 */
public class MediaRecorderFullscreenView extends MovieRecorderView {

    public MediaRecorderFullscreenView(Context context) {
        super(context);
    }

    public MediaRecorderFullscreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 竖屏下的高, 即相机预览的宽.
     */
    @Override
    public int getmHeight() {
        // With a 640x480 preview, getmHeight returns 640 and getmWidth returns 480.
        return super.getmWidth();
    }

    /**
     * 竖屏下的宽, 即相机预览的高.
     */
    @Override
    public int getmWidth() {
        return super.getmHeight();
    }

    @Override
    protected void notifyPreviewSize() {
        // In any other host nothing is told to resize the preview.
        if (getContext() instanceof MediaRecorderFullScreenActivity) {
            ((MediaRecorderFullScreenActivity) getContext()).setSurfaceRel();
        }
    }
}
