/*
 * Holds extra task settings: two int values that read 0 until set and a device-id list, all
 * through plain accessors with no checks.
 */
package com.calverex.fitment.interior.bean;

import java.util.ArrayList;

public class TaskExtendInfo {
    private int deviceCopy;
    /**
     * Declared as ArrayList rather than List, so callers of setHiddenDeviceIds must pass that
     * concrete class. It stays null until set.
     */
    private ArrayList<String> hiddenDeviceIds;
    private int shareGateway;

    public int getDeviceCopy() {
        return this.deviceCopy;
    }

    public ArrayList<String> getHiddenDeviceIds() {
        return this.hiddenDeviceIds;
    }

    public int getShareGateway() {
        return this.shareGateway;
    }

    public void setDeviceCopy(int deviceCopy) {
        this.deviceCopy = deviceCopy;
    }

    public void setHiddenDeviceIds(ArrayList<String> hiddenDeviceIds) {
        this.hiddenDeviceIds = hiddenDeviceIds;
    }

    public void setShareGateway(int shareGateway) {
        this.shareGateway = shareGateway;
    }
}
