// Stand-in for the device SDK's ConfigDevResp (outside code, members as the app calls them).
package com.calverex.smart.interior.config.bean;

import java.util.List;
public class ConfigDevResp {
    private List<com.calverex.smart.sdk.bean.DeviceBean> successDevices;

    public List<com.calverex.smart.sdk.bean.DeviceBean> getSuccessDevices() {
        return successDevices;
    }

    public void setSuccessDevices(List<com.calverex.smart.sdk.bean.DeviceBean> successDevices) {
        this.successDevices = successDevices;
    }
}
