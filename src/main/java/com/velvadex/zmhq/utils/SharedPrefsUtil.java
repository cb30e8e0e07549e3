/*
 * Static helpers over the private SharedPreferences file named zmhq. Overloads read and write
 * String or int values by key, and the getters return the given default when the key is absent.
 */
package com.velvadex.zmhq.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    private static final String NAME = "zmhq";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        // apply writes asynchronously: the new value is visible in memory at once, but a later
        // disk failure is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
