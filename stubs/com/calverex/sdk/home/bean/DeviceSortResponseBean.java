// Stand-in for the device SDK's DeviceSortResponseBean (outside code, members as the app calls them).
package com.calverex.sdk.home.bean;

public class DeviceSortResponseBean {
    private String bizId;
    private int bizType;
    private int displayOrder;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
