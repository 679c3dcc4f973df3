/*
 * Plain holder for a room's numeric id, its name and the list of device ids that belong to it.
 */
package com.calverex.smart.sassactivator.accesscontrol.data;

import java.util.List;

/**
 * 房间基本类
 */
public class RoomBaseBean {
    private long roomId;
    private String roomName;
    private List<String> deviceIds;

    public List<String> getDeviceIds() { return deviceIds; }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getDeviceIds.
     */
    public void setDeviceIds(List<String> categoryCodes) {
        this.deviceIds = categoryCodes;
    }

    public void setRoomId(long id) {
        this.roomId = id;
    }

    public void setRoomName(String name) {
        this.roomName = name;
    }
}
