// Stand-in for com.github.lzyzsd.jsbridge.DefaultHandler (JsBridge, not served by any Maven registry):
// takes the page's messages that name no registered handler. It only logs them and gives no answer.
package com.github.lzyzsd.jsbridge;

import android.util.Log;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        // Never calls function, so the page's callback gets no answer; JsBridge's DefaultHandler
        // answers each message with a fixed text.
        Log.i("app_log", "JsBridge: unhandled message " + data);
    }
}
