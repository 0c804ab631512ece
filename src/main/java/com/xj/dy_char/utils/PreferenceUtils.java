/*
 * Reads and writes strings and booleans in one private preferences file named config. Every call
 * looks the file up by name through the given context.
 */
package com.xj.dy_char.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value settings in the "config" SharedPreferences file. */
public class PreferenceUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background and returns at once. The new value is already
        // visible to reads in this process, so a following getString sees it.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
