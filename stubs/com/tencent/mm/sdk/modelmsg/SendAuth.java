// Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth (WeChat SDK, not served by any Maven registry).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {

    /** Sign-in request with the asked scope and a state echoed back in the answer. */
    public static class Req extends BaseReq {

        public String scope;
        public String state;
    }

    /** Answer to a sign-in request: on success, the code the app exchanges for a token. */
    public static class Resp extends BaseResp {

        public String code;
        public String state;
    }
}
