/*
 * Lazily built singleton that turns TaskManager device events into calls on a single
 * CoreBindWatcher. Its constructor registers bindListener with TaskManager. Added ids become
 * DeviceBeans, built by hand or read from ThingHomeSdk depending on bindMode. release unregisters
 * the listener, releases TaskManager and drops the instance, so the next getInstance builds a new
 * core with no watcher, home id or bind mode.
 */
package com.calverex.fitment.sdk.hasnet.manager.bind.core;

import android.text.TextUtils;

import com.calverex.fitment.sdk.hasnet.TaskManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.model.IBindListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

public final class CoreBindManager {
    /**
     * The value "sp" selects the hand-built bean path; any other value, including null, looks the
     * device up in home data.
     */
    private String bindMode;
    private String homeId;
    private CoreBindWatcher watcher;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile CoreBindManager instance;

    public static CoreBindManager getInstance() {
        if (instance == null) {
            synchronized (CoreBindManager.class) {
                if (instance == null) {
                    instance = new CoreBindManager();
                }
            }
        }
        return instance;
    }

    public void release() {
        TaskManager.getInstance().removeListener(bindListener);
        TaskManager.getInstance().release();
        instance = null;
    }

    private CoreBindManager() {
        // bindListener is already set here because field initializers run before the constructor
        // body.
        TaskManager.getInstance().addListener(bindListener);
    }

    private IBindListener bindListener = new IBindListener() {
        @Override
        public void onDeviceAdd(String devId) {
            // With no watcher installed, add events are dropped.
            if (watcher != null) {
                if (TextUtils.equals(bindMode, "sp")) {
                    // In "sp" mode the bean is built from the id alone: the id is used as both
                    // device id and uuid, and the device is marked online without a lookup.
                    DeviceBean device = new DeviceBean();
                    device.setCategory("sp");
                    device.setDevId(devId);
                    device.setUuid(devId);
                    device.setIsOnline(true);
                    watcher.onDeviceAdded(device, null);
                } else {
                    // An id that is missing from the SDK's cached home data is logged and not
                    // forwarded.
                    DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                    if (device != null) {
                        watcher.onDeviceAdded(device, null);
                    } else {
                        L.e("CoreBindManager", "A DEVICE NOT FOUND IN CURRENT HOME WAS ADDED!");
                    }
                }
            }
        }

        @Override
        public void onDeviceNameChanged(String devId, String devName) {

        }

        @Override
        public void onDeviceRemoved(String devId) {
            if (watcher != null) {
                // Removals are forwarded without a lookup; the result callback is always null.
                watcher.onDeviceRemoved(devId, null);
            }
        }
    };

    public void setWatcher(CoreBindWatcher watcher) {
        this.watcher = watcher;
    }

    public void setBindMode(String bindMode) {
        this.bindMode = bindMode;
    }

    public void setHomeId(String id) {
        this.homeId = id;
    }

    public void clearWatcher(CoreBindWatcher watcher) {
        // Clears the watcher only if it is the same object, so a stale owner cannot remove a newer
        // owner's watcher.
        if (this.watcher == watcher) {
            this.watcher = null;
        }
    }
}
