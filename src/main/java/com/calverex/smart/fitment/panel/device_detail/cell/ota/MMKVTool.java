/*
 * Lazily opens one shared MMKV store under a fixed ID, using double-checked locking on the class.
 * If opening throws, MMKV is initialized with the given context and the store is opened again.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota;

import android.content.Context;

import com.calverex.smart.mmkv.MMKV;

public class MMKVTool {
    /**
     * volatile lets the unlocked null check in getStorage see a fully published store.
     */
    private static volatile MMKV instance;

    public static MMKV getStorage(Context context) {
        if(instance == null){
            synchronized (MMKVTool.class){
                if(instance == null){
                    initStorage(context);
                }
            }
        }
        return instance;
    }

    private static void initStorage(Context context) {
        if (instance == null) {
            // Re-entering the class lock already held by getStorage does not block.
            synchronized (MMKVTool.class) {
                try {
                    instance = MMKV.mmkvWithID("thing_fitment_string");
                } catch (Exception e) {
                    MMKV.initialize(context);
                    instance = MMKV.mmkvWithID("thing_fitment_string");
                }
            }
        }
    }
}
