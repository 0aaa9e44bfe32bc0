// Stand-in for com.unionpay.UPPayAssistEx (UnionPay payment SDK, not served by any Maven registry).
// It opens the payment activity (com.unionpay.uppay.PayActivity stand-in) for a result; that
// activity answers unpaid ("cancel") unless a test set another answer.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /** Request code of the payment activity, as the caller's onActivityResult sees it. */
    public static final int REQUEST_CODE = 10;

    /** Pays the transaction number tn in mode ("00" = production). */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return startPayByJAR(context, PayActivity.class, spId, sysProvider, tn, mode);
    }

    /** As startPay, with the payment activity class given. */
    public static int startPayByJAR(Context context, Class<?> payActivityClass, String spId, String sysProvider,
                                    String tn, String mode) {
        Intent intent = new Intent(context, payActivityClass);
        intent.putExtra(PayActivity.EXTRA_TN, tn);
        intent.putExtra(PayActivity.EXTRA_MODE, mode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return 0;
    }
}
