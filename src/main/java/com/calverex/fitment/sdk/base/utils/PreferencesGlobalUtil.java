/*
 * Stores and reads global boolean flags through ThingSecurityPreferenceGlobalUtil; no state is
 * kept here.
 */
package com.calverex.fitment.sdk.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;

public final class PreferencesGlobalUtil {

    private PreferencesGlobalUtil() {

    }

    @SuppressLint("ThingSharedPreferencesUse")
    public static void init(Context context) {
    }

    public static void setBoolean(String key, boolean value) {
        ThingSecurityPreferenceGlobalUtil.set(key, value);
    }

    public static Boolean getBoolean(String key) {
        return ThingSecurityPreferenceGlobalUtil.getBoolean(key);
    }

}
