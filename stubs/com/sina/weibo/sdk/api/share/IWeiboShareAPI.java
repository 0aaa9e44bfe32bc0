// Stand-in for com.sina.weibo.sdk.api.share.IWeiboShareAPI (Sina Weibo SDK, not served by any Maven registry).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {

    boolean registerApp();

    /** Sends the share; its answer comes back in an Intent for handleWeiboResponse. */
    boolean sendRequest(Activity activity, BaseRequest request);

    /** Hands the answer an Intent carries to the handler; false when it carries none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
