/*
 * Reads the installed package's version code and name through the application context. It returns
 * 0 or an empty string when the package info cannot be read.
 */
package com.xj.dy_char.utils;

import android.content.pm.PackageInfo;

import com.xj.dy_char.global.MyApplication;

/** Version of the installed app, read from PackageManager. */
public class AppUtils {

    public static int getAppVersionCode() {
        PackageInfo info = info();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = info();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Flags 0 asks for no extra info. Any exception, including a missing package or an unset
     * MyApplication.context, yields null.
     */
    private static PackageInfo info() {
        try {
            return MyApplication.context.getPackageManager()
                    .getPackageInfo(MyApplication.context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
