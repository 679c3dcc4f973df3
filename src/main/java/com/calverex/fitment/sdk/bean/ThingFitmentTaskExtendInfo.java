/*
 * Plain mutable holder for two int settings and a list of hidden device ids, read and written
 * through getters and setters that do no validation.
 */
package com.calverex.fitment.sdk.bean;

import java.util.ArrayList;

public class ThingFitmentTaskExtendInfo {
    private int deviceCopy;
    private ArrayList<String> hiddenDeviceIds;
    private int shareGateway;

    public int getDeviceCopy() {
        return deviceCopy;
    }

    public ArrayList<String> getHiddenDeviceIds() {
        return hiddenDeviceIds;
    }

    public int getShareGateway() {
        return shareGateway;
    }

    public void setDeviceCopy(int deviceCopy) {
        this.deviceCopy = deviceCopy;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getHiddenDeviceIds; null is accepted.
     */
    public void setHiddenDeviceIds(ArrayList<String> hiddenDeviceIds) {
        this.hiddenDeviceIds = hiddenDeviceIds;
    }

    public void setShareGateway(int shareGateway) {
        this.shareGateway = shareGateway;
    }
}
