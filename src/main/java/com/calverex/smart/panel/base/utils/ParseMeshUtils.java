package com.calverex.smart.panel.base.utils;

import com.calverex.smart.sdk.bean.DeviceBean;

/** Mesh helpers of the RN mesh panels. */
public class ParseMeshUtils {

    /** Whether a mesh node counts as on line. */
    public static boolean isOnline(DeviceBean deviceBean) {
        return com.calverex.smart.bluemesh.util.ParseMeshUtils.isOnline(deviceBean);
    }
}
