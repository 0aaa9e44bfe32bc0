// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView (JsBridge, not served by any Maven registry): a
// WebView whose pages and the app call each other's handlers by name. Each loaded page gets a
// window.WebViewJavascriptBridge object with callHandler(name, data, callback), send(data, callback),
// registerHandler(name, fn) and init(fn); it talks to Java through the JavaScript interface
// "ShowDoBridgeNative".
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String NATIVE_NAME = "ShowDoBridgeNative";

    private static final String SHIM = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var n=window." + NATIVE_NAME + ",cbs={},hs={},seq=0,def=null;"
            + "function s(d){return (d===undefined||d===null)?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++seq);cbs[id]=cb;}n.invoke(name||'',s(data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "init:function(fn){def=fn;},"
            + "_answer:function(id,resp){var cb=cbs[id];delete cbs[id];if(cb){cb(resp);}},"
            + "_call:function(name,data,id){var h=hs[name]||def;if(!h){n.answer(id,null);return;}"
            + "h(data,function(r){n.answer(id,s(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> answers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long callSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient());
    }

    /** The page calls handler by name through WebViewJavascriptBridge.callHandler. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Takes the page's messages that name no registered handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler registered under handlerName; callBack (may be null) gets its answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_" + (++callSeq);
            answers.put(id, callBack);
        }
        // Before onPageFinished has injected the bridge the guard drops the call and any callBack
        // stays in answers unanswered, whereas JsBridge queues calls made before the page has
        // loaded and sends them once it has.
        runJs("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._call(" + JSONObject.quote(handlerName)
                + "," + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(id) + ");");
    }

    /**
     * A message from the page: to the handler of that name, else the default handler. Runs on the
     * main thread.
     */
    public void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        CallBackFunction function = new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (callbackId == null || callbackId.length() == 0) {
                    return;
                }
                runJs("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId)
                        + "," + (answer == null ? "null" : JSONObject.quote(answer)) + ");");
            }
        };
        handler.handler(data, function);
    }

    private void runJs(String js) {
        evaluateJavascript(js, null);
    }

    /** Puts the bridge object into each page once it has loaded. */
    protected class BridgeWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            runJs(SHIM);
        }
    }

    /** The JavaScript interface; its calls come on a background thread and go on to the main one. */
    private class NativeSide {

        @JavascriptInterface
        public void invoke(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void answer(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction function = answers.remove(callbackId);
                    if (function != null) {
                        function.onCallBack(data);
                    }
                }
            });
        }
    }
}
