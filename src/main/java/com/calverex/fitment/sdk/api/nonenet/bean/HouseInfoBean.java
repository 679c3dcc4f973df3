/*
 * Holds a house's device list and its gateway list. Nothing here links the two lists or keeps them
 * consistent.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.List;

/**
 * @Description: 房屋信息
 */
public class HouseInfoBean {
    private List<FDeviceBean> deviceBeanList;
    /**
     * Typed as FGatewayDeviceBean, so each entry can carry its own subDevices list.
     */
    private List<FGatewayDeviceBean> gatewayDeviceBeanList;

    public List<FDeviceBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    public List<FGatewayDeviceBean> getGatewayDeviceBeanList() {
        return gatewayDeviceBeanList;
    }

    public void setDeviceBeanList(List<FDeviceBean> deviceBeanList) {
        this.deviceBeanList = deviceBeanList;
    }

    public void setGatewayDeviceBeanList(List<FGatewayDeviceBean> gatewayDeviceBeanList) {
        this.gatewayDeviceBeanList = gatewayDeviceBeanList;
    }
}
