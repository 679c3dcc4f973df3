/*
 * Holds the parameters for uploading a house task: a recordId, an int status, the house hid and a
 * DeviceInfo. DeviceInfo in turn holds the gateway LanDevice tree.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

/**
 * @Description: 任务上传参数
 */
public class HouseTaskUploadParam {

    private String recordId;
    private int status;
    private String hid;
    /**
     * Null until it is set. Its gateways list nests LanDevice sub-devices.
     */
    private DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getHid() {
        return hid;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getStatus() {
        return status;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
