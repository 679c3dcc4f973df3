/*
 * A DeviceCheckBean for a gateway that also lists the devices under it; subDevices starts null
 * until set.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import java.util.List;

public class GwDeviceCheckBean extends DeviceCheckBean {

    private List<DeviceCheckBean> subDevices;

    public List<DeviceCheckBean> getSubDevices() {
        return subDevices;
    }

    public void setSubDevices(List<DeviceCheckBean> subDevices) {
        this.subDevices = subDevices;
    }
}
