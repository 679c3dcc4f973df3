/*
 * Holds four strings for one device: its id, its uuid, its name and an owner id. There is only the
 * default constructor and no validation, so each field stays null until its setter runs; instances
 * are Serializable.
 */
package com.calverex.fitment.interior.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class VisibleEntranceConfigResultBean implements Serializable {
    private String deviceId;
    private String uuid;
    private String deviceName;
    private String ownerId;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

}
