// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp (WeChat SDK, not served by any Maven registry): the
// WeChat app's answer to a request, handed to the app's wxapi.WXEntryActivity.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        /**
         * Only two codes are defined in this stub; the WeChat SDK also has others, such as
         * ERR_AUTH_DENIED.
         */
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
