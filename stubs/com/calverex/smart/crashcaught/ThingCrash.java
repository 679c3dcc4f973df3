// Stand-in for the crash catcher (com.calverex.smart.crashcaught.ThingCrash): no native crash
// catching here; the callbacks registered are told of the crash logs handed to onNativeCrash.
package com.calverex.smart.crashcaught;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThingCrash {

    private static final List<ICrashCallback> NATIVE_CALLBACKS = new CopyOnWriteArrayList<>();

    private ThingCrash() {
    }

    public static void registerNativeCrashCallback(ICrashCallback callback) {
        NATIVE_CALLBACKS.add(callback);
    }

    /** A native crash with its log at path, as the catcher reports it. */
    public static void onNativeCrash(String path) {
        for (ICrashCallback callback : NATIVE_CALLBACKS) {
            callback.onResult(path, "native", "");
        }
    }
}
