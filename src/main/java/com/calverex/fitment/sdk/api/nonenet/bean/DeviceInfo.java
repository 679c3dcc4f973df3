/*
 * Holds the gateways found on the local network as LanDevice entries, each of which may nest its
 * own sub-devices.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.List;

/**
 * @Description: 设备信息
 */
public class DeviceInfo {

    private List<LanDevice> gateways;

    public List<LanDevice> getGateways() {
        return gateways;
    }

    public void setGateways(List<LanDevice> gateways) {
        this.gateways = gateways;
    }
}
