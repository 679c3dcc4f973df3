// Stand-in for the device SDK's StorageHelper (outside code, members as the app calls them).
package com.calverex.smart.android.base.database;

import android.content.Context;

import com.calverex.standin.Sdk;

/** The SDK's key-value store. */
public class StorageHelper {
    public static String getStringValue(String key, String def) {
        return Sdk.application().getSharedPreferences("thing_sdk_storage", Context.MODE_PRIVATE).getString(key, def);
    }

    public static void setStringValue(String key, String value) {
        Sdk.application().getSharedPreferences("thing_sdk_storage", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
