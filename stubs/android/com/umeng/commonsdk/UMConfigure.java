// Stand-in for the Umeng analytics SDK's UMConfigure: the served SDK's bytecode fails the JVM's verifier.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    /**
     * Only logs here; the Umeng SDK initialises analytics.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) Log.i("UMConfigure", "init, device type " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
