// Stand-in for com.tencent.mm.sdk.openapi.IWXAPIEventHandler (WeChat SDK, not served by any Maven
// registry): what IWXAPI.handleIntent hands a request from WeChat or an answer of WeChat to.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
