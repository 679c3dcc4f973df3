package com.calverex.stencil.app;

/**
 * App-wide switches: a — keep the last sign-in account in the preferences (debug builds).
 */
public class GlobalConfig {

    public static boolean a = false;
}
