// Stand-in for com.tencent.connect.UserInfo (QQ connect SDK, not served by any Maven registry): asks QQ
// for the signed-in user's profile. QQ is not on this device: the answer is the user cancelling
// (IUiListener.onCancel on the main thread), or an error when the session has no open id. Only a
// test may set another answer for the next call (setNextResult).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    private static Object nextResult;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** For tests only: the next profile request completes with this response (e.g. a JSONObject). */
    public static void setNextResult(Object response) {
        nextResult = response;
    }

    public void getUserInfo(final IUiListener listener) {
        final Object result = nextResult;
        nextResult = null;
        final boolean signedIn = token != null && token.getOpenId() != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!signedIn) {
                    listener.onError(new UiError(-1, "no QQ session", null));
                } else if (result != null) {
                    listener.onComplete(result);
                } else {
                    listener.onCancel();
                }
            }
        });
    }
}
