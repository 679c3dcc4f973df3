package com.calverex.smart.bluemesh.util;

import com.calverex.smart.panel.base.utils.DeviceRNWrapUtils;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.facebook.react.bridge.WritableMap;

/** The information of a mesh node (a) or of a mesh group seen through one of its nodes (b) for a panel. */
public class DeviceRNWrap {

    public static WritableMap a(DeviceBean deviceBean) {
        return DeviceRNWrapUtils.wrapDeviceInfo(deviceBean, false, true);
    }

    public static WritableMap b(DeviceBean deviceBean, long groupId) {
        return DeviceRNWrapUtils.wrapMeshGroupInfo(deviceBean, groupId);
    }
}
