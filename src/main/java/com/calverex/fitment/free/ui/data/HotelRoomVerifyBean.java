package com.calverex.fitment.free.ui.data;

/**
 * Answer of thing.industry.construction.sdk.task.verify: whether the room passed the server's
 * check, and the error code when it did not.
 */
public class HotelRoomVerifyBean {

    private boolean verified;

    private String errorCode;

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
}
