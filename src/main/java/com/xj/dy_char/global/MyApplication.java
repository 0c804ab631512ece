/*
 * Holds app-wide state in static fields. onCreate stores the context and restores the saved login
 * token, getDaoSession lazily opens the local database with that context, and getToken hashes text
 * into a hex MD5 string. getDaoSession relies on context, so it must not run before onCreate.
 */
package com.xj.dy_char.global;

import android.app.Application;
import android.content.Context;

import com.xj.dy_char.database.greenDao.db.DaoMaster;
import com.xj.dy_char.database.greenDao.db.DaoSession;
import com.xj.dy_char.utils.PreferenceUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Application: shared login/VIP state and the greenDAO session. */
public class MyApplication extends Application {
    public static Context context;
    /** Login token; "" when logged out. */
    public static String access_token = "";
    /** 1 when the user is a VIP. */
    public static int isVip = 0;
    /** 1 when the pay switch is on (VIP gates apply). */
    public static int openVip = 1;
    public static boolean isOpenAd;

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        daoSession = null;
        access_token = PreferenceUtils.getString(this, "token", "");
        // Keeps the field non-null even if the stored value comes back null.
        if (access_token == null) {
            access_token = "";
        }
    }

    public static boolean getVip() {
        return isVip == 1;
    }

    public static boolean getOpenVip() {
        return openVip == 1;
    }

    /** Lowercase hex MD5 of the text. */
    public static String getToken(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0 to 255, so each byte prints as exactly two hex digits: byte -1
                // becomes 255, written "ff". The 16-byte digest therefore yields 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Session of the history/collect database, opened on first use. */
    public static synchronized DaoSession getDaoSession() {
        // The synchronized check means concurrent first calls open the database only once; the
        // DevOpenHelper drops all data if the schema version changes.
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "dy_char.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
