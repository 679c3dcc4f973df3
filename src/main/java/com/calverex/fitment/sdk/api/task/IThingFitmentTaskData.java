package com.calverex.fitment.sdk.api.task;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IThingFitmentTaskData {
    /**
     * 根据设备id获取设备对象信息
     * @param id 设备id
     * @return 设备对象信息
     */
    DeviceBean getDevice(String id);

    /**
     * 获取工程中所有设备信息
     *
     * @param recordId 工程Id
     */
    List<DeviceBean> getDeviceList(String recordId);

    /**
     * Returns a primitive long, so an unknown task cannot yield null.
     */
    long findGroupIdByTask(String recordId);
}
