// Stand-in for com.sina.weibo.sdk.exception.WeiboException (Sina Weibo SDK, not served by any Maven registry).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
