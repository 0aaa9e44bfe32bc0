/*
 * Saves a Weibo OAuth token in a private SharedPreferences file and rebuilds it on demand.
 * writeAccessToken stores uid, token, refresh token and expiry time under fixed keys, and
 * readAccessToken reads the same keys back, so the key strings in both methods must stay in step.
 */
package galsabex.showdo.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存/读取微博授权的 AccessToken
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "showdo_weibo_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // A null context or token is silently ignored, and any token stored earlier stays in
        // place.
        if (context == null || token == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putString("refresh_token", token.getRefreshToken());
        editor.putLong("expires_time", token.getExpiresTime());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a readAccessToken right after this already sees the new values.
        editor.apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        // Never returns null: with no context, or with nothing stored, the token has empty strings
        // and an expiry time of 0.
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (context == null) {
            return token;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        token.setRefreshToken(pref.getString("refresh_token", ""));
        token.setExpiresTime(pref.getLong("expires_time", 0));
        return token;
    }
}
