/*
 * A device bean that adds a list of sub-devices. It inherits equality by devId, and isGateway
 * stays false unless setGateway(true) is called.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.List;

/**
 * @Description: 网关设备Bean
 */
public class FGatewayDeviceBean extends FDeviceBean {
    private List<FDeviceBean> subDevices;

    public List<FDeviceBean> getSubDevices() {
        return subDevices;
    }

    public void setSubDevices(List<FDeviceBean> subDevices) {
        this.subDevices = subDevices;
    }
}
