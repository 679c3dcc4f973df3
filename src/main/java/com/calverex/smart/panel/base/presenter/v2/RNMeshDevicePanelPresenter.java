/*
 * Presenter for mesh and virtual devices that builds on the base panel presenter. send routes each
 * dp write by device kind: virtual devices publish directly, Bluetooth mesh devices publish and
 * then mirror the values into the local dp cache, and the rest go through a Wi-Fi path that can
 * echo an unchanged work mode without sending it. initDevice registers a device listener that
 * filters dp reports through the schema, forwards network and removal events, and tracks online
 * status. For Bluetooth mesh, an offline report is delayed two seconds by a Handler and cancelled
 * if the device comes back first. A panel-load event for this device starts an OTA check on the UI
 * thread.
 */
package com.calverex.smart.panel.base.presenter.v2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.facebook.react.bridge.WritableMap;
import com.calverex.smart.android.blemesh.IMeshCommonControl;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.panel.base.event.RNPanelLoadSuccessEvent;
import com.calverex.smart.panel.base.event.SelfRemove;
import com.calverex.smart.panel.base.presenter.RNPanelEventManager;
import com.calverex.smart.panel.base.utils.InnerDeviceCoreProxy;
import com.calverex.smart.panel.base.utils.ParseMeshUtils;
import com.calverex.smart.rnplugin.trctpanelmanager.R;
import com.calverex.smart.rnplugin.trctpanelmanager.action.OTAUpgradeManager;
import com.calverex.smart.sdk.api.IDevDpUpdateListener;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IExtDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DpsInfoBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RNMeshDevicePanelPresenter extends BaseDeviceRNPanelPresenter {

    /**
     * Set near the end of initDevice, after the device listener is already registered; the
     * callbacks read it when they run, not when they are created.
     */
    private boolean isBlueMesh;
    /**
     * Tracks whether the last local sub-device status query succeeded; cleared on error and on
     * going offline, so the next online report queries again.
     */
    private boolean isSubDevStatusQueried = false;
    /**
     * Never null after initDevice, which replaces a missing mesh id with an empty string;
     * onNetworkStatusChanged matches against it.
     */
    private String meshId;
    /**
     * what code of the only message MyHandler acts on: the delayed offline report for Bluetooth
     * mesh.
     */
    private static final int MSG_TIME_OUT = 241;
    private OTAUpgradeManager otaUpgradeManager;
    /**
     * Created only for Bluetooth mesh devices; every use checks for null, so other devices take
     * the immediate-report branches.
     */
    private MyHandler handler;

    public RNMeshDevicePanelPresenter(Activity context, String devId) {
        super(context, devId);
    }

    private void startOtaCheck() {
        // Returns before any manager is created when the base presenter reports OTA checks as
        // disabled.
        if (isOTACheckDisabled()) {
            return;
        }
        // Created lazily once and reused on later panel-load events.
        if (otaUpgradeManager == null) {
            otaUpgradeManager = new OTAUpgradeManager();
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                otaUpgradeManager.d(mContext, devId);
            }
        });
    }

    @Override
    public void send(String dps, final IResultCallback callback) {
        // Virtual devices are checked first, so a virtual Bluetooth mesh device still uses the
        // plain publish with no local dp mirroring.
        if (deviceBean.isVirtual()) {
            device.publishDps(dps, callback);
        } else if (isBlueMesh) {
            publishMeshDps(dps, callback);
        } else {
            publishWifiDps(dps, callback);
        }
    }

    private void publishWifiDps(final String dps, final IResultCallback callback) {

        // LinkedHashMap keeps the caller's key order, both while scanning and when the remaining
        // dps are re-serialized.
        Map<String, Object> dpsMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();

        Set<Map.Entry<String, Object>> entries = dpsMap.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            SchemaBean schemaBean = schemaMap == null ? null : schemaMap.get(key);
            // Only the first dp whose schema code is "work_mode" is inspected; the break stops the
            // scan there whether or not it was removed.
            if (schemaBean != null && TextUtils.equals("work_mode", schemaBean.getCode())) {
                DeviceBean bean = InnerDeviceCoreProxy.getDeviceBean(devId);
                if (bean != null) {
                    String value = (String) bean.getDps().get(key);
                    String sendValue = (String) entry.getValue();
                    // A work mode equal to the current cached value is not sent. It is echoed back
                    // to the panel at once. For example, if dp "2" is work_mode with current value
                    // "white", sending {"2":"white","3":50} reports {"2":"white"} and publishes
                    // only {"3":50}.
                    if (TextUtils.equals(sendValue, value)) {
                        Map<String, Object> map = new LinkedHashMap<>();
                        map.put(key, entry.getValue());
                        mManager.onDpUpdate(new JSONObject(map).toJSONString());
                        dpsMap.remove(key);
                    }
                }
                break;
            }
        }
        // When the only dp was an unchanged work mode, the caller gets success without any
        // publish.
        if (dpsMap.size() == 0) {
            callback.onSuccess();
            return;
        }
        // WriteMapNullValue keeps entries whose value is null in the JSON rather than dropping
        // them.
        String jsonSend = JSON.toJSONString(dpsMap, SerializerFeature.WriteMapNullValue);
        device.publishDps(jsonSend, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e("RNMeshDevicePanelPresenterV2", "rn send onError :" + code + "  " + error);
                callback.onError(code, error);
                // Error code "13002" additionally calls onDeviceOnlineChanged(false) after the caller's callback.
                if (code.equals("13002")) {
                    mManager.onDeviceOnlineChanged(false);
                }
            }

            @Override
            public void onSuccess() {
                L.e("RNMeshDevicePanelPresenterV2", "rn send onSuccess ");
                callback.onSuccess();
            }
        });
    }

    private void publishMeshDps(final String dps, final IResultCallback callback) {
        if (device != null) {
            device.publishDps(dps, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.e("RNMeshDevicePanelPresenterV2", "rn send onError :" + code + "  " + error);
                    callback.onError(code, error);
                    if (code.equals("13002")) {
                        mManager.onDeviceOnlineChanged(false);
                    }
                }

                @Override
                public void onSuccess() {
                    L.e("RNMeshDevicePanelPresenterV2", "rn send onSuccess ");
                    callback.onSuccess();
                    // Runs only after the publish succeeds and after the caller's callback, so the
                    // panel and the local cache reflect a confirmed write.
                    updateLocalDps(dps);
                }
            });
        }
    }

    private void reportDpsUpdate(String dps) {
        // No schema means nothing is reported at all.
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        if (schemaMap != null) {
            Map<String, Object> dpsMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            // Keeps only dp ids present in the schema; the result is a HashMap, so the key order
            // of the report is not kept.
            Map<String, Object> finalDps = new HashMap();
            Set<Map.Entry<String, Object>> entries = dpsMap.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                if (schemaMap.containsKey(entry.getKey())) {
                    finalDps.put(entry.getKey(), entry.getValue());
                }
            }
            JSONObject jsonObject = new JSONObject(finalDps);
            mManager.onDpUpdate(jsonObject.toJSONString());
        }
    }

    private void querySubDevStatus() {
        IMeshCommonControl meshCommonControl = InnerDeviceCoreProxy.getMeshCommonControl(devId);
        if (meshCommonControl != null) {
            // Only a successful callback marks the query as done; an error leaves it to be retried
            // on the next online report.
            meshCommonControl.querySubDevStatusByLocal(deviceBean.getCategory(), deviceBean.getNodeId(), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    isSubDevStatusQueried = false;
                }

                @Override
                public void onSuccess() {
                    isSubDevStatusQueried = true;
                }
            });
        }
    }

    private void updateLocalDps(String dps) {
        Map<String, Object> dpsMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        // Cached dp map of the device, merged with the sent values below when it exists.
        Map<String, Object> localDps = InnerDeviceCoreProxy.getDevRespBean(devId).getDps();
        Set<Map.Entry<String, Object>> entries = dpsMap.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            // Any key equal to "1" or "49", or numerically in 42 to 47, stops the whole batch:
            // nothing is reported and the cache is not touched. So {"20":true} is applied, but
            // {"20":true,"43":5} is dropped entirely. Any other key must parse as an integer, or
            // parseInt throws NumberFormatException.
            if (TextUtils.equals(key, "1") || TextUtils.equals(key, "49") || (Integer.parseInt(key) >= Integer.parseInt("42") && Integer.parseInt(key) <= Integer.parseInt("47"))) {
                return;
            }
        }
        JSONObject jsonObject = new JSONObject(dpsMap);
        // The panel is notified before the cache is merged.
        mManager.onDpUpdate(jsonObject.toJSONString());
        if (localDps != null) {
            localDps.putAll(dpsMap);
        }
    }

    private void initDeviceListener() {
        IDevListener mDevListener = null;
        // Virtual devices get a listener that handles dp updates only, so they never see status,
        // removal or network events.
        if (deviceBean.isVirtual()) {
            mDevListener = new IDevDpUpdateListener() {
                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    reportDpsUpdate(dpStr);
                }
            };
        } else {
            mDevListener = new IExtDevListener() {
                @Override
                public void onDevInfoUpdate(String devId) {
                    mManager.onDevInfoUpdate();
                }

                @Override
                public void onDpUpdate(String devId, DpsInfoBean dpsInfoBean) {
                    // Source 0 is always reported. For SIG mesh every source is reported. For
                    // Bluetooth mesh, other sources are reported only while the device is not
                    // locally online, so one change is not reported twice.
                    if (dpsInfoBean.getDpsSource() == 0) {
                        reportDpsUpdate(dpsInfoBean.getDps());
                    } else if (deviceBean.isSigMesh()) {
                        reportDpsUpdate(dpsInfoBean.getDps());

                    } else if (isBlueMesh && !deviceBean.getIsLocalOnline()) {
                        //云端转发上报的dps
                        reportDpsUpdate(dpsInfoBean.getDps());
                    }
                }


                @Override
                public void onNetworkStatusChanged(String devId, boolean status) {
                    // Filters network status to the mesh this device belongs to; with an empty
                    // meshId no real id matches.
                    if (TextUtils.equals(devId, meshId)) {
                        mManager.onNetworkStatusChanged(status);
                    }
                }

                @Override
                public void onRemoved(String devId) {
                    L.e("RNMeshDevicePanelPresenterV2", "onRemoved currentId:" + RNMeshDevicePanelPresenter.this.devId + "  removeId" + devId);
                    if (devId.equals(RNMeshDevicePanelPresenter.this.devId)) {
                        // The removal dialog is routed to the home page only when the removal did
                        // not come from this panel (selfRemoved) and the activity is still active.
                        if (!selfRemoved && !mContext.isFinishing()) {
                            UrlBuilder urlBuilder = new UrlBuilder(mContext, "home");
                            urlBuilder.putString("event_type", "show_dialog");
                            urlBuilder.putString("dialog_id", "devRemove");
                            InnerDeviceCoreProxy.getDeviceBean(devId);
                            urlBuilder.putString("dialog_txt", mContext.getString(R.string.a));
                            UrlRouter.execute(urlBuilder);
                        }
                    } else {
                        // Removal of any other device is forwarded as a sub-device "rm" with null
                        // info, only for BLE mesh Wi-Fi gateways that are not Bluetooth mesh.
                        if (!isBlueMesh && deviceBean.isBleMeshWifi()) {
                            L.e("RNMeshDevicePanelPresenterV2", "publishSubDevAddOrRemove " + devId);
                            mManager.notifyDeviceChange(devId, "rm", null);
                        }
                    }
                }

                @Override
                public void onStatusChanged(String s, boolean online) {
                    // The parameter s is not used; the bean is re-read for this panel's own devId.
                    DeviceBean deviceBean = InnerDeviceCoreProxy.getDeviceBean(devId);
                    if (online) {
                        // Coming online cancels a pending two-second offline report, so a drop
                        // that recovers in time is never shown to the panel.
                        if (isBlueMesh && handler != null) {
                            handler.removeMessages(MSG_TIME_OUT);
                            mManager.onDeviceOnlineChanged(true);
                        } else {
                            // The online value derived from the bean through ParseMeshUtils
                            // overrides the callback flag whenever the bean exists.
                            mManager.onDeviceOnlineChanged(deviceBean != null ? ParseMeshUtils.isOnline(deviceBean) : online);
                        }

                        if (!isSubDevStatusQueried) {
                            querySubDevStatus();
                        }

                    } else {
                        isSubDevStatusQueried = false;
                        if (isBlueMesh && handler != null) {
                            // Bluetooth mesh offline reports are delayed 2000 ms through MyHandler
                            // rather than sent at once.
                            handler.sendEmptyMessageDelayed(MSG_TIME_OUT, 2000);
                        } else {
                            // Other devices report the bean's stored online flag right away, and
                            // the raw callback value only when the bean is gone.
                            mManager.onDeviceOnlineChanged(deviceBean != null ? deviceBean.getIsOnline() : online);
                        }
                    }
                }
            };
        }
        L.i("DeviceListener", "RNMeshDevicePanelPresenterV2 start registerDevListener => mDevId:" + devId);
        device.registerDevListener(mDevListener);
    }

    @Override
    public void initDevice() {

        // Runs inside the base constructor, where deviceBean was already resolved; the initial
        // online state is pushed before any listener is registered.
        if (deviceBean != null) {
            meshId = deviceBean.getMeshId();
            L.e("RNMeshDevicePanelPresenterV2", "request MeshDeviceInfo===>" + deviceBean.getIsOnline());
            mManager.onDeviceOnlineChanged(deviceBean.getIsOnline());

        }
        if (meshId == null){
            meshId = "";
        }

        // The listener is registered and the status query started before isBlueMesh and handler
        // are set; the callbacks check the handler for null to cover that window.
        initDeviceListener();
        querySubDevStatus();

        isBlueMesh = deviceBean.isBlueMesh();
        if (isBlueMesh) {
            // The manager is held only through a WeakReference, so a delayed message does not keep
            // it alive.
            handler = new MyHandler(new WeakReference<>(mManager));
        }
        L.i("initDevice", "RNMeshDevicePanelPresenterV2 initDevice => {deviceBean:" + deviceBean + ",mMeshId:" + meshId + ",mIsTasteDevice:" + isTasteDevice + ",isThingMesh:" + isBlueMesh + "}");
    }

    @Override
    public boolean isShareDevice() {
        // Returning false makes the base class's more-panel navigation treat this device as not
        // shared.
        return false;
    }

    @Override
    public void gotoBleAlarmActivity(String dp, String taskName, int dpType, int iconId) {


    }

    @Override
    public void gotoDpAlarmActivity(String dp, String taskName, int dpType, int iconId) {
        // devId fills both the gateway and the device extra, and the mesh id is added so the alarm
        // page can address the mesh.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dp);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", dpType);
        bundle.putInt("extra_title_background_color", iconId);
        bundle.putString("extra_mesh_id", meshId);

        UrlRouter.execute(UrlRouter.makeBuilder(mContext, "meshAlarm", bundle));

    }

    @Override
    public boolean isSigMeshWifi() {
        return deviceBean != null && deviceBean.isSigMeshWifi();
    }

    /**
     * Static, so pending messages do not reference the presenter. A Handler built with no
     * arguments binds to the Looper of the thread that constructs it.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<RNPanelEventManager> managerRef;

        public MyHandler(WeakReference<RNPanelEventManager> mManager) {
            this.managerRef = mManager;
        }


        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIME_OUT) {
                // Reads the weak reference once for the check and again for the call; a manager
                // already collected simply gets no offline report.
                if (managerRef.get() != null) managerRef.get().onDeviceOnlineChanged(false);
            }
        }
    }

    @Override
    public WritableMap getDevInfo() {
        // Looks the bean up fresh, not from the cached field, and returns null once the device is
        // gone.
        DeviceBean deviceBean = InnerDeviceCoreProxy.getDeviceBean(devId);
        if (deviceBean == null) return null;
        return getDevInfo(deviceBean);
    }

    @Override
    public void onEvent(SelfRemove event) {
        super.onEvent(event);
    }

    public void onEvent(RNPanelLoadSuccessEvent successEvent) {
        String tmpDevId = successEvent.getDevId();
        // Only a load event for this panel's device starts the OTA check; a null id is ignored.
        if (tmpDevId != null && tmpDevId.equals(devId)) {
            try {
                startOtaCheck();
            } catch (Throwable throwable) {
                // Any Throwable from the OTA check is printed and swallowed, so it cannot
                // propagate out of the event handler.
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending offline timeout so onDeviceOnlineChanged(false) cannot fire after destroy.
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public int getMenuType() {
        // The checks run in order and the first match wins: shared devices get 4, devices that
        // support groups get 6, all others 8.
        if (isShare()) {
            return 4;
        }
        if (deviceBean.isSupportGroup()) {
            return 6;
        }
        return 8;
    }
}
