// Stand-in for the device SDK's RoomBean (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.bean;

import java.util.List;

public class RoomBean {
    private long roomId;
    private String name;
    private List<com.calverex.smart.sdk.bean.DeviceBean> deviceList;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<com.calverex.smart.sdk.bean.DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<com.calverex.smart.sdk.bean.DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }
}
