// Stand-in for com.tencent.mm.sdk.modelpay.PayReq (WeChat Pay, not served by any Maven registry): the
// signed payment request. Sending it through the IWXAPI stand-in pays nothing.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
