// Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage (Sina Weibo SDK, not served by any Maven registry).
package com.sina.weibo.sdk.api;

/** A Weibo post with text and image. */
public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
