/*
 * Pairs a delivery type code with app delivery information held in a TaskDeliveryAppInfoBean.
 */
package com.calverex.fitment.interior.bean;

public class TaskDeliveryInfoBean {
    private TaskDeliveryAppInfoBean appInfo; //app scene delivery information
    /**
     * An int code that stays 0 when never set; appInfo stays null until setAppInfo is called.
     */
    private int deliveryType;

    public TaskDeliveryAppInfoBean getAppInfo() {
        return appInfo;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setAppInfo(TaskDeliveryAppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

}
