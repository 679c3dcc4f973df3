/*
 * Adapts single-device IDevListener events onto a DeviceManager.OnDeviceChangeListener, forwarding
 * data points, online status and info updates and ignoring removal and network-status events.
 */
package com.calverex.fitmentsdk.free.common;

import com.calverex.smart.sdk.api.IDevListener;

class DeviceManager$4 implements IDevListener {
    /**
     * Must be set before events arrive; it starts null and each forwarding method calls through
     * it.
     */
    DeviceManager.OnDeviceChangeListener listener;

    DeviceManager$4() {
    }

    @Override
    public void onDpUpdate(String devId, String dps) {
        this.listener.onDpUpdate(devId, dps);
    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        // Plain devices report online state here, not through onDeviceOnlineChanged, which only
        // mesh status batches use.
        this.listener.onStatusChanged(devId, online);
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        this.listener.onDevInfoUpdate(devId);
    }
}
