/*
 * Singleton over one private SharedPreferences file. Each call looks the file up again through
 * AppContextUtil, so AppContextUtil.init must have run first. Each put builds a one-key edit and
 * hands it to write().
 */
package com.ixdadex.im.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own settings (poll cursor, reception, ringing and shake), in SharedPreferences of
 * the application AppContextUtil holds. Writes commit at once when asked, else apply.
 */
public class ImPreferences {
    private static final String NAME = "im_preferences";
    private static final ImPreferences INSTANCE = new ImPreferences();

    public static ImPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextUtil.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * commit writes to disk before returning; apply updates memory at once and writes in the
     * background.
     */
    private static void write(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void putInt(String key, int value, boolean commit) {
        write(prefs().edit().putInt(key, value), commit);
    }

    public void putBoolean(String key, boolean value, boolean commit) {
        write(prefs().edit().putBoolean(key, value), commit);
    }

    public void putString(String key, String value, boolean commit) {
        write(prefs().edit().putString(key, value), commit);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /** -1 when unset. */
    public int getInt(String key) {
        // A stored -1 cannot be told apart from an unset key.
        return prefs().getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /** -1 when unset. */
    public long getLong(String key) {
        // No setter for longs here; a key stored with putInt makes getLong throw
        // ClassCastException.
        return prefs().getLong(key, -1L);
    }

    /** "" when unset. */
    public String getString(String key) {
        // An unset key cannot be told apart from a stored empty string.
        return prefs().getString(key, "");
    }
}
