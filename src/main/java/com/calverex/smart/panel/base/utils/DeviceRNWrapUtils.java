package com.calverex.smart.panel.base.utils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.panel.common.DeviceInfoWrapUtils;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.facebook.react.bridge.WritableMap;

/** The full device information of a panel: the reduced one plus the dps, their names and the schema. */
public class DeviceRNWrapUtils {

    public static WritableMap wrapDeviceInfo(DeviceBean deviceBean, boolean isTasteDevice, boolean isBleMesh) {
        return wrap(deviceBean, isTasteDevice, 0, isBleMesh);
    }

    /** A mesh group's information, from the device the panel was opened with. */
    public static WritableMap wrapMeshGroupInfo(DeviceBean deviceBean, long groupId) {
        return wrap(deviceBean, false, groupId, true);
    }

    public static WritableMap wrapDeviceInfo(DeviceBean deviceBean, long groupId) {
        return wrap(deviceBean, false, groupId, false);
    }

    private static WritableMap wrap(DeviceBean deviceBean, boolean isTasteDevice, long groupId, boolean isBleMesh) {
        WritableMap map = DeviceInfoWrapUtils.wrapDeviceInfo(deviceBean, isTasteDevice, groupId, isBleMesh);
        map.putBoolean("isLocalOnline", Boolean.TRUE.equals(deviceBean.getIsLocalOnline()));
        map.putString("dps", JSON.toJSONString(deviceBean.getDps()));
        map.putString("dpName", JSON.toJSONString(deviceBean.getDpName()));
        map.putString("schema", deviceBean.getSchema());
        map.putString("meshId", deviceBean.getMeshId());
        map.putString("nodeId", deviceBean.getNodeId());
        return map;
    }
}
