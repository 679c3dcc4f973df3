package com.calverex.fitment.sdk.callback;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Map;

/**
 * onNetworkStatusChanged carries no device ID or bean, so the listener must already know which
 * device it tracks.
 */
public interface IThingFitmentDeviceChangeListener {

    /**
     * 设备信息变化
     *
     * @param deviceBean 新的设备信息
     */
    void onDeviceInfoUpdate(DeviceBean deviceBean);

    /**
     * 设备离在线的回调
     *
     * @param isOnline 设备是否在线
     */
    void onNetworkStatusChanged(boolean isOnline);

    /**
     * 设备被删除的回调
     *
     * @param devId 被删除的设备ID
     */
    void onRemoved(String devId);

    /**
     * 设备dp点变化
     *
     * @param deviceBean               新的设备信息
     * @param dpStatusAndChangedDpInfo <dp点，dp点在此次设备更新中是否有变化>
     * @param isLocalDataUpdate        dp点是否是本地数据更新
     */
    void onDpUpdate(DeviceBean deviceBean, Map<String, Boolean> dpStatusAndChangedDpInfo, boolean isLocalDataUpdate);
}
