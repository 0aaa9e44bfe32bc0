// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq (WeChat SDK, not served by any Maven registry): a
// request sent to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Tag the app gives the request, e.g. the current time. */
    public String transaction;
}
