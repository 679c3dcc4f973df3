/*
 * Relays single-device data-point, online-status and info updates to an OnDeviceChangeListener
 * field, doing nothing while it is null; removal and network events are ignored.
 */
package com.calverex.fitment.sdk.base.utils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IDevListener;

class DeviceManager$4 implements IDevListener {
    /**
     * Not set here; until code in the package assigns it, every event is skipped.
     */
    DeviceManager.OnDeviceChangeListener listener;

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        L.i("DeviceManager", "onDpUpdate onDeviceChangeListener " + this.listener);
        if (this.listener != null) {
            this.listener.onDpUpdate(devId, dpStr);
        }
    }

    @Override
    public void onRemoved(String pDevId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        if (this.listener != null) {
            this.listener.onStatusChanged(devId, online);
        }
    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {
        L.i("DeviceManager", "onDevInfoUpdate onDeviceChangeListener " + this.listener);
        if (this.listener != null) {
            this.listener.onDevInfoUpdate(devId);
        }
    }
}
