// Stand-in for com.bytedance.sdk.openadsdk.TTAdManager: makes ad request objects.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
