package com.calverex.smart.panel.common;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;

/** The reduced device information a panel gets while the "demotion" switches are on. */
public class DeviceInfoWrapUtils {

    /** A switch of the panels, kept in preferences under "panel_switch_" and its name; off by default. */
    public static boolean isSwitchEnabled(String switchName) {
        return PreferencesUtil.getBoolean("panel_switch_" + switchName, false);
    }

    /** The device's id, name, product, online state and kind; a group id above 0 marks a group. */
    public static WritableMap wrapDeviceInfo(DeviceBean deviceBean, boolean isTasteDevice, long groupId, boolean isBleMesh) {
        WritableMap map = new JavaOnlyMap();
        map.putString("devId", deviceBean.getDevId());
        map.putString("name", deviceBean.getName());
        map.putString("productId", deviceBean.getProductId());
        map.putString("icon", deviceBean.getIconUrl());
        map.putBoolean("isOnline", Boolean.TRUE.equals(deviceBean.getIsOnline()));
        map.putBoolean("isShare", Boolean.TRUE.equals(deviceBean.getIsShare()));
        map.putBoolean("isVDevice", isTasteDevice);
        map.putBoolean("isBleMesh", isBleMesh);
        if (groupId > 0) {
            map.putDouble("groupId", groupId);
        }
        return map;
    }
}
