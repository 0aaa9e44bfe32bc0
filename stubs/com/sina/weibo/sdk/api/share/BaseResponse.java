// Stand-in for com.sina.weibo.sdk.api.share.BaseResponse (Sina Weibo SDK, not served by any Maven
// registry): the answer to a share, errCode 0 success, 1 cancelled, 2 failed.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}
