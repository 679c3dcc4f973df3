/*
 * Cached description of one device, holding its id, a gateway flag, config and mesh ids and a pid.
 * getMutipleId builds a combined key from the id, the flag and the mesh id.
 */
package com.calverex.fitment.sdk.nonenet.bean;

public class DeviceCacheBean {

    private String deviceId;
    /**
     * Defaults to false, so a bean whose flag was never set counts as a non-gateway in
     * getMutipleId.
     */
    private boolean isGateWay;
    private String configDevId;
    private String meshId;
    private String pid;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isGateWay() {
        return isGateWay;
    }

    public void setGateWay(boolean gateWay) {
        isGateWay = gateWay;
    }

    public String getConfigDevId() {
        return configDevId;
    }

    public void setConfigDevId(String configDevId) {
        this.configDevId = configDevId;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMutipleId() {
        // Gateways use the device id alone, and any other device appends a colon and the mesh id.
        // For example, deviceId d1 with meshId m2 gives d1:m2. A null meshId gives d1:null,
        // because string concatenation prints null.
        return isGateWay() ? getDeviceId() :  getDeviceId() + ":" + getMeshId();
    }

    @Override
    public String toString() {
        return "DeviceCacheBean{" +
                "deviceId='" + deviceId + '\'' +
                ", isGateWay=" + isGateWay +
                ", configDevId='" + configDevId + '\'' +
                ", meshId='" + meshId + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }
}
