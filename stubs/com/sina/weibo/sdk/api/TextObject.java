// Stand-in for com.sina.weibo.sdk.api.TextObject (Sina Weibo SDK, not served by any Maven registry).
package com.sina.weibo.sdk.api;

/** The text of a Weibo post. */
public class TextObject {

    public String text;
}
