/*
 * Adapts mesh events from IMeshDevListener onto a DeviceManager.OnDeviceChangeListener held in a
 * package-visible field. It forwards data-point and info updates as they arrive. It splits each
 * status batch into per-device online and offline calls. It drops raw data, network-status and
 * removal events. Its mapping matches the anonymous mesh listener built in
 * DeviceManager.registerListener.
 */
package com.calverex.fitmentsdk.free.common;

import android.text.TextUtils;

import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;

import java.util.List;

class DeviceManager$3 implements IMeshDevListener {
    /**
     * Must be assigned before the first callback arrives, because the constructor leaves it null
     * and every forwarding method dereferences it.
     */
    DeviceManager.OnDeviceChangeListener listener;

    DeviceManager$3() {
    }

    @Override
    public void onDpUpdate(String gwId, String devId, boolean online) {
        this.listener.onDpUpdate(gwId, devId, online);
    }

    @Override
    public void onRawDataUpdate(byte[] data) {
    }

    @Override
    public void onStatusChanged(List<String> onlineDevIds, List<String> unstatusDevIds, String meshId) {
        // One mesh status event can carry many ids, e.g. online ["a","b"] and offline ["c"] gives
        // three onDeviceOnlineChanged calls: a true, b true, c false; null or empty lists and
        // blank ids produce no call.
        if (onlineDevIds != null && !onlineDevIds.isEmpty()) {
            for (String id : onlineDevIds) {
                if (!TextUtils.isEmpty(id)) {
                    this.listener.onDeviceOnlineChanged(id, true);
                }
            }
        }
        if (unstatusDevIds != null && !unstatusDevIds.isEmpty()) {
            for (String id : unstatusDevIds) {
                if (!TextUtils.isEmpty(id)) {
                    this.listener.onDeviceOnlineChanged(id, false);
                }
            }
        }
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        this.listener.onDevInfoUpdate(devId);
    }

    @Override
    public void onRemoved(String devId) {
    }
}
