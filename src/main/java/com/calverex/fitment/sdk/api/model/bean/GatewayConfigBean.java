/*
 * A DeviceConfigBean with a list of child DeviceConfigBean entries; toString is inherited, so
 * those children are not printed.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.util.List;

public class GatewayConfigBean extends DeviceConfigBean {
    private List<DeviceConfigBean> subDevices;

    public List<DeviceConfigBean> getSubDevices() {
        return subDevices;
    }

    public void setSubDevices(List<DeviceConfigBean> subDevices) {
        this.subDevices = subDevices;
    }
}
