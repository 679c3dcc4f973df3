package com.calverex.smart.panel.base.utils;

import android.text.TextUtils;

import com.calverex.smart.android.blemesh.IMeshCommonControl;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/** The panels' way to the device SDK: cached device and group beans, and device, group and gateway handles. */
public class InnerDeviceCoreProxy {

    public static DeviceBean getDeviceBean(String devId) {
        return devId == null ? null : ThingHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    /** The sub-device subId of the gateway parentId, null when it is not one of its sub-devices. */
    public static DeviceBean getSubDeviceBean(String parentId, String subId) {
        for (DeviceBean bean : ThingHomeSdk.getDataInstance().getSubDevList(parentId)) {
            if (bean.getDevId().equals(subId)) {
                return bean;
            }
        }
        return null;
    }

    public static DeviceRespBean getDevRespBean(String devId) {
        return ThingHomeSdk.getDataInstance().getDevRespBean(devId);
    }

    /** The mesh control of the device's mesh (SIG or the vendor's), null for a device in no mesh. */
    public static IMeshCommonControl getMeshCommonControl(String devId) {
        DeviceBean bean = getDeviceBean(devId);
        if (bean == null || TextUtils.isEmpty(bean.getMeshId())) {
            return null;
        }
        return bean.isSigMesh() ? ThingHomeSdk.newSigMeshDeviceInstance(bean.getMeshId()) : ThingHomeSdk.newBlueMeshDeviceInstance(bean.getMeshId());
    }

    /** The handle of a mesh group; the SDK sends a mesh group's dps like any group's. */
    public static IThingGroup newMeshGroupInstance(long groupId, boolean sigMesh) {
        return newThingGroup(groupId);
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return ThingHomeSdk.newDeviceInstance(devId);
    }

    /** The gateway handle of a gateway device; null for any other device. */
    public static IThingGateway newGatewayInstance(String devId) {
        DeviceBean bean = getDeviceBean(devId);
        return bean != null && bean.isGateway() ? ThingHomeSdk.newGatewayInstance(devId) : null;
    }

    public static GroupBean getGroupBean(long groupId) {
        return ThingHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    public static IThingGroup newThingGroup(long groupId) {
        return ThingHomeSdk.newGroupInstance(groupId);
    }

    /** The group's devices that the cache knows. */
    public static List<DeviceBean> getGroupDeviceList(long groupId) {
        List<DeviceBean> list = new ArrayList<>();
        GroupBean group = getGroupBean(groupId);
        if (group != null && group.getDevIds() != null) {
            for (String devId : group.getDevIds()) {
                DeviceBean bean = getDeviceBean(devId);
                if (bean != null) {
                    list.add(bean);
                }
            }
        }
        return list;
    }
}
