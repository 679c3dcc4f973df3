/*
 * Holds one int copy status for a device, keyed by its deviceId and positionId strings, through
 * plain accessors with no validation.
 */
package com.calverex.fitmentsdk.free.api.bean;

public class DeviceCopyStatusInfo {
    /**
     * Starts at 0, so an unset status reads the same as an explicit 0.
     */
    private int deviceCopyStatus;
    private String deviceId;
    private String positionId;

    public int getDeviceCopyStatus() {
        return deviceCopyStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setDeviceCopyStatus(int deviceCopyStatus) {
        this.deviceCopyStatus = deviceCopyStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
