// Stand-in for com.bytedance.sdk.openadsdk.TTAdNative: ad requests, which never fill here.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public static final int NO_AD_FILL = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /** Always answers onError(NO_AD_FILL, "no ad fill") on the main thread. */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        // timeout is ignored and onTimeout never fires, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD_FILL, "no ad fill"));
    }
}
