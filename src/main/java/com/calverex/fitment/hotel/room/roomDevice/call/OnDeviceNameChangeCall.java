/*
 * Gives empty bodies for seven OnDeviceServiceListener callbacks, so a subclass overrides only the
 * ones it cares about. The class is abstract, so any interface method it does not implement must
 * still be supplied by a subclass.
 */
package com.calverex.fitment.hotel.room.roomDevice.call;

import com.calverex.smart.commonbiz.api.OnDeviceServiceListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public abstract class OnDeviceNameChangeCall implements OnDeviceServiceListener {
    @Override
    public void onDeviceRemoved(String devId) {

    }

    @Override
    public void onDevicesAdd(List<String> devIds, boolean isAdd) {

    }

    @Override
    public void onGroupAdd(long groupId) {

    }

    @Override
    public void onGroupDissolved(long groupId) {

    }

    @Override
    public void onGroupNameChanged(long groupId, String name) {

    }

    @Override
    public void onShareDeviceChanged(List<DeviceBean> shareDevBeans) {

    }

    @Override
    public void onShareGroupChanged(List<GroupBean> shareGroupBeans) {

    }
}
