/*
 * Opens PayResultActivity with flag 0 or 1; paySuccess and payFail differ only in that flag. The
 * order details are not passed, so they must already be in PayConstants.
 */
package galsabex.showdo.pay.common;

import android.content.Context;
import android.content.Intent;

import galsabex.showdo.pay.PayResultActivity;

/** Opens the payment result screen: flag 0 for paid, 1 for not paid. */
public class PayUtils {

    public static void paySuccess(Context context) {
        open(context, 0);
    }

    public static void payFail(Context context) {
        open(context, 1);
    }

    private static void open(Context context, int flag) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }
}
