/*
 * Callbacks for one device's changes: connectivity, removal by id, refreshed device info, and
 * data-point updates flagged by whether they came over MQTT.
 */
package com.calverex.fitment.sdk.api.callback;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Map;

public interface IThingFitmentDeviceChangeListener {

    void onNetworkStatusChanged(boolean online);

    void onRemoved(String devId);

    void onDeviceInfoUpdate(DeviceBean deviceBean);

    void onDpUpdate(DeviceBean device, Map<String, Boolean> map, boolean fromMqtt);
}
