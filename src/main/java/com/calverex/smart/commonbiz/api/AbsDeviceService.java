package com.calverex.smart.commonbiz.api;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * The device service: relays the family's device and group events to the parts' listeners.
 */
public abstract class AbsDeviceService extends MicroService {

    /** Adds a device status listener and a group status listener (either may be null). */
    public abstract void addStatusListeners(OnDeviceStatusListener deviceListener, OnGroupStatusListener groupListener);

    /** Removes listeners added with addStatusListeners. */
    public abstract void removeStatusListeners(OnDeviceStatusListener deviceListener, OnGroupStatusListener groupListener);

    /** Watches this device too: its reports reach the status listeners. */
    public abstract void watchDevice(DeviceBean device);

    /** Adds a listener of devices and groups added, removed or renamed. */
    public abstract void addDeviceServiceListener(OnDeviceServiceListener listener);

    /** Removes a listener added with addDeviceServiceListener. */
    public abstract void removeDeviceServiceListener(OnDeviceServiceListener listener);
}
