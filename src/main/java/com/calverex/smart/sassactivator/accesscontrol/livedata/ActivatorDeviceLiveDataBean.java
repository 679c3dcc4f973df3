/*
 * Result passed on after a device setup run: a status code, a message and the device that was
 * found.
 */
package com.calverex.smart.sassactivator.accesscontrol.livedata;

import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * 配网返回结果类
 */
public class ActivatorDeviceLiveDataBean {
    /**
     * Starts at -1, which is the value any reader sees until the field is filled in.
     */
    private int status = -1;
    private String message = "";
    private DeviceBean device;

    public int getStatus() { return status; }

    public DeviceBean getDevice() { return device; }
}
