/*
 * Most setters write into the inherited devInfo bundle, which getBundle nests under "devInfo".
 * isUniversalPanel writes to the top-level bundle instead. setBaseLaunchOption puts productId in
 * both bundles through setPid, and devId only in devInfo.
 */
package com.calverex.smart.panel.bean;

import com.calverex.smart.sdk.bean.DeviceBean;

/** A device panel's launch options: the base ones plus the device's id, name, states and group. */
public class DeviceLaunchOption extends BaseLaunchOption {

    public void setBaseLaunchOption(DeviceBean deviceBean) {
        setPid(deviceBean.getProductId());
        getDevInfo().putString("devId", deviceBean.getDevId());
    }

    public void isOnline(Boolean online) {
        // A null Boolean is stored as false, and the same holds for isLocalOnline.
        getDevInfo().putBoolean("isOnline", Boolean.TRUE.equals(online));
    }

    public void isLocalOnline(Boolean online) {
        getDevInfo().putBoolean("isLocalOnline", Boolean.TRUE.equals(online));
    }

    public void isVDevice(boolean virtual) {
        getDevInfo().putBoolean("isVDevice", virtual);
    }

    public void isUniversalPanel(boolean universal) {
        bundle.putBoolean("isUniversalPanel", universal);
    }

    public void setName(String name) {
        getDevInfo().putString("name", name);
    }

    public void setGroupId(long groupId) {
        getDevInfo().putLong("groupId", groupId);
    }

    public void setNetworkType(String networkType) {
        getDevInfo().putString("networkType", networkType);
    }
}
