/*
 * Pairs delivery app info with an int delivery type through getters and setters, with no checks.
 */
package com.calverex.fitment.sdk.bean;

public class ThingFitmentDeliveryInfoBean {

    private ThingFitmentDeliveryAppInfoBean appInfo;
    /**
     * Raw int; it is 0 when unset.
     */
    private int deliveryType;

    public ThingFitmentDeliveryAppInfoBean getAppInfo() {
        return appInfo;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setAppInfo(ThingFitmentDeliveryAppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }
}
