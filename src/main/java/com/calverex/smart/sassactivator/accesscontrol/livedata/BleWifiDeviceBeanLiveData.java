/*
 * One shared LiveData that carries BLE Wi‑Fi scan results of type ThingActivatorScanDeviceBean.
 * getInstance builds it lazily from the SDK's application context, and every caller then gets that
 * same object. It creates its change listener when it is built, and its active and inactive hooks
 * do nothing.
 */
package com.calverex.smart.sassactivator.accesscontrol.livedata;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.sdk.ThingSdk;

/**
 * LiveData 用于BleWifi设备扫描
 */
public class BleWifiDeviceBeanLiveData extends LiveData<ThingActivatorScanDeviceBean> {
    private static BleWifiDeviceBeanLiveData INSTANCE;
    /**
     * Passes this to the listener, so the listener and the LiveData refer to each other for as
     * long as both live.
     */
    private DataChangeListener listener = new BleWifiDataChangeListener(this);
    private BleWifiDeviceBeanLiveData(Context context) {

    }

    /**
     * Meant for the main thread because the null check and the assignment are not synchronized, so
     * two threads could each build an instance.
     */
    @MainThread
    public static BleWifiDeviceBeanLiveData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BleWifiDeviceBeanLiveData(ThingSdk.getApplication().getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * Left empty, so gaining or losing observers starts or stops no work.
     */
    @Override
    protected void onActive() {

    }

    @Override
    protected void onInactive() {
    }
}
