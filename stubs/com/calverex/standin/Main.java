// Stand-in helper for the device SDK: runs callbacks on the main looper, as the SDK does.
package com.calverex.standin;

import android.os.Handler;
import android.os.Looper;

public final class Main {
    private static Handler handler;

    private Main() {
    }

    public static void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public static synchronized void postDelayed(Runnable runnable, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }
}
