package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;

import java.util.List;

/**
 * Receives changes to the locally cached device data. ILocalFitmentManager extends this interface,
 * so every fitment manager is also such an observer.
 */
public interface ILocalDataObserver {

    /**
     * The data is cleaned or destroyed.
     */
    void onDataCleared();

    /**
     * Add device data
     *
     * @param updateList Device update list{@link DeviceLocalBean}
     */
    void onDevicesAdded(List<DeviceLocalBean> updateList);

    /**
     * Update the status of a single device.
     * @param fDevId Changed device fdevid
     * @param bean Modified devices
     */
    void onDeviceUpdated(String fDevId, DeviceLocalBean bean);

    /**
     * The device list has changed
     *
     * @param isError error status
     * @param deviceLocalBeans All devices
     */
    void onDeviceListChanged(boolean isError, List<DeviceLocalBean> deviceLocalBeans);

}
