/*
 * Groups a room name with the FDeviceBean list for that room. Both fields start null and are
 * stored exactly as given.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;

import java.util.List;

public class FRoomBean {

    private String name;
    /**
     * The setter keeps the caller's list, so adding to that list later also changes this room.
     */
    private List<FDeviceBean> deviceBeanList;

    public List<FDeviceBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    public String getName() {
        return name;
    }

    public void setDeviceBeanList(List<FDeviceBean> deviceBeanList) {
        this.deviceBeanList = deviceBeanList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FRoomBean{" +
                "name='" + name + '\'' +
                ", deviceBeanList=" + deviceBeanList +
                '}';
    }
}
