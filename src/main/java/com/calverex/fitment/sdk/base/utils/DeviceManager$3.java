/*
 * Forwards mesh device events to an OnDeviceChangeListener held in a field, skipping each call
 * while that field is null. Removal events are only logged, and network and raw-data events are
 * dropped.
 */
package com.calverex.fitment.sdk.base.utils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;

import java.util.List;

class DeviceManager$3 implements IMeshDevListener {
    /**
     * Package-private and never assigned in this class, so every event is dropped until code in
     * the package sets it.
     */
    DeviceManager.OnDeviceChangeListener listener;

    @Override
    public void onDpUpdate(String meshId, String dpStr, boolean isSync) {
        // Logs before the null check, so a missing listener still shows up in the log as null.
        L.i("DeviceManager", "onDpUpdate onDeviceChangeListener " + this.listener);
        if (this.listener != null) {
            this.listener.onDpUpdate(meshId, dpStr, isSync);
        }
    }

    @Override
    public void onDevInfoUpdate(String meshId) {
        L.i("DeviceManager", "onDevInfoUpdate onDeviceChangeListener " + this.listener);
        if (this.listener != null) {
            this.listener.onDevInfoUpdate(meshId);
        }
    }

    @Override
    public void onRemoved(String meshId) {
        L.i("DeviceManager", "onRemoved " + meshId);
    }

    @Override
    public void onStatusChanged(List<String> filedIds, List<String> succeededIds, final String s) {
        if (this.listener != null) {
            this.listener.onStatusChanged(filedIds, succeededIds, s);
        }
    }

    @Override
    public void onNetworkStatusChanged(String meshId, final boolean status) {

    }

    @Override
    public void onRawDataUpdate(byte[] bytes) {

    }
}
