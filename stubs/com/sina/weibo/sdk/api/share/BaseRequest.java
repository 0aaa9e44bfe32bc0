// Stand-in for com.sina.weibo.sdk.api.share.BaseRequest (Sina Weibo SDK, not served by any Maven registry).
package com.sina.weibo.sdk.api.share;

/** A request to the Weibo app, tagged by the app. */
public abstract class BaseRequest {

    public String transaction;
}
