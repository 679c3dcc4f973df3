/*
 * Holds one boolean flag and two int counters as public, mutable static fields.
 */
package com.calverex.smart.login.base.global;

public final class Constants {

    private Constants() {
    }

    public static boolean enabled = true;
    public static int pendingCount = 0;
    public static int maxRetryCount = 100;
}
