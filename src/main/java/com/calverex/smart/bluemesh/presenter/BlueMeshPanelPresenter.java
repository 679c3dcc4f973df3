/*
 * Runs the React Native panel for one mesh device. Mesh and device reports reach the panel manager
 * through sendSchemaDps, panel commands go out through send, and alarm and more-menu requests
 * become router calls. The helper classes BlueMeshPanelPresenter$1 to $4 use its package-private
 * fields, notably handler, removed and subDevOnline, and call sendSchemaDps and querySubDevStatus.
 * A virtual device publishes through the generic device API. Any other device publishes over the
 * mesh by node id, and on success updateDps drops some dp keys, forwards the rest and merges them
 * into the SDK's cached dps.
 */
package com.calverex.smart.bluemesh.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.bridge.WritableMap;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.bluemesh.util.DeviceRNWrap;
import com.calverex.smart.bluemesh.util.ParseMeshUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.panel.base.event.SelfRemove;
import com.calverex.smart.panel.base.presenter.RNPanelPresenter;
import com.calverex.smart.rnplugin.trctpanelmanager.utils.PanelUtil;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@Deprecated
public class BlueMeshPanelPresenter extends RNPanelPresenter {

    /**
     * Key for SDK cache lookups of the bean, the title and the cached dps; the alarm bundle also
     * uses it as the gateway id.
     */
    String devId;

    /**
     * Carries the delayed offline message 241: the mesh listener posts it when the node goes
     * offline and removes it when the node comes back.
     */
    public Handler handler;

    /**
     * Matched against the ids in network status events and sent to the alarm and firmware routes.
     */
    String meshId;

    /**
     * Gateway id given to the local sub-device status query.
     */
    private String gwId;

    /**
     * Held bean that supplies the node id, schema, category and virtual flag; getDevInfo and
     * getTitle read the SDK cache again instead.
     */
    DeviceBean deviceBean;

    private IThingBlueMeshDevice blueMeshDevice;

    private IThingDevice device;

    boolean removed;

    /**
     * True only after a local status query succeeds; cleared when that query fails or the node
     * shows up in the offline list.
     */
    boolean subDevOnline;

    /**
     * Forwards only the dps defined in the device schema to the panel.
     */
    final void sendSchemaDps(final String dps) {
        // With no schema, nothing is sent. Example: dps {"1":true,"99":5} with schema keys {"1"}
        // passes {"1":true} to onDpUpdate. The result is a HashMap, so the key order from dps is not kept.
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        if (schemaMap != null) {
            LinkedHashMap<String, Object> dpsMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            Map<String, Object> newMap = new HashMap<>();
            for (Map.Entry<String, Object> entry : dpsMap.entrySet()) {
                if (schemaMap.containsKey(entry.getKey())) {
                    newMap.put(entry.getKey(), entry.getValue());
                }
            }
            String cmd = new JSONObject(newMap).toJSONString();
            mManager.onDpUpdate(cmd);
        }
    }

