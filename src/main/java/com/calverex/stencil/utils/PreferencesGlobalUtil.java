/*
 * Reads and writes strings and booleans in one private SharedPreferences file. The single-letter
 * methods and the named ones lead to the same four operations. It uses the application context
 * given to init, or Wgine's app context if init has not run.
 */
package com.calverex.stencil.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.stencil.app.Wgine;

/**
 * Preferences kept across users (not cleared on logout), over SharedPreferences.
 */
public class PreferencesGlobalUtil {

    private static final String NAME = "thing_global_preferences";
    private static Context context;

    public static void init(Context ctx) {
        // Stores the application context of ctx, not ctx itself.
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences sp() {
        // Falls back to Wgine's context on each call until init has run.
        Context ctx = context != null ? context : Wgine.getAppContext();
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** getBoolean, false when unset. */
    public static boolean a(String key) {
        return getBoolean(key);
    }

    /** getString. */
    public static String c(String key) {
        return getString(key);
    }

    /** set a string. */
    public static void e(String key, String value) {
        set(key, value);
    }

    /** set a boolean. */
    public static void f(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key) {
        // Unset keys read as null here, and getBoolean returns false for them.
        return sp().getString(key, null);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void set(String key, String value) {
        // apply writes to disk in the background. The in-memory value is visible to reads at once.
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}
