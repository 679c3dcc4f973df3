package com.calverex.fitmentsdk.free.api.bean;

public class DeliveryInfo {
    /**
     * Typed as DeliveryApp, which is a separate type from DeliveryAppInfo in this package.
     */
    private DeliveryApp appInfo;
    /**
     * Zero until set, so an unset delivery type reads as 0.
     */
    private int deliveryType;

    public DeliveryApp getAppInfo() {
        return this.appInfo;
    }

    public int getDeliveryType() {
        return this.deliveryType;
    }

    public void setAppInfo(DeliveryApp strAppInfo) {
        this.appInfo = strAppInfo;
    }

    public void setDeliveryType(int strDeliveryType) {
        this.deliveryType = strDeliveryType;
    }
}
