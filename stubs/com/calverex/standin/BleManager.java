// Stand-in for the device SDK's Bluetooth manager: no radio here, so an OTA fails; an LE scan hears the devices of the data file's "bleNearby" section.
package com.calverex.standin;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.OnBleUpgradeListener;
import com.calverex.smart.android.ble.api.ScanDeviceBean;

import com.calverex.smart.android.ble.api.WiFiInfo;
import com.calverex.smart.android.ble.bean.QueryWifiSetting;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class BleManager {
    public static final String BLE_UNAVAILABLE = "BLE_UNAVAILABLE";
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager get() {
        return INSTANCE;
    }

    /** A BLE mesh proxy connection or command to address: there is no radio, so BLE_UNAVAILABLE. */
    public void meshProxy(String address, String command, com.calverex.smart.sdk.api.IResultCallback callback) {
        java.util.Map<String, Object> sent = new java.util.HashMap<>();
        sent.put("address", address);
        sent.put("command", command);
        CloudServer.get().record("ble.mesh.proxy", "local", sent, false);
        Main.post(() -> {
            if (callback != null) {
                callback.onError(BLE_UNAVAILABLE, "no Bluetooth to reach " + address);
            }
        });
    }

    /**
     * Always false in this stub, whereas the SDK's manager reports whether the device is linked
     * locally over Bluetooth.
     */
    public boolean isBleLocalOnline(String devId) {
        return false;
    }

    /**
     * This body is empty, like disconnectLinkedIds below, so no link is ever queued or dropped.
     */
    public void addScanLinkTaskIds(String devId) {
    }

    public void disconnectLinkedIds(List<String> devIds) {
    }

    public void startBleOta(String uuid, int type, String version, String filePath, OnBleUpgradeListener listener) {
        Main.post(() -> listener.onFail(BLE_UNAVAILABLE, "no Bluetooth device near " + uuid));
    }

    private final List<BleScanResponse> scanResponses = new ArrayList<>();

    /** Reports each device of "bleNearby" (id: name, uuid, mac, productId, deviceType, configType, rssi) once. */
    public void startLeScan(LeScanSetting setting, BleScanResponse response) {
        synchronized (scanResponses) {
            scanResponses.add(response);
        }
        JSONObject nearby = CloudServer.get().section("bleNearby");
        for (String id : nearby.keySet()) {
            JSONObject item = nearby.getJSONObject(id);
            ScanDeviceBean bean = new ScanDeviceBean();
            bean.setId(id);
            bean.setName(item.getString("name"));
            bean.setUuid(item.getString("uuid"));
            bean.setMac(item.getString("mac"));
            bean.setAddress(item.getString("mac"));
            bean.setProductId(item.getString("productId"));
            bean.setDeviceType(item.getIntValue("deviceType"));
            bean.setConfigType(item.getString("configType"));
            bean.setRssi(item.getIntValue("rssi"));
            Main.post(() -> {
                synchronized (scanResponses) {
                    if (!scanResponses.contains(response)) {
                        return;
                    }
                }
                response.onResult(bean);
            });
        }
    }

    public void stopLeScan(BleScanResponse response) {
        synchronized (scanResponses) {
            scanResponses.remove(response);
        }
    }

    /** Stops every LE scan. */
    public void stopLeScan() {
        synchronized (scanResponses) {
            scanResponses.clear();
        }
    }

    /** The Wi-Fi networks a paused device sees: the data file's "network" ssid. */
    public void queryWifiListForDeviceScan(QueryWifiSetting setting, IThingResultCallback<List<WiFiInfo>> callback) {
        List<WiFiInfo> list = new ArrayList<>();
        String ssid = CloudServer.get().section("network").getString("ssid");
        if (ssid != null) {
            WiFiInfo info = new WiFiInfo();
            info.setSsid(ssid);
            // The signal strength is always -50 in this stub, not a measured value.
            info.setRssi(-50);
            list.add(info);
        }
        Main.post(() -> callback.onSuccess(list));
    }
}
