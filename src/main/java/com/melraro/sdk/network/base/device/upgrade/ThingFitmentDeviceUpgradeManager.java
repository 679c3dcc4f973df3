/*
 * Drives firmware upgrades for one device, choosing a route from the DeviceBean fetched at
 * construction. BLE mesh devices that are not Wi-Fi mesh, and single-BLE devices, take the mesh
 * route: checkUpgradeInfo asks the mesh instance, and startBleMeshDeviceUpgrade pushes a local
 * firmware file over BLE. Other devices use an IThingOta instance through startDeviceUpgrade, with
 * Zigbee sub-devices addressed by mesh id and node id. Every route reports to the single
 * registered listener. onDestroy cancels the upgrade, drops pending delayed tasks and clears that
 * listener.
 */
package com.melraro.sdk.network.base.device.upgrade;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.api.device.upgrade.IThingDeviceUpgradeListener;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceUpgradeManager;
import com.calverex.fitment.sdk.api.model.bean.ThingFitmentUpgradeInfoBean;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.ble.api.OnBleUpgradeListener;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshOta;
import com.calverex.smart.android.blemesh.api.MeshUpgradeListener;
import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean;
import com.calverex.smart.android.blemesh.builder.ThingBlueMeshOtaBuilder;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.api.bluemesh.IRequestUpgradeInfoCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.OTAErrorMessageBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 设备固件升级
 */
public class ThingFitmentDeviceUpgradeManager implements IThingFitmentDeviceUpgradeManager {
    private String deviceId;
    /**
     * A snapshot taken at construction. Only startSigMeshUpgrade and its delayed check refresh it;
     * every other method uses the snapshot.
     */
    private DeviceBean deviceBean;
    /**
     * Holds at most one listener, replaced by each register call and set to null by onDestroy. For
     * this reason each callback null-checks it, since it can be cleared while an upgrade is still
     * running.
     */
    private IThingDeviceUpgradeListener upgradeListener;
    /**
     * Created lazily by the first delayed task. The no-argument Handler binds to the calling
     * thread's Looper, so that first call must come from a thread that has one.
     */
    private Handler handler;
    /**
     * Built only for devices off the mesh route. It stays null when the device bean is missing,
     * and cancelDeviceUpgrade resets it to null.
     */
    private IThingOta otaInstance = null;
    /**
     * Set by startMeshOta and used only by cancelDeviceUpgrade.
     */
    private IThingBlueMeshOta meshOta;

    public ThingFitmentDeviceUpgradeManager(String deviceId) {
        this.deviceId = deviceId;
        deviceBean=fetchDeviceBean();
        // When the device bean is null, no OTA instance is made here, and startDeviceUpgrade
        // cannot make one later either.
        if (!usesMeshOta() && deviceBean!=null){
            if (deviceBean.isZigBeeSubDev()){
                this.otaInstance = ThingHomeSdk.newOTAInstance(deviceBean.getMeshId(), deviceId, deviceBean.getNodeId());
            }else{
                this.otaInstance = ThingHomeSdk.newOTAInstance(deviceId);
            }
        }
    }

    private DeviceBean fetchDeviceBean(){
        // An empty id returns null without querying the SDK's device cache.
        if (TextUtils.isEmpty(deviceId)){
            return null;
        }
        return ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
    }

