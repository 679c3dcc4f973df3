// Stand-in for the device SDK's Bluetooth manager: no radio here, so an OTA fails; an LE scan hears the devices of the data file's "bleNearby" section.
package com.calverex.standin;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.OnBleUpgradeListener;
import com.calverex.smart.android.ble.api.ScanDeviceBean;

import java.util.ArrayList;
import java.util.List;

public final class BleManager {
    public static final String BLE_UNAVAILABLE = "BLE_UNAVAILABLE";
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager get() {
        return INSTANCE;
    }

    public boolean isBleLocalOnline(String devId) {
        return false;
    }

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
}
