// Stand-in for io.rong.imkit.RongIM (RongCloud IMKit, not served by any Maven registry): init and
// connect of the one local IM connection (io.rong.imlib.RongIMClient stand-in). No server is called.
package io.rong.imkit;

import android.content.Context;
import android.util.Log;

import io.rong.imlib.RongIMClient;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;

    private final RongIMClientWrapper clientWrapper = new RongIMClientWrapper();

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        Log.i("app_log", "RongIM stand-in: init");
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Connects with the chat token; the callback runs on the main thread. */
    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
        return INSTANCE;
    }

    public RongIMClientWrapper getRongIMClient() {
        return clientWrapper;
    }

    /** Disconnects; isReceivePush is kept only by the real SDK's push link, which is absent here. */
    public void disconnect(boolean isReceivePush) {
        RongIMClient.getInstance().disconnect();
    }
}
