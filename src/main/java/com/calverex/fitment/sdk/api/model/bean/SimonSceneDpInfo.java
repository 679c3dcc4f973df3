/*
 * Carries one device data-point assignment as three strings: the device id, the data-point id and
 * its value, all stored and returned by plain accessors with no checks.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class SimonSceneDpInfo {
    private String deviceId;
    private String dpId;
    private String dpValue;
    public String getDeviceId() {
        return deviceId;
    }
    public String getDpId() {
        return dpId;
    }
    public String getDpValue() {
        return dpValue;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setDpId(String dpId) {
        this.dpId = dpId;
    }
    public void setDpValue(String dpValue) {
        this.dpValue = dpValue;
    }
}
