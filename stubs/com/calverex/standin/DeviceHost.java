// Stand-in for the devices and the SDK's device cache: devices, groups and homes come from the data file; a published dp comes back as the device's report.
package com.calverex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.interior.device.IThingSmartDevice;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Data file sections: "devices" (devId to a DeviceBean object with "dps" and "isOnline"),
 * "groups" (group id to a GroupBean object), "homes" (home id to a HomeBean object).
 */
public final class DeviceHost implements IThingDeviceDataCacheManager, IThingDevicePlugin, IThingSmartDevice {
    public static final String DEVICE_NOT_FOUND = "DEVICE_NOT_FOUND";
    public static final String DEVICE_OFFLINE = "DEVICE_OFFLINE";

    private static DeviceHost instance;

    private Map<String, DeviceBean> devices;
    private final Map<String, List<IDevListener>> listeners = new ConcurrentHashMap<>();

    public static synchronized DeviceHost get() {
        if (instance == null) {
            instance = new DeviceHost();
        }
        return instance;
    }

    /** Reads the devices again from the data file. */
    public synchronized void reload() {
        devices = null;
    }

    private synchronized Map<String, DeviceBean> devices() {
        if (devices == null) {
            devices = new LinkedHashMap<>();
            JSONObject section = CloudServer.get().section("devices");
            for (String devId : section.keySet()) {
                DeviceBean bean = section.getJSONObject(devId).toJavaObject(DeviceBean.class);
                if (bean.getDevId() == null) {
                    bean.setDevId(devId);
                }
                if (bean.getDps() == null) {
                    bean.setDps(new HashMap<>());
                }
                devices.put(devId, bean);
            }
        }
        return devices;
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        return devId == null ? null : devices().get(devId);
    }

    @Override
    public DeviceRespBean getDevRespBean(String devId) {
        DeviceBean bean = getDeviceBean(devId);
        return bean == null ? null : JSON.parseObject(JSON.toJSONString(bean), DeviceRespBean.class);
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        JSONObject group = CloudServer.get().section("groups").getJSONObject(String.valueOf(groupId));
        return group == null ? null : group.toJavaObject(GroupBean.class);
    }

