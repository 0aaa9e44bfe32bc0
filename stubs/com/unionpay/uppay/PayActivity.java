// Stand-in for com.unionpay.uppay.PayActivity (UnionPay payment SDK, not served by any Maven registry).
// No payment is made: it finishes at once with the result extra "pay_result" = "cancel" (unpaid).
// Only a test may set another answer for the next payment (setNextResult("success"/"fail")).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class PayActivity extends Activity {

    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_PAY_RESULT = "pay_result";

    private static String nextResult;

    /** For tests only: the answer of the next payment ("success", "fail" or "cancel"). */
    public static void setNextResult(String payResult) {
        nextResult = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult == null ? "cancel" : nextResult;
        nextResult = null;
        Log.i("app_log", "UnionPay stand-in: tn " + getIntent().getStringExtra(EXTRA_TN) + " -> " + result);
        Intent data = new Intent();
        data.putExtra(EXTRA_PAY_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
