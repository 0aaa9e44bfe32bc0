// Stand-in for com.tencent.mm.sdk.modelmsg.SendMessageToWX (WeChat SDK, not served by any Maven registry).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

    /** Share request: a message to a chat (WXSceneSession) or to Moments (WXSceneTimeline). */
    public static class Req extends BaseReq {

        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
