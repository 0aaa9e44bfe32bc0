/*
 * Plain holder pairing a label and click listener with enabled and disabled bitmaps.
 */
package galsabex.showdo.cn.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {

    public Bitmap enableLogo;
    public String label;
    public Bitmap disableLogo;
    public View.OnClickListener listener;
}
