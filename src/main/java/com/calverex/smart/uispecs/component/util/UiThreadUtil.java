/*
 * True only when the calling thread runs the main Looper; a thread without a Looper gets false.
 */
package com.calverex.smart.uispecs.component.util;

import android.os.Looper;

/**
 * Main-thread check.
 */
public class UiThreadUtil {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
