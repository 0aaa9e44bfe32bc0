// Stand-in for com.sina.weibo.sdk.auth.sso.SsoHandler (Sina Weibo SDK, not served by any Maven registry).
// Weibo is not on this device: a sign-in answers as the user cancelling (onCancel on the main
// thread). Only a test may set another answer for the next sign-in (setNextResult).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private static Bundle nextResult;

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    /** For tests only: the next sign-in completes with these values (uid, access_token, expires_in...). */
    public static void setNextResult(Bundle values) {
        nextResult = values;
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle result = nextResult;
        nextResult = null;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.onComplete(result);
                } else {
                    listener.onCancel();
                }
            }
        });
    }

    /** Result of the Weibo sign-in activity; none was started here, so nothing is handed on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
