// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI (WeChat SDK, not served by any Maven registry).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands the request to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** API level of the installed WeChat app, 0 when none is installed. */
    int getWXAppSupportAPI();

    /** Hands the WeChat answer an intent carries to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
