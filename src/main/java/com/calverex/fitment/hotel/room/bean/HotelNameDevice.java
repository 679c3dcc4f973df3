package com.calverex.fitment.hotel.room.bean;

/**
 * One device of a room whose name is used twice, as listed by the room check
 * (duplicateNameDeviceList of HotelRoomVerifyBean).
 */
public class HotelNameDevice {
    private String deviceId;
    private String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
