package com.calverex.smart.sassactivator.accesscontrol.utils;

import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * Keeps the device the current QR-code activation brought in and whether it is bound.
 */
public class BindDeviceManager {
    public static final int BIND_STATUS_NONE = 0;
    public static final int BIND_STATUS_SUCCESS = 1;

    private static final BindDeviceManager INSTANCE = new BindDeviceManager();

    private DeviceBean devResp;
    private int bindStatus = BIND_STATUS_NONE;

    public static BindDeviceManager getInstance() {
        return INSTANCE;
    }

    public DeviceBean getDevResp() {
        return devResp;
    }

    /** Stores the activated device; a device given here counts as bound. */
    public void setDevResp(DeviceBean devResp) {
        this.devResp = devResp;
        this.bindStatus = devResp == null ? BIND_STATUS_NONE : BIND_STATUS_SUCCESS;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void clear() {
        devResp = null;
        bindStatus = BIND_STATUS_NONE;
    }
}
