/*
 * Static shortcuts that build a new ShowDoSharedpreferences from the given Context on every call,
 * then read or write one boolean value by key through it.
 */
package galsabex.showdo.common.tool;

import android.content.Context;

import galsabex.showdo.common.ShowDoSharedpreferences;

/** Context-taking shortcuts to the app's settings. */
public class PreferencesUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return new ShowDoSharedpreferences(context).getBooleanValue(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        new ShowDoSharedpreferences(context).saveBoolean(key, value);
    }
}
