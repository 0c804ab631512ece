/*
 * Initialises the ad SDK once per process and hands back its manager. get reads sInit and, when it
 * is false, calls init with the application context before asking TTAdSdk for the manager. init is
 * synchronized and checks sInit again, so callers racing on first use run TTAdSdk.init only once.
 */
package com.xj.dy_char.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Initialises the ad SDK once and hands out its manager. */
public class TTAdManagerHolder {
    /**
     * Set only after TTAdSdk.init returns, so if that call throws, the flag stays false and the
     * next get tries again.
     */
    private static boolean sInit;

    /** The ad manager; initialises the SDK first if that has not happened yet. */
    public static TTAdManager get() {
        if (!sInit) {
            init(MyApplication.context);
        }
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_AD_APP_ID")
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build());
        sInit = true;
    }
}
