/*
 * Keeps one shared store of DeviceBean and ThingDeviceActiveLimitBean entries, reached through
 * getInstance. The getters hand out the live lists, so callers fill the limit list directly, while
 * devices go through addDevice. clear empties both lists in place, so lists fetched earlier see
 * the change.
 */
package com.calverex.fitment.activator.nonenet;

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceManager {

    protected static volatile BindDeviceManager instance;

    protected List<DeviceBean> deviceList = new ArrayList<>();

    protected List<ThingDeviceActiveLimitBean> activeLimitList = new ArrayList<>();

    public static BindDeviceManager getInstance() {
        if (instance == null) {
            synchronized (BindDeviceManager.class) {
                // Checked again under the lock so that two threads passing the first check
                // together still create only one instance.
                if (instance == null) {
                    instance = new BindDeviceManager();
                }
            }
        }
        return instance;
    }

    public void addDevice(DeviceBean deviceBean) {
        // A linear scan drops any device whose devId equals a stored one, so adding id A twice
        // keeps a single entry.
        for (DeviceBean bean : deviceList) {
            if (bean.getDevId().equals(deviceBean.getDevId())) {
                return;
            }
        }
        deviceList.add(deviceBean);
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public List<ThingDeviceActiveLimitBean> getActiveLimitList() {
        return activeLimitList;
    }

    public void clear() {
        if (deviceList != null) {
            deviceList.clear();
        }
        if (activeLimitList != null) {
            activeLimitList.clear();
        }
    }
}
