/*
 * Keeps a Context only to read the screen width when it turns text into a square QR bitmap.
 */
package galsabex.showdo.common.tool;

import android.content.Context;
import android.graphics.Bitmap;

/** QR codes sized to the screen: a square of 70% of the screen's width. */
public class QRUtil {

    private final Context context;

    public QRUtil(Context context) {
        this.context = context;
    }

    public Bitmap createQRImage(String text) {
        // E.g. a screen 1080 px wide gives 756 for both sides.
        int size = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7f);
        return CreateErWeiMa.createQRImage(text, size, size);
    }
}
