// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK, not served by any Maven registry): keeps one
// Platform object per name, made on first use.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();

    public static void initSDK(Context context) {
        // Only logs, whereas ShareSDK's initSDK loads the app key and platform settings.
        Log.i("app_log", "ShareSDK stand-in: init");
    }

    /** The platform of that name (SinaWeibo.NAME, Wechat.NAME), or null for an unknown name. */
    public static synchronized Platform getPlatform(Context context, String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            Context app = context == null ? null : context.getApplicationContext();
            if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo(app);
            } else if (Wechat.NAME.equals(name)) {
                platform = new Wechat(app);
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
