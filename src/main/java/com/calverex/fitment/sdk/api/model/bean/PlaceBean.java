/*
 * Records one place and room pair with two flags: whether a device is there and whether it is the
 * current device. The current-device accessors are named isCurrentDevice and setCurrentDevice,
 * while the field keeps the is prefix.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class PlaceBean {
    private boolean hasDevice;
    private boolean isCurrentDevice;
    private String place;
    private String room;

    public String getPlace() {
        return this.place;
    }

    public String getRoom() {
        return this.room;
    }

    public boolean isCurrentDevice() {
        return this.isCurrentDevice;
    }

    public boolean isHasDevice() {
        return this.hasDevice;
    }

    public void setCurrentDevice(boolean isCurrentDevice) {
        this.isCurrentDevice = isCurrentDevice;
    }

    public void setHasDevice(boolean hasDevice) {
        this.hasDevice = hasDevice;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
