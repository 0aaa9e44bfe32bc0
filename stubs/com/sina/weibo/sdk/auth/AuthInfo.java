// Stand-in for com.sina.weibo.sdk.auth.AuthInfo (Sina Weibo SDK, not served by any Maven registry).
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app key, redirect url and scope of a Weibo sign-in. */
public class AuthInfo {

    /**
     * Keeps none of its arguments, unlike the SDK, which stores them.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
