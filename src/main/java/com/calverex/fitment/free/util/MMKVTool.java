/*
 * Lazily creates one process-wide MMKV store with the ID "thing_fitment_string" and returns it on
 * every later call.
 */
package com.calverex.fitment.free.util;

import android.content.Context;

import com.calverex.smart.mmkv.MMKV;

public class MMKVTool {

    /**
     * Declared volatile so the unlocked null check in getMMKV sees a fully published instance.
     */
    private static volatile MMKV mmkvInstance;

    public static MMKV getMMKV(Context context) {
        // Double-checked locking means only the first caller pays for the lock. Later calls return
        // the cached instance, and their context argument is unused.
        if (mmkvInstance == null) {
            synchronized (MMKVTool.class) {
                if (mmkvInstance == null) {
                    initMMKV(context);
                }
            }
        }
        return mmkvInstance;
    }

    private static void initMMKV(Context context) {
        if (mmkvInstance == null) {
            synchronized (MMKVTool.class) {
                try {
                    // If opening the store throws, MMKV is initialized with the given context and
                    // the open is retried once. A second failure propagates to the caller of
                    // getMMKV.
                    mmkvInstance = MMKV.mmkvWithID("thing_fitment_string");
                } catch (Exception e) {
                    MMKV.initialize(context);
                    mmkvInstance = MMKV.mmkvWithID("thing_fitment_string");
                }
            }
        }
    }

}
