// Stand-in for the device SDK's BleActivatorBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class BleActivatorBean {
    private long homeId;
    private String address;
    private int deviceType;
    private String uuid;
    private String productId;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public BleActivatorBean() {
    }

    public BleActivatorBean(com.calverex.smart.android.ble.api.ScanDeviceBean bean) {
        this.address = bean.getAddress();
        this.deviceType = bean.getDeviceType();
        this.uuid = bean.getUuid();
        this.productId = bean.getProductId();
    }
}
