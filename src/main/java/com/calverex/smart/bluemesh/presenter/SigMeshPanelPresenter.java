/*
 * Presents a SIG-mesh device panel for a React Native bridge: it sends data points to the device
 * and feeds device state back through mManager. send publishes on thingDevice for virtual devices
 * and on meshDevice otherwise, while getDp always uses meshDevice. Incoming reports reach
 * reportSchemaDps from the numbered listener classes, which read deviceId, deviceBean, meshId,
 * selfRemoved and subDevOnline directly. querySubDevStatus and the listeners share subDevOnline so
 * that local status queries are not repeated. onDestroy unregisters the mesh, sub-device and
 * device listeners and releases the device objects.
 */
package com.calverex.smart.bluemesh.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.facebook.react.bridge.WritableMap;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.bluemesh.util.DeviceRNWrap;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.panel.base.event.SelfRemove;
import com.calverex.smart.panel.base.presenter.RNPanelPresenter;
import com.calverex.smart.rnplugin.trctpanelmanager.utils.PanelUtil;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class SigMeshPanelPresenter extends RNPanelPresenter {

    private IThingGateway gateway;

    private IThingDevice thingDevice;
    private IThingBlueMeshDevice meshDevice;

    /**
     * Set only by onEvent(SelfRemove). The mesh listener reads it to skip the removal dialog.
     */
    boolean selfRemoved;
    String deviceId;
    DeviceBean deviceBean;
    String meshId;

    /**
     * True after a successful local status query, and false after a failed one or an offline
     * report. An online report starts a new query only while this is false.
     */
    boolean subDevOnline;


    @Override
    public String getTitle() {
        // Read from the data cache on every call rather than from deviceBean. A missing device
        // yields an empty title.
        DeviceBean dev = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (dev != null) {
            return dev.getName();
        }
        return "";
    }


    @Override
    public int getMenuType() {
        // The shared check comes before group support, and the chosen number is the menu type
        // passed to gotoPanelMore.
        if (isShare()) {
            return 4;
        }
        if (deviceBean.isSupportGroup()) {
            return 6;
        }
        return 8;
    }

    @Override
    public void gotoMoreActivity() {
        PanelUtil.gotoPanelMore(mContext, false, getMenuType(), deviceId, getTitle(), -1);
    }

    @Override
    public void gotoDpAlarmActivity(String dp, String title, int repeatMode, int bgColor) {
        Bundle bundle = new Bundle();
        // The device id fills both the gateway and device extras, and meshId is added for the
        // meshAlarm route.
        bundle.putString("extra_gwid", deviceId);
        bundle.putString("extra_devid", deviceId);
        bundle.putString("extra_dp", dp);
        bundle.putString("extra_task_name", title);
        bundle.putInt("extra_repeat_mode", repeatMode);
        bundle.putInt("extra_title_background_color", bgColor);
        bundle.putString("extra_mesh_id", meshId);
        UrlBuilder urlBuilder = UrlRouter.makeBuilder(mContext, "meshAlarm", bundle);
        UrlRouter.execute(urlBuilder);
    }


    @Override
    public void gotoAlarmActivity(String devId) {

    }


    @Override
    public void send(String dps, final IResultCallback callback) {

        // Virtual devices skip the mesh publish and the work_mode check, and the raw string is
        // published unchanged.
        if (deviceBean.isVirtual()) {
            thingDevice.publishDps(dps, callback);
            return;
        }
        LinkedHashMap<String, Object> dpsMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        Map<String, SchemaBean> schemaBeanMap = deviceBean.getSchemaMap();

        // An unchanged work_mode is reported back to the panel instead of being published
        Iterator<Map.Entry<String, Object>> iterator = dpsMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            SchemaBean schemaBean = schemaBeanMap == null ? null : schemaBeanMap.get(key);
            if (schemaBean == null || !TextUtils.equals("work_mode", schemaBean.getCode())) {
                continue;
            }
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean != null) {
                Object cachedValue = deviceBean.getDps().get(key);
                if (TextUtils.equals((String) entry.getValue(), (String) cachedValue)) {
                    Map<String, Object> unchangedDps = new LinkedHashMap<>();
                    unchangedDps.put(key, entry.getValue());
                    JSONObject jsonObject = new JSONObject(unchangedDps);
                    mManager.onDpUpdate(jsonObject.toJSONString());
                    iterator.remove();
                }
            }
            // The loop stops at the first work_mode data point, changed or not, so at most one
            // entry is removed. For example, {"1":true,"2":"white"}, with dp 2 coded work_mode and
            // cached "white", reports {"2":"white"} to the panel and publishes only {"1":true}.
            break;

        }

        // When the only key was an unchanged work_mode, nothing is published and the caller still
        // gets onSuccess.
        if (dpsMap.size() == 0) {
            callback.onSuccess();
            return;
        }
        // WriteMapNullValue keeps keys whose value is null in the JSON instead of dropping them.
        dps = JSON.toJSONString(dpsMap, SerializerFeature.WriteMapNullValue);
        meshDevice.publishDps(deviceBean.getNodeId(), deviceBean.getCategory(), dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e("SigMeshPanelPresenter", "rn send onError :" + code + "  " + error);
                callback.onError(code, error);
                // For error 13002 the panel is also marked offline through onDeviceOnlineChanged(false), after the
                // caller's callback has run.
                if (code.equals("13002")) {
                    mManager.onDeviceOnlineChanged(false);
                }

            }

            @Override
            public void onSuccess() {
                L.e("SigMeshPanelPresenter", "rn send onSuccess ");
                callback.onSuccess();
            }

        });
    }

    @Override
    public void sendByIntranet(String dps, IResultCallback callback) {

    }

    @Override
    public void sendByInternet(String dps, IResultCallback callback) {

    }

    @Override
    public void getDp(String code, IResultCallback callback) {
        Map<String, Object> dps = new LinkedHashMap<>();
        // The code is sent with a null value, which WriteMapNullValue keeps, so getDp("5")
        // publishes {"5":null}. Errors get the same 13002 handling as in send.
        dps.put(code, null);
        meshDevice.publishDps(deviceBean.getNodeId(), deviceBean.getCategory(), JSON.toJSONString(dps, SerializerFeature.WriteMapNullValue), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e("SigMeshPanelPresenter", "rn send onError :" + code + "  " + error);
                callback.onError(code, error);
                if (code.equals("13002")) {
                    mManager.onDeviceOnlineChanged(false);
                }

            }

            @Override
            public void onSuccess() {
                L.e("SigMeshPanelPresenter", "rn send onSuccess ");
                callback.onSuccess();
            }

        });
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        thingDevice.getDeviceProperty(callback);
    }

    @Override
    public void getDpsInfo(List<Integer> dps, IResultCallback callback) {
        // With no thingDevice the callback is never called.
        if (thingDevice != null) {
            thingDevice.getInitiativeQueryDpsInfoWithDpsArray(dps, callback);
        }
    }

    @Override
    public Object getDevInfo() {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        // Returns null, not an empty map, when the device is not in the cache.
        return deviceBean == null ? null : getDevInfo(deviceBean);
    }

    @Override
    public WritableMap getDevInfo(DeviceBean deviceBean) {
        return DeviceRNWrap.a(deviceBean);
    }

    @Override
    public void saveDeviceProperty(String code, String value, IResultCallback callback) {
        thingDevice.saveDeviceProperty(code, value, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The mesh listener is unregistered before meshDevice.onDestroy runs, and the device
        // listener is unregistered before thingDevice.onDestroy.
        if (meshDevice != null) {
            meshDevice.unRegisterMeshDevListener();
        }
        if (meshDevice != null) {
            meshDevice.onDestroy();
        }

        if (gateway != null) {
            gateway.unRegisterSubDevListener();
        }
        if (thingDevice != null) {
            thingDevice.unRegisterDevListener();
            thingDevice.onDestroy();
        }
        ToastUtil.a();
    }

    public void onEvent(SelfRemove selfRemove) {
        selfRemoved = true;
    }

    final void reportSchemaDps(String dps) {
        // Keeps only keys present in the schema of the presenter's deviceBean. With no schema map,
        // nothing is reported.
        Map<String, SchemaBean> schemaBeanMap = deviceBean.getSchemaMap();
        if (schemaBeanMap == null) {
            return;
        }
        LinkedHashMap<String, Object> dpsMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        // A HashMap drops the key order of the incoming JSON. For example, {"1":true,"99":5} with
        // only dp 1 in the schema reports {"1":true}.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : dpsMap.entrySet()) {
            if (schemaBeanMap.containsKey(entry.getKey())) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        JSONObject jsonObject = new JSONObject(map);
        mManager.onDpUpdate(jsonObject.toJSONString());
    }

    final void querySubDevStatus() {
        // Only the callback result changes state here: onSuccess sets subDevOnline, onError clears
        // it, and nothing is reported to the panel.
        meshDevice.querySubDevStatusByLocal(deviceBean.getCategory(), deviceBean.getNodeId(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                subDevOnline = false;

            }

            @Override
            public void onSuccess() {
                subDevOnline = true;

            }
        });

    }

    protected SigMeshPanelPresenter() {
        super(null);
    }
}
