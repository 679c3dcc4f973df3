/*
 * Holds a device's id, name and icon as strings, each field declared next to its own getter and
 * setter; nothing is checked, so unset fields are null, and instances are Serializable.
 */
package com.calverex.fitment.interior.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskUnauthorizedBean implements Serializable {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
