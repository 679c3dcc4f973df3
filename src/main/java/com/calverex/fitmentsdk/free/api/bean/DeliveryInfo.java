/*
 * Pairs a DeliveryApp object with an int deliveryType, both read and written through plain
 * accessors.
 */
package com.calverex.fitmentsdk.free.api.bean;

public class DeliveryInfo {
    private DeliveryApp appInfo;
    /**
     * Stays 0 until setDeliveryType is called.
     */
    private int deliveryType;

    public DeliveryApp getAppInfo() {
        return this.appInfo;
    }

    public int getDeliveryType() {
        return this.deliveryType;
    }

    public void setAppInfo(DeliveryApp appInfo) {
        this.appInfo = appInfo;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }
}