    /**
     * Asks over the local link, through gwId and the node id, whether the node answers; the
     * outcome lands in subDevOnline from the callback, not on return.
     */
    final void querySubDevStatus() {
        blueMeshDevice.querySubDevStatusByLocal(gwId, deviceBean.getNodeId(), new IResultCallback() {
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

    private void updateDps(String dps) {
        LinkedHashMap<String, Object> dpsMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        // getDevRespBean(devId) must not return null here, since getDps is called on its result
        // directly.
        Map<String, Object> cachedDps = ThingHomeSdk.getDataInstance().getDevRespBean(devId).getDps();
        Iterator<Map.Entry<String, Object>> iterator = dpsMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            // Keys other than "1" and "49" reach Integer.parseInt, so a non-numeric dp id throws
            // NumberFormatException.
            String key = entry.getKey();
            // Dps "1", "49" and "42".."47" are not forwarded to the panel here
            if (TextUtils.equals(key, "1") || TextUtils.equals(key, "49") || (Integer.parseInt(key) >= Integer.parseInt("42") &&
                    Integer.parseInt(key) <= Integer.parseInt("47"))) {
                // Only the matching key is removed; the other dps still reach onDpUpdate and the cache.
                // Example: {"20":1,"45":0} becomes {"20":1}.
                iterator.remove();
            }
        }

        String cmd = new JSONObject(dpsMap).toJSONString();
        mManager.onDpUpdate(cmd);
        // The SDK cache is merged only after onDpUpdate, and is skipped when the SDK holds no dps map.
        if (cachedDps != null) {
            cachedDps.putAll(dpsMap);
        }
    }

    @Override
    public WritableMap getDevInfo(DeviceBean devInfo) {
        return DeviceRNWrap.a(devInfo);
    }

    @Override
    public Object getDevInfo() {
        // Returns null when devId is no longer in the SDK cache; otherwise the fresh bean is
        // wrapped for React Native.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (null == deviceBean) {
            return null;
        }
        return getDevInfo(deviceBean);
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        device.getDeviceProperty(callback);
    }

    @Override
    public void getDp(String data, IResultCallback callback) {
        L.e("BlueMeshRN", "rn getDp:" + data);
    }

    @Override
    public int getMenuType() {
        // Shared devices get 4; owned devices get 6 when the device supports groups and 8
        // otherwise. The value is passed on to the more-menu page.
        int menuType;
        if (isShare()) {
            menuType = 4;
        } else {
            if (deviceBean.isSupportGroup()) {
                menuType = 6;
            } else {
                menuType = 8;
            }
        }

        return menuType;
    }

    @Override
    public String getTitle() {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        // The title is empty when the device has left the SDK cache.
        return (deviceBean != null) ? deviceBean.getName() : "";
    }

    @Override
    public void gotoAlarmActivity(String data) {

    }

    @Override
    public void gotoDpAlarmActivity(String data, String taskName, int repeatMode, int statusBarColor) {
        Bundle bundle = new Bundle();
        // devId fills both the gateway id and the device id extras.
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", data);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", repeatMode);
        bundle.putInt("extra_title_background_color", statusBarColor);
        bundle.putString("extra_mesh_id", meshId);

        UrlBuilder builder = UrlRouter.makeBuilder(mContext, "meshAlarm", bundle);
        UrlRouter.execute(builder);
    }

    @Override
    public void gotoMoreActivity() {
        PanelUtil.gotoPanelMore(mContext, false, getMenuType(), devId, getTitle(), -1L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are unregistered before each object is destroyed, and ToastUtil.a() runs last
        // even when neither device was set.
        if (blueMeshDevice != null) {
            blueMeshDevice.unRegisterMeshDevListener();
        }

        if (blueMeshDevice != null) {
            blueMeshDevice.onDestroy();
        }

        if (device != null) {
            device.unRegisterDevListener();
            device.onDestroy();
        }

        ToastUtil.a();
    }

    public void onEvent(SelfRemove event) {
        // Once this is set, the mesh listener's onRemoved skips its removal dialog.
        removed = true;
    }

    @Override
    public void saveDeviceProperty(String code, String value, IResultCallback callback) {
        device.saveDeviceProperty(code, value, callback);
    }

    @Override
    public void send(String dps, IResultCallback callback) {
        // Virtual devices publish the raw dps through the device API. Other devices publish to the
        // node id, with a category chosen from the dp keys and the device's category.
        if (deviceBean.isVirtual()) {
            device.publishDps(dps, callback);
        } else {
            LinkedHashMap<String, Object> dpMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            blueMeshDevice.publishDps(deviceBean.getNodeId(), ParseMeshUtils.getCategory(dpMap.keySet(), deviceBean.getCategory()), dps, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.e("BlueMeshRN", "rn send onError :" + code + "  " + error);
                    // The caller is told first. Error code "13002" also triggers onDeviceOnlineChanged(false), the
                    // same call the delayed 241 message makes.
                    callback.onError(code, error);
                    if (code.equals("13002")) {
                        mManager.onDeviceOnlineChanged(false);
                    }
                }

                @Override
                public void onSuccess() {
                    L.e("BlueMeshRN", "rn send onSuccess ");
                    // The caller's success is reported before updateDps, which may still remove
                    // some keys from the update.
                    callback.onSuccess();
                    updateDps(dps);
                }
            });
        }
    }

    @Override
    public void sendByInternet(String data, IResultCallback callback) {

    }

    @Override
    public void sendByIntranet(String data, IResultCallback callback) {
        L.e("BlueMeshRN", "rn sendByIntranet:" + data);
    }

    protected BlueMeshPanelPresenter() {
        super(null);
    }
}