    @Override
    public HomeBean getHomeBean(long homeId) {
        JSONObject home = CloudServer.get().section("homes").getJSONObject(String.valueOf(homeId));
        if (home == null) {
            return null;
        }
        HomeBean bean = home.toJavaObject(HomeBean.class);
        bean.setHomeId(homeId);
        if (bean.getDeviceList() == null) {
            bean.setDeviceList(getHomeDeviceList(homeId));
        }
        return bean;
    }

    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean bean : devices().values()) {
            if (bean.getHomeId() == homeId) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public List<DeviceBean> getDevList() {
        return new ArrayList<>(devices().values());
    }

    @Override
    public List<DeviceBean> getSubDevList(String gwId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean bean : devices().values()) {
            if (gwId != null && (gwId.equals(bean.getParentId()) || gwId.equals(bean.getParentDevId()))) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public List<DeviceBean> getSubDeviceBean(String devId) {
        return getSubDevList(devId);
    }

    @Override
    public DeviceBean getSubDeviceBeanByNodeId(String gwId, String nodeId) {
        for (DeviceBean bean : getSubDevList(gwId)) {
            if (nodeId != null && nodeId.equals(bean.getNodeId())) {
                return bean;
            }
        }
        return null;
    }

    // IThingDevicePlugin

    @Override
    public IThingSmartDevice getThingSmartDeviceInstance() {
        return this;
    }

    @Override
    public IThingDeviceDataCacheManager getDevListCacheManager() {
        return this;
    }

    @Override
    public IThingDeviceDataCacheManager newThingDeviceDataCacheManager() {
        return this;
    }

    @Override
    public IThingDevice newDeviceInstance(String devId) {
        return new Device(devId);
    }

    // IThingSmartDevice

    @Override
    public synchronized void removeDevCache(String devId) {
        devices().remove(devId);
    }

    @Override
    public void queryDps(String devId) {
        DeviceBean bean = getDeviceBean(devId);
        if (bean != null && bean.isOnline()) {
            report(devId, JSON.toJSONString(bean.getDps()));
        }
    }

    /** Sends dps to a device: recorded, answered, and reported back to its listeners. */
    public void publish(String devId, String dps, IResultCallback callback) {
        DeviceBean bean = getDeviceBean(devId);
        Map<String, Object> sent = new HashMap<>();
        sent.put("devId", devId);
        sent.put("dps", dps);
        CloudServer.get().record("device.dp.publish", "local", sent, bean != null && bean.isOnline());
        if (bean == null || !bean.isOnline()) {
            String code = bean == null ? DEVICE_NOT_FOUND : DEVICE_OFFLINE;
            Main.post(() -> {
                if (callback != null) {
                    callback.onError(code, code + " " + devId);
                }
            });
            return;
        }
        JSONObject values = JSON.parseObject(dps);
        synchronized (this) {
            bean.getDps().putAll(values);
        }
        Main.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
        report(devId, values.toJSONString());
    }

    /** A device's report: its listeners hear the dps on the main looper. */
    public void report(String devId, String dps) {
        List<IDevListener> list = listenersOf(devId);
        if (list == null) {
            return;
        }
        for (IDevListener listener : list) {
            Main.post(() -> listener.onDpUpdate(devId, dps));
        }
    }

    /** A device went on or off line (as the data file or a test says). */
    public void setOnline(String devId, boolean online) {
        DeviceBean bean = getDeviceBean(devId);
        if (bean != null) {
            bean.setIsOnline(online);
        }
        List<IDevListener> list = listenersOf(devId);
        if (list != null) {
            for (IDevListener listener : list) {
                Main.post(() -> listener.onStatusChanged(devId, online));
            }
        }
    }

    /** The device's listeners and the global ones (key "*"); null when there are none. */
    private List<IDevListener> listenersOf(String devId) {
        List<IDevListener> own = listeners.get(devId);
        List<IDevListener> global = listeners.get("*");
        if (global == null || global.isEmpty()) {
            return own;
        }
        List<IDevListener> all = new ArrayList<>(global);
        if (own != null) {
            all.addAll(own);
        }
        return all;
    }

    @Override
    public com.calverex.smart.interior.api.IDevEventCenter getEventCenter() {
        return new com.calverex.smart.interior.api.IDevEventCenter() {
            @Override
            public void registerGlobalDevListener(IDevListener listener) {
                listen("*", listener);
            }

            @Override
            public void unRegisterGlobalDevListener(IDevListener listener) {
                unlisten("*", listener);
            }
        };
    }

    void listen(String devId, IDevListener listener) {
        listeners.computeIfAbsent(devId, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    void unlisten(String devId, IDevListener listener) {
        List<IDevListener> list = listeners.get(devId);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** One device as the SDK's device handle. */
    final class Device implements IThingDevice {
        private final String devId;
        private IDevListener listener;

        Device(String devId) {
            this.devId = devId;
        }

        @Override
        public void registerDevListener(IDevListener devListener) {
            unRegisterDevListener();
            listener = devListener;
            if (devListener != null) {
                listen(devId, devListener);
            }
        }

        @Override
        public void unRegisterDevListener() {
            if (listener != null) {
                unlisten(devId, listener);
                listener = null;
            }
        }

        @Override
        public void publishDps(String dps, IResultCallback callback) {
            publish(devId, dps, callback);
        }

        @Override
        public void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback) {
            // The publish mode is ignored in this stub, so every mode takes the same path as
            // publishDps without one; the SDK uses the mode to choose how the dps are sent.
            publish(devId, dps, callback);
        }

        @Override
        public void publishDps(String dps, String dpCodes, IResultCallback callback) {
            publish(devId, dps, callback);
        }

        @Override
        public void infraredPublishDps(String infraredId, String action, String dps, IResultCallback callback) {
            // The infrared id and action are ignored in this stub, so only the dps are published,
            // as for any other device.
            publish(devId, dps, callback);
        }

        @Override
        public void publishCommands(Map<String, Object> commands, IResultCallback callback) {
            publish(devId, JSON.toJSONString(commands), callback);
        }

        @Override
        public void publishThingMessageWithType(com.calverex.smart.android.device.enums.ThingSmartThingMessageType type, Object object, IResultCallback callback) {
            Map<String, Object> sent = new HashMap<>();
            sent.put("devId", devId);
            sent.put("type", String.valueOf(type));
            sent.put("message", JSON.toJSONString(object));
            DeviceBean bean = getDeviceBean(devId);
            CloudServer.get().record("device.thing.message", "local", sent, bean != null && bean.isOnline());
            answer(bean, callback);
        }

        @Override
        public void getDp(String dpId, IResultCallback callback) {
            queryDps(List.of(dpId), callback);
        }

        @Override
        public void queryData(String dps, IResultCallback callback) {
            queryDps(new ArrayList<>(JSON.parseObject(dps).keySet()), callback);
        }

        @Override
        public void getDpList(List<String> dpCodeList, IResultCallback callback) {
            queryDps(dpCodeList, callback);
        }

        @Override
        public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback) {
            List<String> ids = new ArrayList<>();
            for (Integer id : dpIds) {
                ids.add(String.valueOf(id));
            }
            queryDps(ids, callback);
        }

        /**
         * Empty in this stub, so the listener is never called; a real device handle answers it
         * with the device's Wi-Fi signal strength.
         */
        @Override
        public void requestWifiSignal(com.calverex.smart.sdk.api.WifiSignalListener listener) {
        }

        @Override
        public void updateIcon(java.io.File file, IResultCallback callback) {
            Map<String, Object> sent = new HashMap<>();
            sent.put("devId", devId);
            sent.put("icon", file == null ? null : file.getName());
            DeviceBean bean = getDeviceBean(devId);
            CloudServer.get().record("device.icon.update", "1.0", sent, bean != null);
            answer(bean, callback);
        }

        /** The cloud stand-in is always reachable. */
        @Override
        public boolean isMqttConnect() {
            // Fixed true in this stub, whatever the connection; the SDK reports whether its MQTT
            // connection is actually up.
            return true;
        }

        @Override
        public void registerUpgradeStatusListener(com.calverex.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback upgradeListener) {
        }

        @Override
        public void registerDeviceListener(com.calverex.smart.sdk.api.IDeviceListener deviceListener) {
        }

        @Override
        public void registerThingLinkMessageListener(com.calverex.smart.sdk.api.IThingLinkDeviceListener deviceListener) {
        }

        @Override
        public void unRegisterThingLinkMessageListener() {
        }

        @Override
        public void registerWarnMessageListener(com.calverex.smart.home.sdk.api.IWarningMsgListener listener) {
        }

        @Override
        public void setOfflineReminderStatus(String action, boolean status, IResultCallback callback) {
            saveDeviceProperty("offlineReminder." + action, String.valueOf(status), callback);
        }

        @Override
        public void getOfflineReminderStatus(String action, com.calverex.smart.home.sdk.callback.IThingResultCallback<Boolean> callback) {
            JSONObject properties = CloudServer.get().section("deviceProperties").getJSONObject(devId);
            boolean status = properties != null && properties.getBooleanValue("offlineReminder." + action);
            Main.post(() -> callback.onSuccess(status));
        }

        @Override
        public void getOfflineReminderSupportStatus(String action, com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.sdk.bean.IsSupportOffLineBean> callback) {
            com.calverex.smart.sdk.bean.IsSupportOffLineBean bean = new com.calverex.smart.sdk.bean.IsSupportOffLineBean();
            Main.post(() -> callback.onSuccess(bean));
        }

        @Override
        public void resetFactory(IResultCallback callback) {
            removeDevice(callback);
        }

        /**
         * Empty in this stub, so the callback never gets an answer; the SDK answers it with the
         * statistics or an error.
         */
        @Override
        public void getDataPointStat(com.calverex.smart.android.device.enums.DataPointTypeEnum dpType, long statPeriod, int statType, String dpId, com.calverex.smart.android.device.api.IGetDataPointStatCallback callback) {
        }

        private void queryDps(List<String> dpIds, IResultCallback callback) {
            DeviceBean bean = getDeviceBean(devId);
            if (bean == null || !bean.isOnline()) {
                String code = bean == null ? DEVICE_NOT_FOUND : DEVICE_OFFLINE;
                Main.post(() -> {
                    if (callback != null) {
                        callback.onError(code, code + " " + devId);
                    }
                });
                return;
            }
            JSONObject values = new JSONObject();
            for (String dpId : dpIds) {
                if (bean.getDps().containsKey(dpId)) {
                    values.put(dpId, bean.getDps().get(dpId));
                }
            }
            Main.post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
            });
            report(devId, values.toJSONString());
        }

        @Override
        public void getDeviceProperty(IPropertyCallback<Map> callback) {
            JSONObject properties = CloudServer.get().section("deviceProperties").getJSONObject(devId);
            Main.post(() -> callback.onSuccess(properties == null ? new HashMap<>() : properties));
        }

        @Override
        public void saveDeviceProperty(String code, String value, IResultCallback callback) {
            Map<String, Object> sent = new HashMap<>();
            sent.put("devId", devId);
            sent.put("code", code);
            sent.put("value", value);
            CloudServer.get().record("device.property.save", "local", sent, true);
            Main.post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void recordPublishDpEvent(DPEventSrcEnum src, String dpIds) {
        }

        @Override
        public void renameDevice(String name, IResultCallback callback) {
            DeviceBean bean = getDeviceBean(devId);
            if (bean != null) {
                bean.setName(name);
            }
            answer(bean, callback);
            List<IDevListener> list = bean == null ? null : listenersOf(devId);
            if (list != null) { // a renamed device reports its new info
                for (IDevListener devListener : list) {
                    Main.post(() -> devListener.onDevInfoUpdate(devId));
                }
            }
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            DeviceBean bean = getDeviceBean(devId);
            removeDevCache(devId);
            answer(bean, callback);
            List<IDevListener> list = listenersOf(devId);
            if (list != null) {
                for (IDevListener devListener : list) {
                    Main.post(() -> devListener.onRemoved(devId));
                }
            }
        }

        private void answer(DeviceBean bean, IResultCallback callback) {
            Main.post(() -> {
                if (callback == null) {
                    return;
                }
                if (bean == null) {
                    callback.onError(DEVICE_NOT_FOUND, DEVICE_NOT_FOUND + " " + devId);
                } else {
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void onDestroy() {
            unRegisterDevListener();
        }
    }


    /** The devices of one mesh network. */
    public List<DeviceBean> devicesOfMesh(String meshId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean bean : devices().values()) {
            if (meshId != null && meshId.equals(bean.getMeshId())) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    /** Looks a device up as a cloud query would: from the data file, answered on the main looper. */
    public void queryDev(String devId, com.calverex.smart.sdk.api.IThingDataCallback<DeviceBean> callback) {
        DeviceBean bean = getDeviceBean(devId);
        Main.post(() -> {
            if (bean == null) {
                callback.onError(DEVICE_NOT_FOUND, DEVICE_NOT_FOUND + " " + devId);
            } else {
                callback.onSuccess(bean);
            }
        });
    }

    @Override
    public void getSubDev(String gwId, String nodeId, com.calverex.smart.sdk.api.IThingDataCallback<DeviceBean> callback) {
        DeviceBean bean = getSubDeviceBeanByNodeId(gwId, nodeId);
        Main.post(() -> {
            if (bean == null) {
                callback.onError(DEVICE_NOT_FOUND, DEVICE_NOT_FOUND + " " + nodeId);
            } else {
                callback.onSuccess(bean);
            }
        });
    }


    @Override
    public DeviceBean getDev(String devId) {
        return getDeviceBean(devId);
    }
}
