/*
 * Holds one position record: its ids and names, device naming, product and category fields, an int
 * status, network config, a repair flag and the list of SubDevicesBean entries attached to it.
 * Every field goes through plain accessors with no checks, so nulls and any int value pass through
 * unchanged. It also inherits whatever DeviceBindBean carries, and toString does not print that
 * inherited state. The one rule the accessors add is that getSubDevices never returns null.
 */
package com.calverex.fitment.hotel.room.roomDevice.bean;

import com.calverex.fitment.sdk.api.base.ApiMark;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DeviceBindBean and implements ApiMark, so an instance can be passed wherever either type
 * is expected.
 */
public class PositionsBean extends DeviceBindBean implements ApiMark {

    private String positionId;

    private String positionName;

    //设备类型
    private String category;

    private String icon;

    //设备名称
    private String deviceName;

    private String customDeviceName;

    private String placeDetail;

    private String productId;

    private String productName;

    //设备类型code
    private String categoryCode;

    private String deviceId;

    /**
     * Starts at 0 until setStatus runs; this class gives no meaning to particular values.
     */
    private int status;

    /**
     * Stays null until setSubDevices assigns a list; the getter hides that null, but toString
     * prints it.
     */
    private List<SubDevicesBean> subDevices;


    private String networkConfig;


    private boolean needDataRepair;

    public String getCategory() {
        return category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCustomDeviceName() {
        return customDeviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIcon() {
        return icon;
    }

    public String getNetworkConfig() {
        return networkConfig;
    }

    public String getPlaceDetail() {
        return placeDetail;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * With no stored list this returns a fresh empty ArrayList without keeping it, so items added
     * to that returned list are lost; store a list through setSubDevices instead. A stored list
     * comes back as the same object, so changes to it change this bean.
     */
    public List<SubDevicesBean> getSubDevices() {
        return subDevices == null ? new ArrayList<>() : subDevices;
    }

    public boolean isNeedDataRepair() {
        return needDataRepair;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCustomDeviceName(String customDeviceName) {
        this.customDeviceName = customDeviceName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNeedDataRepair(boolean needDataRepair) {
        this.needDataRepair = needDataRepair;
    }

    public void setNetworkConfig(String networkConfig) {
        this.networkConfig = networkConfig;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the given reference as is; passing null brings back the empty-list behaviour of
     * getSubDevices.
     */
    public void setSubDevices(List<SubDevicesBean> subDevices) {
        this.subDevices = subDevices;
    }

    @Override
    public String toString() {
        // Reads fields directly, so an unset subDevices shows as null here even though
        // getSubDevices would return an empty list; inherited DeviceBindBean state is not
        // included.
        return "PositionsBean{" +
                "positionId='" + positionId + '\'' +
                ", positionName='" + positionName + '\'' +
                ", category='" + category + '\'' +
                ", icon='" + icon + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", customDeviceName='" + customDeviceName + '\'' +
                ", placeDetail='" + placeDetail + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", categoryCode='" + categoryCode + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", status=" + status +
                ", subDevices=" + subDevices +
                ", networkConfig='" + networkConfig + '\'' +
                ", needDataRepair=" + needDataRepair +
                '}';
    }
}
