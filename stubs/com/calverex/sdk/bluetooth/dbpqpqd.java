// Stand-in for the BLE SDK's mesh device helper (outside code, called under its shrunk names): whether a device is a
// node of a BLE mesh (qddqppb), its mesh (bdpdqbp) and its node address (pdqppqb).
package com.calverex.sdk.bluetooth;

import com.calverex.smart.sdk.bean.DeviceBean;

public final class dbpqpqd {
    public static boolean qddqppb(DeviceBean bean) {
        return bean != null && bean.isBleMesh();
    }

    public static String bdpdqbp(DeviceBean bean) {
        return bean == null ? null : bean.getMeshId();
    }

    public static String pdqppqb(DeviceBean bean) {
        return bean == null ? null : bean.getNodeId();
    }
}
