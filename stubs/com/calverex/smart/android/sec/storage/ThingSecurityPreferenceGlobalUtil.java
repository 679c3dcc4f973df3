// Stand-in for the device SDK's ThingSecurityPreferenceGlobalUtil (outside code, members as the app calls them).
package com.calverex.smart.android.sec.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.standin.Sdk;

/** The SDK's secure global preferences: a private SharedPreferences file here. */
public class ThingSecurityPreferenceGlobalUtil {
    private static SharedPreferences prefs() {
        return Sdk.application().getSharedPreferences("thing_sdk_secure_global", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
