/*
 * Stores and reads single string, boolean, int and long values by key in one private
 * SharedPreferences file named thing_preferences. Every call opens that file from the app context
 * through sp(), and each setter or remove edits it and applies the change at once.
 */
package com.calverex.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.stencil.app.Wgine;

/**
 * The app's (user-scoped) preferences over SharedPreferences.
 */
public class PreferencesUtil {

    private static final String NAME = "thing_preferences";

    private static SharedPreferences sp() {
        Context context = Wgine.getAppContext();
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory values immediately and writes the file in the background, so a
     * following get already sees the new value.
     */
    public static void set(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void set(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * Returns null when the key is absent; reading a key that was stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
