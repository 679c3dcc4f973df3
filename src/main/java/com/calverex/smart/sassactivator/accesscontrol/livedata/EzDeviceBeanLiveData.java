/*
 * One shared LiveData that hands EZ‑mode setup results to observers as ActivatorDeviceLiveDataBean
 * values. getInstance builds it lazily, and postDeviceBean is how producers publish a result.
 */
package com.calverex.smart.sassactivator.accesscontrol.livedata;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;

import com.calverex.smart.sdk.ThingSdk;

/**
 * LiveData 用于EZ设备配网结果传递
 */
public class EzDeviceBeanLiveData extends LiveData<ActivatorDeviceLiveDataBean> {
    private static EzDeviceBeanLiveData INSTANCE;
    private EzDeviceBeanLiveData(Context context) {

    }
    /**
     * Meant for the main thread because the lazy check‑then‑create step is not synchronized.
     */
    @MainThread
    public static EzDeviceBeanLiveData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EzDeviceBeanLiveData(ThingSdk.getApplication());
        }
        return INSTANCE;
    }

    @Override
    protected void onActive() {

    }

    @Override
    protected void onInactive() {
    }
    /**
     * Uses postValue, so it can be called from a background thread. LiveData delivers the value on
     * the main thread, and if several values are posted before delivery, only the last one reaches
     * observers.
     */
    public void postDeviceBean(ActivatorDeviceLiveDataBean value) {
        postValue(value);
    }
}
