/*
 * Pairs a deviceId with a postionId and an int status through plain unchecked accessors; status
 * reads 0 until set, and the strings read null.
 */
package com.calverex.fitment.hotel.room.roomDevice.bean;

public class RelationsBean {
    private String deviceId;

    private String postionId;

    private int status;

    public String getDeviceId() {
        return deviceId;
    }

    public String getPostionId() {
        return postionId;
    }

    public int getStatus() {
        return status;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPostionId(String postionId) {
        this.postionId = postionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
