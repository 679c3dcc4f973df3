/*
 * Cached room holding a name and its DeviceCacheBean list, both starting null; the setter stores
 * the caller's list itself.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import java.util.List;

public class RoomCacheBean {

    private String name;
    private List<DeviceCacheBean> devices;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DeviceCacheBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceCacheBean> devices) {
        this.devices = devices;
    }
}
