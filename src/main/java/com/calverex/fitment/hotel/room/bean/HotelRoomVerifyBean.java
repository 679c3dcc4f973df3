package com.calverex.fitment.hotel.room.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the room check: whether the room passed, the error code when it did not, and for a
 * changed template (task type 9) the devices whose names are used twice.
 */
public class HotelRoomVerifyBean {

    private boolean verified;

    private String errorCode;

    private List<HotelNameDevice> duplicateNameDeviceList = new ArrayList<>();

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<HotelNameDevice> getDuplicateNameDeviceList() {
        return duplicateNameDeviceList;
    }

    public void setDuplicateNameDeviceList(List<HotelNameDevice> duplicateNameDeviceList) {
        this.duplicateNameDeviceList = duplicateNameDeviceList == null ? new ArrayList<>() : duplicateNameDeviceList;
    }
}
