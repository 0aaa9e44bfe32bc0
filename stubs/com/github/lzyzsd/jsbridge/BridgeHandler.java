// Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler (JsBridge, not served by any Maven registry): a
// Java handler that the page's JavaScript calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /** data is what the page sent; function, when the page wants an answer, takes it back. */
    void handler(String data, CallBackFunction function);
}
