// Stand-in for com.sina.weibo.sdk.auth.WeiboAuthListener (Sina Weibo SDK, not served by any Maven
// registry): the answer of a Weibo sign-in (implemented by the app's weibo.AuthListener).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    /** Signed in; values holds uid, access_token, expires_in... (see Oauth2AccessToken.parseAccessToken). */
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
