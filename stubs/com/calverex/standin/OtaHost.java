// Stand-in for the device SDK's firmware upgrade: the firmware on offer comes from the data file's "firmware" (devId to a list of UpgradeInfoBean objects); an upgrade ends at once.
package com.calverex.standin;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshOta;
import com.calverex.smart.android.blemesh.builder.ThingBlueMeshOtaBuilder;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.api.bluemesh.IThingBlueMesh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OtaHost implements IThingOta {
    public static final String NO_FIRMWARE = "NO_FIRMWARE";
    private final String devId;
    private IOtaListener listener;

    public OtaHost(String devId) {
        this.devId = devId;
    }

    static List<UpgradeInfoBean> firmware(String devId) {
        JSONArray list = CloudServer.get().section("firmware").getJSONArray(devId);
        return list == null ? new ArrayList<>() : list.toJavaList(UpgradeInfoBean.class);
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        List<UpgradeInfoBean> list = firmware(devId);
        Main.post(() -> callback.onSuccess(list));
    }

    @Override
    public void setOtaListener(IOtaListener otaListener) {
        listener = otaListener;
    }

    @Override
    public void startOta() {
        List<UpgradeInfoBean> list = firmware(devId);
        Map<String, Object> sent = new HashMap<>();
        sent.put("devId", devId);
        CloudServer.get().record("device.ota.start", "1.0", sent, !list.isEmpty());
        IOtaListener otaListener = listener;
        if (otaListener == null) {
            return;
        }
        int type = list.isEmpty() ? 0 : list.get(0).getType();
        Main.post(() -> {
            if (list.isEmpty()) {
                otaListener.onFailure(type, NO_FIRMWARE, "no firmware for " + devId);
            } else {
                // In this stub the upgrade finishes at once: progress jumps straight to 100 and
                // success follows in the same posted task. No firmware is transferred, unlike a
                // real upgrade, which reports progress while the device receives it.
                otaListener.onProgress(type, 100);
                otaListener.onSuccess(type);
            }
        });
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    /** The mesh OTA needs Bluetooth, which the host lacks. */
    public static IThingBlueMeshOta meshOta(ThingBlueMeshOtaBuilder builder) {
        return new IThingBlueMeshOta() {
            @Override
            public void startOta() {
                // This stub always fails a mesh upgrade with BLE_UNAVAILABLE, whatever the builder
                // holds; nothing is sent over Bluetooth.
                Main.post(() -> {
                    if (builder.getListener() != null) {
                        builder.getListener().onFail(BleManager.BLE_UNAVAILABLE, "no Bluetooth to upgrade " + builder.getDevId());
                    }
                });
            }

            @Override
            public void onDestroy() {
            }
        };
    }

    public static IThingBlueMesh blueMesh() {
        return new MeshDevice(null);
    }
}
