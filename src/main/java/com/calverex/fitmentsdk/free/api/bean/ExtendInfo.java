/*
 * Holds a list of hidden device ids and an int shareGateway value.
 */
package com.calverex.fitmentsdk.free.api.bean;

import java.util.ArrayList;

public class ExtendInfo {
    private ArrayList<String> hiddenDeviceIds;
    private int shareGateway;

    public ArrayList<String> getHiddenDeviceIds() {
        return this.hiddenDeviceIds;
    }

    public int getShareGateway() {
        return this.shareGateway;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show here.
     */
    public void setHiddenDeviceIds(ArrayList<String> hiddenDeviceIds) {
        this.hiddenDeviceIds = hiddenDeviceIds;
    }

    public void setShareGateway(int shareGateway) {
        this.shareGateway = shareGateway;
    }
}
