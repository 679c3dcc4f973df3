/*
 * Room entry of a check, holding a name and its DeviceCheckBean list, both null until set.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import java.util.List;

public class RoomCheckBean {
    private String name;
    private List<DeviceCheckBean> devices;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DeviceCheckBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceCheckBean> devices) {
        this.devices = devices;
    }

    /**
     * Prints the devices through each DeviceCheckBean's own toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "RoomCheckBean{" +
                "name='" + name + '\'' +
                ", devices=" + devices +
                '}';
    }
}
