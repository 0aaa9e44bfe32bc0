/*
 * Wraps one private preferences file with typed getters and setters. It also keeps named string
 * sets that record which keys belong to a group, so a whole group can be removed at once. Every
 * write uses apply, so the new value is readable at once while the disk write happens later.
 */
package galsabex.showdo.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, kept in one SharedPreferences file ("showdo"). Every instance reads and
 * writes the same file, so {@code new ShowDoSharedpreferences()} and
 * {@code ShowDoApplication.getPreferences()} see the same values.
 */
public class ShowDoSharedpreferences {

    public static final String PREFERENCES_NAME = "showdo";

    private final SharedPreferences sp;

    public ShowDoSharedpreferences() {
        // Requires that ShowDoApplication has been created; before then getInstance returns null
        // and this constructor throws.
        this(ShowDoApplication.getInstance());
    }

    public ShowDoSharedpreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * The keys recorded under setKey by saveStringSet, or null when none were recorded. The
     * returned set is a copy.
     */
    public Set<String> getStringSet(String setKey) {
        Set<String> set = sp.getStringSet(setKey, null);
        // Copied because a set returned by SharedPreferences must not be modified, and callers
        // such as saveStringSet add to it.
        return set == null ? null : new HashSet<>(set);
    }

    /**
     * Saves value under key and records key in the set stored under setKey, so that removeSet can
     * later drop every value of that set.
     */
    public synchronized void saveStringSet(String setKey, String key, String value) {
        // Synchronized so two saves to the same set cannot both read the old set and lose one key.
        // Saving the same key twice leaves one entry in the set and replaces the value.
        Set<String> set = getStringSet(setKey);
        if (set == null) {
            set = new HashSet<>();
        }
        set.add(key);
        // The value and the updated set are written in one edit, so they are applied together.
        sp.edit().putString(key, value).putStringSet(setKey, set).apply();
    }

    /** Removes every value recorded under setKey, then the set itself. */
    public synchronized void removeSet(String setKey) {
        Set<String> set = getStringSet(setKey);
        SharedPreferences.Editor editor = sp.edit();
        if (set != null) {
            for (String key : set) {
                editor.remove(key);
            }
        }
        // setKey itself is removed last in the same edit; when no set was recorded, only that
        // removal is queued.
        editor.remove(setKey).apply();
    }
}
