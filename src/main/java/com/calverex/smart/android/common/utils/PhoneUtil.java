/*
 * Returns the device's Settings.Secure ANDROID_ID, or "" when the system has none, so callers
 * never get null.
 */
package com.calverex.smart.android.common.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity.
 */
public class PhoneUtil {

    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
