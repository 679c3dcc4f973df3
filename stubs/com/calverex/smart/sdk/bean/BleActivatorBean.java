// Stand-in for the device SDK's BleActivatorBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class BleActivatorBean {
    private String uuid;
    private String productId;
    private long homeId;
    private int deviceType;
    private String address;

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

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public BleActivatorBean() {
    }

    /** The pairing request of a scanned Bluetooth device. */
    public BleActivatorBean(com.calverex.smart.android.ble.api.ScanDeviceBean bean) {
        uuid = bean.getUuid();
        productId = bean.getProductId();
        deviceType = bean.getDeviceType();
        address = bean.getAddress();
    }
}