    /**
     * Sizes the buffer from available() and fills it with one read call. Returns null when the
     * file is missing or any exception occurs.
     */
    private byte[] readFileBytes(String filePath) {
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                fis = new FileInputStream(file);
                byte[] bytes = new byte[fis.available()];
                fis.read(bytes);
                return bytes;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private List<ThingFitmentUpgradeInfoBean> buildUpgradeInfoList(ArrayList<BLEUpgradeBean> meshOtaList,
                                                                   List<UpgradeInfoBean> ipcOtaList) {
        List<ThingFitmentUpgradeInfoBean> upgradeInfoBeans = new ArrayList<>();
        // The mesh list takes precedence, and the second list is consulted only when the first is
        // null or empty; if both are empty the result is an empty list. Callers pass exactly one
        // non-null list.
        if (meshOtaList != null && meshOtaList.size() > 0) {
            for (BLEUpgradeBean mesh : meshOtaList) {
                // BLEUpgradeBean is accepted by convertUpgradeInfo, so it is an UpgradeInfoBean;
                // mesh entries additionally carry the url and md5, which the converter does not
                // copy.
                ThingFitmentUpgradeInfoBean upgradeInfoBean = convertUpgradeInfo(mesh);
                upgradeInfoBean.setUrl(mesh.getUrl());
                upgradeInfoBean.setMd5(mesh.getMd5());
                upgradeInfoBeans.add(upgradeInfoBean);
            }
        } else if (ipcOtaList != null && ipcOtaList.size() > 0) {
            for (UpgradeInfoBean ipc : ipcOtaList) {
                ThingFitmentUpgradeInfoBean upgradeInfoBean = convertUpgradeInfo(ipc);
                upgradeInfoBeans.add(upgradeInfoBean);
            }
        }
        return upgradeInfoBeans;
    }

    /**
     * Example: a bean with isBleMesh true but isSigMeshWifi true fails the mesh test and, if it is
     * not single BLE, goes to the IThingOta route.
     */
    private boolean usesMeshOta() {
        return isBleMeshDevice() || isSingleBleDevice();
    }

    private boolean isBleMeshDevice() {
        return deviceBean != null && deviceBean.isBleMesh()
                && !deviceBean.isSigMeshWifi() && !deviceBean.isBlueMeshWifi();
    }

    private boolean isSingleBleDevice() {
        return deviceBean != null && deviceBean.isSingleBle();
    }

    /**
     * Copies the status, version, timing, size and description fields into the fitment bean; the
     * url and md5 are left unset.
     */
    private ThingFitmentUpgradeInfoBean convertUpgradeInfo(UpgradeInfoBean upgradeInfoBean) {
        ThingFitmentUpgradeInfoBean fitmentUpgradeInfoBean = new ThingFitmentUpgradeInfoBean();
        fitmentUpgradeInfoBean.setUpgradeStatus(upgradeInfoBean.getUpgradeStatus());
        fitmentUpgradeInfoBean.setVersion(upgradeInfoBean.getVersion());
        fitmentUpgradeInfoBean.setCurrentVersion(upgradeInfoBean.getCurrentVersion());
        fitmentUpgradeInfoBean.setTimeout(upgradeInfoBean.getTimeout());
        fitmentUpgradeInfoBean.setUpgradeType(upgradeInfoBean.getUpgradeType());
        fitmentUpgradeInfoBean.setType(upgradeInfoBean.getType());
        fitmentUpgradeInfoBean.setTypeDesc(upgradeInfoBean.getTypeDesc());
        fitmentUpgradeInfoBean.setLastUpgradeTime(upgradeInfoBean.getLastUpgradeTime());
        fitmentUpgradeInfoBean.setFirmwareDeployTime(upgradeInfoBean.getFirmwareDeployTime());
        fitmentUpgradeInfoBean.setFileSize(upgradeInfoBean.getFileSize());
        fitmentUpgradeInfoBean.setControlType(upgradeInfoBean.getControlType());
        fitmentUpgradeInfoBean.setUpgradingDesc(upgradeInfoBean.getUpgradingDesc());
        fitmentUpgradeInfoBean.setDownloadingDesc(upgradeInfoBean.getDownloadingDesc());
        fitmentUpgradeInfoBean.setControlType(upgradeInfoBean.getControlType());
        return fitmentUpgradeInfoBean;
    }

    /**
     * After 100 ms, re-adds this device id, as a one-element JSON array, to the BLE scan-link
     * tasks.
     */
    private void reconnectBleClient(){
        L.i("DeviceUpdateManager", "reconnectBleClient"+deviceId);
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> linkedDevIds = new ArrayList<>();
                linkedDevIds.add(deviceId);
                ThingHomeSdk.getBleManager().addScanLinkTaskIds(JSON.toJSONString(linkedDevIds));
            }
        }, 100);
    }

    private void startMeshOta(final ThingFitmentUpgradeInfoBean upgradeInfoBean, String filePath) {
        // A null result covers both a missing file and a read error, and is reported through the
        // listener with the message text in the code argument.
        byte[] data = readFileBytes(filePath);
        if (data != null) {
            ThingBlueMeshOtaBuilder builder = new ThingBlueMeshOtaBuilder();
            // The deviceBean fields are read without a null check; both callers reach this only
            // after confirming the bean is non-null.
            builder.setData(data)
                    .setMeshId(deviceBean.getMeshId())
                    .setProductKey(deviceBean.getProductId())
                    .setNodeId(deviceBean.getNodeId())
                    .setThingBlueMeshActivatorListener(new MeshUpgradeListener() {
                        @Override
                        public void onSendSuccess() {
                            //准备进入升级状态
                        }

                        @Override
                        public void onUpgradeSuccess() {
                            if (upgradeListener != null)
                                upgradeListener.onSuccess(upgradeInfoBean);
                            // After a successful mesh OTA, the mesh client for the device's mesh
                            // is started again.
                            startMeshClient2();
                        }

                        @Override
                        public void onFail(String code, String error) {
                            if (upgradeListener != null)
                                upgradeListener.onFailure(upgradeInfoBean, code, error);
                        }

                        @Override
                        public void onUpgrade(int progress) {
                            if (upgradeListener != null)
                                upgradeListener.onProgress(upgradeInfoBean, progress);
                        }
                    }).setDevId(deviceId)
                    .setMac(deviceBean.getMac())
                    .setVersion(TextUtils.isEmpty(upgradeInfoBean.getVersion()) ? "1.0" : upgradeInfoBean.getVersion())
                    .bulid();
            meshOta = ThingHomeSdk.newMeshOtaManagerInstance(builder);
            if (meshOta != null) {
                meshOta.startOta();
            }
        } else if (upgradeListener != null) {
            upgradeListener.onFailure(upgradeInfoBean, "filePath information is wrong", "");
        }
    }

    private void startSigMeshUpgrade(final ThingFitmentUpgradeInfoBean upgradeInfoBean, final String filePath){
        // Refreshes the bean so the local-online check reflects current state rather than the
        // construction snapshot. A null bean ends the call with no listener callback.
        DeviceBean fetchedBean = fetchDeviceBean();
        deviceBean = fetchedBean;
        if (deviceBean==null){
            return;
        }
        if (!deviceBean.getIsLocalOnline()) {
            // When the device is not locally reachable, this starts the mesh client and then
            // checks again after 8000 ms instead of failing at once.
            startMeshClient2();//开启mesh连接
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    deviceBean = fetchDeviceBean();
                    if (deviceBean == null) {
                        return;
                    }
                    // If the device is still offline after the wait, failure code "1004" is
                    // reported; with no listener registered and the device offline, nothing
                    // happens.
                    if (upgradeListener != null && !deviceBean.getIsLocalOnline()) {
                        upgradeListener.onFailure(upgradeInfoBean, "1004", "Bluetooth local online false");
                    } else if (deviceBean.getIsLocalOnline()) {
                        startMeshOta(upgradeInfoBean, filePath);
                    }
                }
            }, 8000);
        } else {
            startMeshOta(upgradeInfoBean, filePath);
        }
    }

    private void startSingleBleOta(final ThingFitmentUpgradeInfoBean upgradeInfoBean, String filePath) {
        // Unlike the mesh path, an offline single-BLE device fails immediately with "1004"; a
        // reconnect is scheduled so that a later retry may find the device online.
        if (!ThingHomeSdk.getBleManager().isBleLocalOnline(deviceId)) {
            reconnectBleClient();
            if (upgradeListener != null)
                upgradeListener.onFailure(upgradeInfoBean, "1004", "Bluetooth local online false");
        } else {
            // Upgrade type 9 selects chunked transfer, passed as 1 (for example type 9 gives 1,
            // type 0 gives 0).
            boolean isChunk = upgradeInfoBean.getType() == 9;
            String version = TextUtils.isEmpty(upgradeInfoBean.getVersion()) ? "1.0" : upgradeInfoBean.getVersion();
            ThingHomeSdk.getBleManager().startBleOta(deviceBean.getUuid(), isChunk ? 1 : 0, version, filePath, new OnBleUpgradeListener() {
                @Override
                public void onSuccess() {
                    if (upgradeListener != null)
                        upgradeListener.onSuccess(upgradeInfoBean);
                    // A successful upgrade schedules the same 100 ms reconnect of this device.
                    reconnectBleClient();
                }

                @Override
                public void onFail(String code, String error) {
                    if (upgradeListener != null)
                        upgradeListener.onFailure(upgradeInfoBean, code, error);
                }

                @Override
                public void onUpgrade(int progress) {
                    if (upgradeListener != null)
                        upgradeListener.onProgress(upgradeInfoBean, progress);
                }
            });
        }
    }

    /**
     * Same sequence as ThingFitmentBlueConnect.connectMesh without a timeout, but using the
     * current bean's mesh id. It does nothing when the bean or the SIG mesh instance is missing.
     */
    private void startMeshClient2() {
        L.i("DeviceUpdateManager", "startMeshClient()");
        IThingBlueMeshPlugin service = PluginManager.service(IThingBlueMeshPlugin.class);
        if (deviceBean!=null && service.getSigMeshInstance() != null) {
            String meshId = deviceBean.getMeshId();
            ThingHomeSdk.getThingSigMeshClient().initMesh(meshId);
            SigMeshBean sigMeshBean = service.getSigMeshInstance().getSigMeshBean(meshId);
            if (sigMeshBean != null) {
                ThingHomeSdk.getThingSigMeshClient().startClient(sigMeshBean);
            }
        }
    }

    @Override
    public void registerDeviceUpgradeListener(IThingDeviceUpgradeListener listener) {
        this.upgradeListener = listener;
    }

    @Override
    public void checkUpgradeInfo(final IThingFitmentResultCallback<List<ThingFitmentUpgradeInfoBean>> resultCallback) {
        // On the mesh route the list goes into the mesh slot, so the url and md5 are kept. When
        // neither route applies, because the bean was null, the callback is never invoked.
        if (usesMeshOta()) {
            ThingHomeSdk.getMeshInstance().requestUpgradeInfo(deviceId, new IRequestUpgradeInfoCallback() {
                @Override
                public void onSuccess(ArrayList<BLEUpgradeBean> list) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(buildUpgradeInfoList(list, null));
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (resultCallback != null) {
                        resultCallback.onError(errorCode, errorMessage);
                    }
                }
            });
        } else if (otaInstance != null) {
            otaInstance.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(buildUpgradeInfoList(null, upgradeInfoBeans));
                    }
                }

                @Override
                public void onFailure(String code, String error) {
                    if (resultCallback != null) {
                        resultCallback.onError(code, error);
                    }
                }
            });
        }
    }

    @Override
    public void startBleMeshDeviceUpgrade(String filePath, ThingFitmentUpgradeInfoBean upgradeInfoBean) {
        // Requires a non-empty path, upgrade info and a device bean; otherwise it only logs. Any
        // device that is not single BLE takes the SIG mesh path here, whether or not usesMeshOta
        // is true.
        if (!TextUtils.isEmpty(filePath) && upgradeInfoBean != null && deviceBean != null) {
            if (isSingleBleDevice()) {
                L.i("DeviceUpdateManager", "startBleMeshDeviceUpgrade() isSingleBleDevice");
                startSingleBleOta(upgradeInfoBean, filePath);
            } else {
                startSigMeshUpgrade(upgradeInfoBean,filePath);
                L.i("DeviceUpdateManager", "startBleMeshDeviceUpgrade() sigMeshUpdate");
            }
        } else {
            L.i("DeviceUpdateManager", "startBleMeshDeviceUpgrade() notUpdate");
        }
    }

    @Override
    public void startDeviceUpgrade(final ThingFitmentUpgradeInfoBean upgradeInfoBean) {
        // Recreates the OTA instance if cancelDeviceUpgrade cleared it, so an upgrade can be
        // started again after a cancel. It does so even for mesh-route devices.
        if (otaInstance==null && deviceBean!=null){
            if (deviceBean.isZigBeeSubDev()){
                this.otaInstance = ThingHomeSdk.newOTAInstance(deviceBean.getMeshId(), deviceId, deviceBean.getNodeId());
            }else{
                this.otaInstance = ThingHomeSdk.newOTAInstance(deviceId);
            }
        }
        if (otaInstance != null) {
            L.i("DeviceUpdateManager", "startDeviceUpdate()");
            // The listener is attached before startOta so that no early event is missed.
            otaInstance.setOtaListener(new IOtaListener() {
                @Override
                public void onSuccess(int bizType) {
                    if (upgradeListener != null)
                        upgradeListener.onSuccess(upgradeInfoBean);
                }

                @Override
                public void onFailure(int bizType, String code, String msg) {
                    if (upgradeListener != null)
                        upgradeListener.onFailure(upgradeInfoBean, code, msg);
                }

                @Override
                public void onFailureWithText(int i, String s, OTAErrorMessageBean otaErrorMessageBean) {
                    if (upgradeListener != null) {
                        String text = "";
                        // Uses the error bean's text when present and an empty string otherwise;
                        // the code string s is passed through unchanged.
                        if (otaErrorMessageBean != null && !TextUtils.isEmpty(otaErrorMessageBean.getText())) {
                            text = otaErrorMessageBean.getText();
                        }
                        upgradeListener.onFailure(upgradeInfoBean, s, text);
                    }
                }

                @Override
                public void onTimeout(int bizType) {
                    if (upgradeListener != null)
                        upgradeListener.onTimeout(upgradeInfoBean);
                }

                @Override
                public void onStatusChanged(int bizType, int status) {

                }

                @Override
                public void onProgress(int bizType, int progress) {
                    if (upgradeListener != null)
                        upgradeListener.onProgress(upgradeInfoBean, progress);
                }
            });
            otaInstance.startOta();
        }
    }

    @Override
    public void cancelDeviceUpgrade() {
        // On the mesh route the OTA is destroyed but the reference is kept. On the other route the
        // listener is detached, the instance destroyed and the field nulled, so startDeviceUpgrade
        // builds a fresh one.
        if (usesMeshOta()) {
            if (meshOta != null) {
                meshOta.onDestroy();
            }
        } else {
            if (otaInstance != null) {
                otaInstance.setOtaListener(null);
                otaInstance.onDestroy();
                otaInstance = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        cancelDeviceUpgrade();
        // Removing pending callbacks after the cancel stops the 100 ms reconnect and the 8000 ms
        // delayed mesh start from firing on a destroyed manager.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        upgradeListener=null;
    }
}
