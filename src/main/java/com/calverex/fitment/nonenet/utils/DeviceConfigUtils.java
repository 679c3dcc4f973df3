/*
 * Keeps a process-wide map of device local beans keyed by gateway id, or by MAC when there is no
 * gateway id, and classifies beans by local type. cacheDevices fills the map and isDeviceCached
 * queries it with a key from getDeviceKey.
 */
package com.calverex.fitment.nonenet.utils;

import android.text.TextUtils;

import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceConfigUtils {
    /**
     * Static and shared by all callers; nothing here removes entries, so the map only grows.
     */
    private static Map<String, DeviceLocalBean> deviceCache = new HashMap<>();

    private DeviceConfigUtils() {
    }

    /**
     * The list must be non-null, and each bean in it must be non-null, because getDeviceKey reads
     * it directly.
     */
    public static void cacheDevices(List<DeviceLocalBean> deviceLocalBeans) {
        for (DeviceLocalBean bean : deviceLocalBeans) {
            String key = DeviceConfigUtils.getDeviceKey(bean);
            if (null != key) {
                // The first bean for a key wins; for two beans both with gateway id "A", only the
                // earlier one is stored.
                if (!DeviceConfigUtils.deviceCache.containsKey(key)) {
                    DeviceConfigUtils.deviceCache.put(key, bean);
                }
            }

        }
    }

    /**
     * The gateway id takes precedence over the MAC, and a bean with both empty gets null and is
     * never cached.
     */
    public static String getDeviceKey(DeviceLocalBean deviceLocalBean) {
        if (!TextUtils.isEmpty(deviceLocalBean.getGwId())) {
            return deviceLocalBean.getGwId();
        } else if (!TextUtils.isEmpty(deviceLocalBean.getMac())) {
            return deviceLocalBean.getMac();
        } else {
            return null;
        }
    }

    public static boolean isDeviceCached(String key) {
        return (null != key) && DeviceConfigUtils.deviceCache.containsKey(key);
    }

    /** 0 a gateway, 1 a sub-device on a channel, 2 anything else. */
    public static int getLocalType(DeviceLocalBean deviceLocalBean) {
        // A gateway gives 0 even if its channel is positive; a non-gateway on channel 3 gives 1; a
        // non-gateway on channel 0 gives 2.
        return deviceLocalBean.isGateWay() ? 0 : deviceLocalBean.getChannel() > 0 ? 1 : 2;
    }

    /** Only a sub-device on a channel can be located on the channel page. */
    public static boolean isLocatableType(int localType) {
        return localType == 1;
    }
}
