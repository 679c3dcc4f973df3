// Stand-in for MMKV (key-value store with a native memory-mapped file, which cannot load here): each ID is one in-memory store kept for the process.
package com.calverex.smart.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static String rootDir;
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized String initialize(Context context) {
        if (rootDir == null) rootDir = context.getFilesDir() + "/mmkv";
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV store = STORES.get(id);
        if (store == null) STORES.put(id, store = new MMKV());
        return store;
    }

    private synchronized <T> T get(String key, T defValue) {
        Object value = values.get(key);
        // A value put with one type and read with another getter throws ClassCastException in this
        // stub, unlike MMKV, which stores encoded bytes and casts nothing.
        return value == null ? defValue : (T) value;
    }

    private synchronized MMKV put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) { return get(key, defValue); }
    public String getString(String key, String defValue) { return get(key, defValue); }
    public int getInt(String key, int defValue) { return get(key, defValue); }
    public long getLong(String key, long defValue) { return get(key, defValue); }
    public MMKV putBoolean(String key, boolean value) { return put(key, value); }
    public MMKV putString(String key, String value) { return put(key, value); }
    public MMKV putInt(String key, int value) { return put(key, value); }
    public MMKV putLong(String key, long value) { return put(key, value); }
}
