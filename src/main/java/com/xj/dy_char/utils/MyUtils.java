/*
 * Formats the current date and reads the app's version code from the package manager.
 */
package com.xj.dy_char.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Small app helpers. */
public class MyUtils {

    /** Today as yyyy-MM-dd in the default time zone. */
    public static String getDate() {
        // Locale.US keeps the digits ASCII whatever the device language. A new formatter on each
        // call avoids sharing a SimpleDateFormat across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The installed versionCode, 0 when unknown. */
    public static int getPackageCode(Context context) {
        try {
            // Any failure, such as the package not being found, returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
