// Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction (JsBridge, not served by any Maven registry):
// carries an answer back across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
