/*
 * Fans out device events from the plugin's global device listener and the activator's active
 * listener to registered listener lists. Events arrive only between onCreate, which attaches both
 * sources, and onDestroy, which detaches them. Status listeners get dp, on-line and info reports.
 * Service listeners get removals, name changes and added devices.
 */
package com.calverex.smart.commonbiz;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener;
import com.calverex.smart.commonbiz.api.AbsDeviceService;
import com.calverex.smart.commonbiz.api.OnDeviceServiceListener;
import com.calverex.smart.commonbiz.api.OnDeviceStatusListener;
import com.calverex.smart.commonbiz.api.OnGroupStatusListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device service (AbsDeviceService of the registry's service map): relays the devices' reports
 * (dps, on-line state, info, removal) and the activator's added devices to the parts' listeners.
 */
public class DeviceServiceImpl extends AbsDeviceService {
    /**
     * Copy-on-write lists: each loop walks a snapshot, so adding or removing a listener inside a
     * callback does not throw and takes effect from the next event.
     */
    private final List<OnDeviceStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<OnGroupStatusListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<OnDeviceServiceListener> serviceListeners = new CopyOnWriteArrayList<>();

    private final IDevListener devListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            for (OnDeviceStatusListener l : statusListeners) {
                l.onDpUpdate(devId, dpStr);
            }
        }

        @Override
        public void onRemoved(String devId) {
            for (OnDeviceServiceListener l : serviceListeners) {
                l.onDeviceRemoved(devId);
            }
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            for (OnDeviceStatusListener l : statusListeners) {
                l.onStatusChanged(devId, online);
            }
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            // The bean is fetched once for all service listeners; a device missing from the cache
            // gives them a null name.
            DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            for (OnDeviceStatusListener l : statusListeners) {
                l.onDevInfoUpdate(devId);
            }
            for (OnDeviceServiceListener l : serviceListeners) {
                l.onDeviceNameChanged(devId, bean == null ? null : bean.getName());
            }
        }
    };

    private final IThingDeviceActiveListener activeListener = new IThingDeviceActiveListener() {
        @Override
        public void onDevicesAdded(List<String> devIds) {
            for (OnDeviceServiceListener l : serviceListeners) {
                // Added devices are passed with false as the second argument.
                l.onDevicesAdd(devIds, false);
            }
        }
    };

    @Override
    public void onCreate() {
        // onDestroy undoes both registrations with these same listener objects, which is why they
        // are held in final fields.
        PluginManager.service(IThingDevicePlugin.class).getEventCenter().registerGlobalDevListener(devListener);
        ThingDeviceActivatorManager.a.addActiveListener(activeListener);
    }

    @Override
    public void onDestroy() {
        PluginManager.service(IThingDevicePlugin.class).getEventCenter().unRegisterGlobalDevListener(devListener);
        ThingDeviceActivatorManager.a.removeActiveListener(activeListener);
    }

    @Override
    public void addStatusListeners(OnDeviceStatusListener deviceListener, OnGroupStatusListener groupListener) {
        // Either argument may be null, and only non-null ones are added; a listener added twice is
        // stored twice and notified twice for each event.
        if (deviceListener != null) {
            statusListeners.add(deviceListener);
        }
        if (groupListener != null) {
            groupListeners.add(groupListener);
        }
    }

    @Override
    public void removeStatusListeners(OnDeviceStatusListener deviceListener, OnGroupStatusListener groupListener) {
        // Each call removes one occurrence and ignores null or unknown listeners.
        statusListeners.remove(deviceListener);
        groupListeners.remove(groupListener);
    }

    /** Asks the device for its dps; they come back as its report to the status listeners. */
    @Override
    public void watchDevice(DeviceBean device) {
        // A null device throws here, since getDevId is called on it.
        PluginManager.service(IThingDevicePlugin.class).getThingSmartDeviceInstance().queryDps(device.getDevId());
    }

    @Override
    public void addDeviceServiceListener(OnDeviceServiceListener listener) {
        serviceListeners.add(listener);
    }

    @Override
    public void removeDeviceServiceListener(OnDeviceServiceListener listener) {
        serviceListeners.remove(listener);
    }
}
