/*
 * Reads and writes single values in the app-private SharedPreferences file named by xmlName, and
 * each call fetches that file through getPreferences.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in named SharedPreferences files. SPUtils is the same API under another name.
 */
public class SharedPreferenceUtil {

    private static SharedPreferences getPreferences(Context context, String xmlName) {
        // MODE_PRIVATE makes the file readable by this app only. The same name gives the same
        // preferences within the process.
        return context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String xmlName, String key, String defValue) {
        // defValue comes back when the key is absent. A key stored as another type makes getString
        // throw ClassCastException.
        return getPreferences(context, xmlName).getString(key, defValue);
    }

    public static void setStringValue(Context context, String xmlName, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // it already sees the new value.
        getPreferences(context, xmlName).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String xmlName, String key, boolean defValue) {
        return getPreferences(context, xmlName).getBoolean(key, defValue);
    }

    public static void setBooleanValue(Context context, String xmlName, String key, boolean value) {
        getPreferences(context, xmlName).edit().putBoolean(key, value).apply();
    }

    public static void setIntValue(Context context, String xmlName, String key, int value) {
        getPreferences(context, xmlName).edit().putInt(key, value).apply();
    }
}
