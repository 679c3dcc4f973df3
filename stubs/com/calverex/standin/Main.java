// Stand-in helper for the device SDK: runs callbacks on the main looper, as the SDK does.
package com.calverex.standin;

import android.os.Handler;
import android.os.Looper;

public final class Main {
    private static Handler handler;

    private Main() {
    }

    public static synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}
