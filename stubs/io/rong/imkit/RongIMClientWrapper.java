// Stand-in for io.rong.imkit.RongIMClientWrapper (RongCloud IMKit, not served by any Maven registry):
// the IMKit face of the one local IM connection (io.rong.imlib.RongIMClient stand-in).
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIMClientWrapper {

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public int getTotalUnreadCount() {
        return RongIMClient.getInstance().getTotalUnreadCount();
    }
}
