/*
 * Holds one sub-device entry of the kind stored in PositionsBean's subDevices list: virtual device
 * name, code and type, an index, the sub-device's own name and type, and a nested SubDevicesValue.
 * The accessors copy nothing and check nothing, so unset ints stay 0 and unset references stay
 * null.
 */
package com.calverex.fitment.hotel.room.roomDevice.bean;

import com.calverex.fitment.sdk.api.base.ApiMark;

public class SubDevicesBean implements ApiMark {


    //虚拟设备名称
    private String virtualDeviceName;


    private String virtualDeviceCode;

    private int virtualDeviceType;

    /**
     * Starts at 0, so an unset index can't be told apart from a real index of 0.
     */
    private int index;

    private String subDeviceName;

    private int subDeviceType;

    /**
     * Unlike PositionsBean.getSubDevices, getSubDeviceValue returns null when nothing was set, so
     * callers must check it before reading its fields.
     */
    private SubDevicesValue subDeviceValue;

    public int getIndex() {
        return index;
    }

    public String getSubDeviceName() {
        return subDeviceName;
    }

    public int getSubDeviceType() {
        return subDeviceType;
    }

    public SubDevicesValue getSubDeviceValue() {
        return subDeviceValue;
    }

    public String getVirtualDeviceCode() {
        return virtualDeviceCode;
    }

    public String getVirtualDeviceName() {
        return virtualDeviceName;
    }

    public int getVirtualDeviceType() {
        return virtualDeviceType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSubDeviceName(String subDeviceName) {
        this.subDeviceName = subDeviceName;
    }

    public void setSubDeviceType(int subDeviceType) {
        this.subDeviceType = subDeviceType;
    }

    public void setSubDeviceValue(SubDevicesValue subDeviceValue) {
        this.subDeviceValue = subDeviceValue;
    }

    public void setVirtualDeviceCode(String virtualDeviceCode) {
        this.virtualDeviceCode = virtualDeviceCode;
    }

    public void setVirtualDeviceName(String virtualDeviceName) {
        this.virtualDeviceName = virtualDeviceName;
    }

    public void setVirtualDeviceType(int virtualDeviceType) {
        this.virtualDeviceType = virtualDeviceType;
    }
}
