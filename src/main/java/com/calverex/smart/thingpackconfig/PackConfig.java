package com.calverex.smart.thingpackconfig;

import android.content.Context;
import android.content.res.Resources;

import com.calverex.smart.api.MicroContext;

/**
 * The app package's configuration: a value is an app resource of the key's name (string or
 * bool), else the caller's default.
 */
public class PackConfig {

    public static String getString(String key, String defaultValue) {
        Context context = MicroContext.getApplication();
        if (context == null) {
            return defaultValue;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? res.getString(id) : defaultValue;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Context context = MicroContext.getApplication();
        if (context == null) {
            return defaultValue;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier(key, "bool", context.getPackageName());
        return id != 0 ? res.getBoolean(id) : defaultValue;
    }
}
