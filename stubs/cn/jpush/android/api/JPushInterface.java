// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served by any Maven registry). It
// keeps what the app registers (alias, stopped or not) in this process; no push server is called,
// so no registration id is ever assigned and no message arrives unless a test broadcasts one with
// the ACTION_ and EXTRA_ names below.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Keeps calls in two static fields only: init just logs, setAlias stores the alias without sending
 * it, and stopPush or resumePush flips a flag, whereas JPush's init connects to its push service.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    private static boolean stopped;
    private static String alias;

    public static void init(Context context) {
        Log.i("app_log", "JPush stand-in: init");
    }

    /** Keeps the alias (the user id, or "" after logout); sequence names the request. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** The alias the app set last (tests read it). */
    public static String getAlias() {
        return alias;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
