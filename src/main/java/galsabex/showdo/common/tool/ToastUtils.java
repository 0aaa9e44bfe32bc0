/*
 * Shows a text toast from any code by passing the application instance to ShowDoTools as the
 * context, so callers need no Context of their own.
 */
package galsabex.showdo.common.tool;

import galsabex.showdo.common.ShowDoApplication;

/** A toast from anywhere, through the application context. */
public class ToastUtils {

    public static void show(String text) {
        ShowDoTools.showTextToast(ShowDoApplication.getInstance(), text);
    }
}
