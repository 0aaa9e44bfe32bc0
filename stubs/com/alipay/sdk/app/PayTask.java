// Stand-in for com.alipay.sdk.app.PayTask (Alipay payment SDK, not served by any Maven registry the
// build uses). No payment is made: payV2 answers as the user leaving the payment unpaid
// (resultStatus "6001"). Only a test may set another answer for the next payment.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus of the next payment ("9000" paid, "4000" failed, "6001" cancelled). */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** Pays the order string; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once without any payment screen or network call, unlike Alipay's payV2, which
        // blocks until the user finishes paying.
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        Log.i("app_log", "Alipay stand-in: " + orderInfo + " -> " + status);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
