/*
 * Defines the callbacks a listener added with AbsDeviceService.addDeviceServiceListener receives.
 * Devices are named by String ids and groups by long ids. Shared devices and groups arrive as
 * lists of beans, not ids.
 */
package com.calverex.smart.commonbiz.api;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

/** Devices and groups of the current family added, removed, renamed or shared. */
public interface OnDeviceServiceListener {
    void onDeviceNameChanged(String devId, String name);

    void onDeviceRemoved(String devId);

    void onDevicesAdd(List<String> devIds, boolean roomRelationChanged);

    void onGroupAdd(long groupId);

    void onGroupDissolved(long groupId);

    void onGroupNameChanged(long groupId, String name);

    void onShareDeviceChanged(List<DeviceBean> deviceBeans);

    void onShareGroupChanged(List<GroupBean> groupBeans);
}
