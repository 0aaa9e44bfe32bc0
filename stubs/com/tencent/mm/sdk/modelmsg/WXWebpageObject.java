// Stand-in for com.tencent.mm.sdk.modelmsg.WXWebpageObject (WeChat SDK, not served by any Maven registry).
package com.tencent.mm.sdk.modelmsg;

/** A shared web page. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
