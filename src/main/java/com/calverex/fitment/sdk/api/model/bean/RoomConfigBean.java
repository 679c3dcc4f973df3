/*
 * Names one room and lists its device configurations. toString wraps the devices list in a new
 * ListStringUtil on every call and uses that object's text for the devices part.
 */
package com.calverex.fitment.sdk.api.model.bean;

import com.calverex.fitment.sdk.api.util.ListStringUtil;

import java.util.List;

public class RoomConfigBean {
    private List<DeviceConfigBean> devices;
    private String name;

    public List<DeviceConfigBean> getDevices() {
        return this.devices;
    }

    public String getName() {
        return this.name;
    }

    public void setDevices(List<DeviceConfigBean> devices) {
        this.devices = devices;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RoomConfigBean{name='" + this.name + "', devices=" + new ListStringUtil<>(this.devices).toString() + '}';
    }
}
