package com.calverex.stencil.global.model;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

/** The virtual devices a user tries out: the SDK's devices marked virtual, and only those. */
public class ThingSmartTasteDevice {

    private static final ThingSmartTasteDevice INSTANCE = new ThingSmartTasteDevice();

    public static ThingSmartTasteDevice getInstance() {
        return INSTANCE;
    }

    public DeviceBean getDeviceBean(String devId) {
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        return bean != null && bean.isVirtual() ? bean : null;
    }
}
