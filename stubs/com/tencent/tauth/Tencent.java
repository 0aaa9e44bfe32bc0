// Stand-in for com.tencent.tauth.Tencent (QQ connect SDK, not served by any Maven registry). QQ is not
// on this device: every sign-in and share answers as the user cancelling (IUiListener.onCancel on
// the main thread). Only a test may set another answer for the next call (setNextResult /
// setNextError).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    private static Object nextResult;
    private static UiError nextError;

    private String appId;
    private String openId;
    private String accessToken;

    public static Tencent createInstance(String appId, Context context) {
        Tencent tencent = new Tencent();
        tencent.appId = appId;
        return tencent;
    }

    /** For tests only: the next sign-in or share completes with this response (e.g. a JSONObject). */
    public static void setNextResult(Object response) {
        nextResult = response;
        nextError = null;
    }

    /** For tests only: the next sign-in or share fails with this error. */
    public static void setNextError(UiError error) {
        nextError = error;
        nextResult = null;
    }

    /** True once a sign-in gave an open id and token. */
    public boolean isSessionValid() {
        return openId != null && accessToken != null;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn: seconds from now, as QQ's sign-in answer gives it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is ignored in this stub, so a session set here never runs out; the QQ SDK
        // keeps the expiry it gives and stops calling the session valid after it.
        this.accessToken = accessToken;
    }

    public QQToken getQQToken() {
        return new QQToken(appId, openId, accessToken);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        answer(listener, true);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, false);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, false);
    }

    /** Result of a QQ activity; none was started here, so nothing is handed on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Result data of a QQ activity; none was started here, so nothing is handed on. */
    public static void handleResultData(Intent data, IUiListener listener) {
    }

    private void answer(final IUiListener listener, final boolean login) {
        final Object result = nextResult;
        final UiError error = nextError;
        nextResult = null;
        nextError = null;
        if (login && result instanceof JSONObject) {
            JSONObject json = (JSONObject) result;
            openId = json.optString("openid", null);
            accessToken = json.optString("access_token", null);
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.onComplete(result);
                } else if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onCancel();
                }
            }
        });
    }
}
