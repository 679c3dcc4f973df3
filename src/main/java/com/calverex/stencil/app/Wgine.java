package com.calverex.stencil.app;

import android.content.Context;

/**
 * App-wide values: the app context (set by the Application, or found from the running process),
 * the client id, the app version and the server environment.
 */
public class Wgine {

    /** The application context. */
    public static Context a;
    /** The client id the app is registered under. */
    public static String b = "";
    /** The app version name. */
    public static String d = "";

    private static ApiConfig.EnvConfig env = ApiConfig.EnvConfig.ONLINE;

    public static ApiConfig.EnvConfig getEnv() {
        return env;
    }

    public static void setEnv(ApiConfig.EnvConfig envConfig) {
        env = envConfig;
    }

    /** The application context: the one set in {@link #a}, else the running process's Application. */
    public static Context getAppContext() {
        if (a == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    a = ((Context) app).getApplicationContext();
                }
            } catch (ReflectiveOperationException ignored) {
                // not in an Android process
            }
        }
        return a;
    }
}
