package com.calverex.smart.splash;

import com.calverex.smart.home.sdk.ThingHomeSdk;

/**
 * The one place the start asks whether a user is logged in: the device SDK's user session
 * (ThingHomeSdk.getUserInstance()), or the login that "global_user_event" reported through SplashApp.
 */
public final class SplashSession {

    private static volatile boolean loggedIn;

    private SplashSession() {
    }

    public static boolean isLoggedIn() {
        return loggedIn || ThingHomeSdk.getUserInstance().isLogin();
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }
}
