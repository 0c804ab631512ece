/*
 * Prefers the system ANDROID_ID. When that is null or empty, it reuses or creates a random
 * hyphen-free UUID saved under device_id in preferences, so later calls return the same value.
 */
package com.xj.dy_char.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** A stable id for this device: ANDROID_ID, else a UUID kept in preferences. */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PreferenceUtils.getString(context, "device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.putString(context, "device_id", id);
        }
        return id;
    }
}
