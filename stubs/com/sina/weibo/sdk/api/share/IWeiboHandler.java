// Stand-in for com.sina.weibo.sdk.api.share.IWeiboHandler (Sina Weibo SDK, not served by any Maven registry).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    /** Gets the answer to a share request. */
    interface Response {

        void onResponse(BaseResponse baseResponse);
    }
}
