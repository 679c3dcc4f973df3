/*
 * Listener that keeps a reference back to the BLE Wi‑Fi scan LiveData that created it.
 */
package com.calverex.smart.sassactivator.accesscontrol.livedata;

public final class BleWifiDataChangeListener implements DataChangeListener {
    public final BleWifiDeviceBeanLiveData liveData;

    public BleWifiDataChangeListener(BleWifiDeviceBeanLiveData liveData) {

        this.liveData = liveData;
    }
}
