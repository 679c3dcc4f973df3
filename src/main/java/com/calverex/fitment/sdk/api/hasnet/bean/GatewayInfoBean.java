/*
 * Adds a room address, a room id, a share flag and a sub-device count to the device record. It
 * inherits isGatway, so a record of this class reports true there only while its meshId is null.
 */
package com.calverex.fitment.sdk.api.hasnet.bean;

public class GatewayInfoBean extends DeviceInfoBean {
    private String roomAddress;
    private String roomId;
    private int shareFlag;
    private int subDeviceNum;

    public String getRoomAddress() {
        return roomAddress;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public int getSubDeviceNum() {
        return subDeviceNum;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setSubDeviceNum(int subDeviceNum) {
        this.subDeviceNum = subDeviceNum;
    }
}
