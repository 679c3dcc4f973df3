// Stand-in for the device SDK's SigMeshSearchDeviceBean (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.bean;

public class SigMeshSearchDeviceBean {
    private String category;
    private String mac;
    private String productId;
    private String uuid;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
