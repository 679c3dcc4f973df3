/*
 * Copies selected fields of an SDK DeviceBean into a new DeviceInfoBean. The class cannot be
 * instantiated and exposes only this static converter.
 */
package com.calverex.fitment.apartment.room.model;

import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;
import com.calverex.smart.sdk.bean.DeviceBean;

public final class ApartmentDeviceBeanFactory {
    private ApartmentDeviceBeanFactory() {
    }

    public static DeviceInfoBean toDeviceInfoBean(DeviceBean deviceBean) {
        DeviceInfoBean infoBean = new DeviceInfoBean();
        infoBean.setDeviceId(deviceBean.getDevId());
        infoBean.setDeviceName(deviceBean.getName());
        infoBean.setIcon(deviceBean.getIconUrl());

        // Online devices map to status 1 and offline devices to 0.
        infoBean.setDeviceStatus(deviceBean.getIsOnline() ? 1 : 0);
        infoBean.setUuid(deviceBean.getUuid());
        infoBean.setMeshId(deviceBean.getMeshId());
        // Construction status is fixed at 6 for every converted device, whatever the source bean
        // holds.
        infoBean.setConstructionStatus(6);

        return infoBean;
    }
}
