package com.calverex.smart.splash;

/**
 * The one place the start asks whether a user is logged in.
 *
 * JOIN POINT (user session): isLoggedIn() is to answer from the stand-ins' user session,
 * ThingHomeSdk.getUserInstance().isLogin() in stubs/, once stubs/ holds it. Until then it answers
 * from the state that "global_user_event" sets through SplashApp (nothing logged in at start).
 */
public final class SplashSession {

    private static volatile boolean loggedIn;

    private SplashSession() {
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }
}
