/*
 * Keeps a process-wide LRU map from device id to icon URL, holding at most 1000 entries. A null or
 * empty id is never stored or looked up and yields null.
 */
package com.calverex.fitment.sdk.nonenet.util;

import android.text.TextUtils;

import androidx.collection.LruCache;

public class DeviceIconCache {
    private LruCache<String, String> iconUrlCache = new LruCache<>(1000);

    public static DeviceIconCache getInstance() {
        return DeviceIconCache.DeviceIconCacheInstanceHolder.instance;
    }

    public String getIcon(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        return iconUrlCache.get(deviceId);
    }

    /**
     * Returns the URL previously stored for this id, or null.
     */
    public String putIcon(String deviceId, String iconUrl) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        return iconUrlCache.put(deviceId, iconUrl);
    }

    /**
     * The instance is created when this holder class is first loaded, on the first getInstance
     * call.
     */
    private static class DeviceIconCacheInstanceHolder {
        public static DeviceIconCache instance = new DeviceIconCache();
    }
}
