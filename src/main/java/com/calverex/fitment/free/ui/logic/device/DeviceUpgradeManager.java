/*
 * Runs firmware upgrades one device at a time from a queue held in positionBeans, and reports each
 * result to an IDeviceUpgradeManager callback. addPositionBean adds to the queue and, when no
 * device is in work, calls startOta. startOta picks a device, fetches its upgrade items through
 * checkUpgradeInfo, and either starts the first item with status 1 or skips the device. Bluetooth
 * and mesh devices first need a firmware file that is downloaded and checked by size and MD5;
 * other devices upgrade through the cloud. Every path that reports a result to the callback then
 * calls startOta again, so the chain moves through the queue until it is empty.
 */
package com.calverex.fitment.free.ui.logic.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.free.R;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.api.device.IThingFitmentDeviceControl;
import com.calverex.fitment.sdk.api.device.IThingFitmentDeviceManager;
import com.calverex.fitment.sdk.api.device.connect.IThingFitmentBlueConnect;
import com.calverex.fitment.sdk.api.device.upgrade.IThingDeviceUpgradeListener;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceUpgradeManager;
import com.calverex.fitment.sdk.api.model.bean.ThingFitmentUpgradeInfoBean;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.sdk.blelib.utils.BluetoothUtils;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MD5Util;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.stencil.component.download.Downloader;
import com.calverex.stencil.component.download.OkHttpDownloader;
import com.calverex.stencil.utils.StorageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceUpgradeManager {

    private Context context;
    /**
     * Upgrade items of the current device from the last checkUpgradeInfo call. removeUpgradeInfo
     * drops each finished item, so findInProgressUpgrade can tell whether more items remain.
     */
    private List<ThingFitmentUpgradeInfoBean> upgradeInfoList;

    /**
     * The queue of devices still to upgrade. startOta reads each key as a device id, and an entry
     * is removed once that device finishes, fails or is skipped.
     */
    private Map<String, ThingFitmentPositionBean> positionBeans = new HashMap<>();

    private IThingFitmentTaskData taskData;
    private IThingFitmentDeviceManager deviceManager;
    private IThingFitmentDeviceUpgradeManager deviceUpgradeManager;
    private IThingFitmentDeviceControl deviceControl;

    private IDeviceUpgradeManager upgradeCallback;

    private OkHttpDownloader downloader;

    private IThingFitmentBlueConnect blueConnect;

    private Handler mainHandler;

    /**
     * Holds at most one entry, the device in work; an empty map means idle. The value becomes true
     * once one of the device's items has succeeded, and that makes a later onError skip the
     * failure report.
     */
    private Map<String, Boolean> upgradingStatus = new HashMap<>();
    private String currentDevId;
    private String currentPositionId;
    private String currentOriginDeviceId;//当前升级设备的原始id
    /**
     * Path of the last downloaded firmware file. startUpgradeDevice reuses it when isFileValid
     * still matches the new item; it starts out empty.
     */
    private String downloadedApkPath = "";
    {
        // deviceManager may be null, and then blueConnect stays null and checkUpgradeInfo returns
        // without calling its listener. mainHandler uses the main looper, so delayed connects run
        // on the main thread.
        taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
        deviceManager = PluginManager.service(IThingFitmentDeviceManager.class);
        if (deviceManager != null) {
            blueConnect = deviceManager.newThingFitmentBlueConnect();
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public DeviceUpgradeManager(Context context) {
        this.context = context;
    }

    private boolean isSingleBleDevice(DeviceBean deviceBean) {
        return deviceBean != null && deviceBean.isSingleBle();
    }

    /**
     * Each outcome destroys the upgrade manager the listener was registered on and drops the
     * finished item by type before deciding what comes next. The next checkUpgradeInfo call then
     * builds a fresh manager.
     */
    private void registerUpgradeListener(final IThingFitmentDeviceUpgradeManager upgradeManager) {
        if (upgradeManager == null) {
            return;
        }
        L.i("DeviceUpgradeManager", "--registerUpgradeListener--");
        upgradeManager.registerDeviceUpgradeListener(new IThingDeviceUpgradeListener() {

            @Override
            public void onFailure(ThingFitmentUpgradeInfoBean upgradeInfoBean, String code, String error) {
                L.i("DeviceUpgradeManager", "--UpgradeListener onFailure--");
                upgradeManager.onDestroy();
                removeUpgradeInfo(upgradeInfoBean.getType());

                // State is cleared only when a callback is set. Without one, the entry stays in
                // upgradingStatus, and startOta checks the same device again.
                if (upgradeCallback != null) {
                    upgradingStatus.remove(currentDevId);
                    positionBeans.remove(currentDevId);
                    upgradeCallback.reportUpgradeFailure(currentDevId, currentPositionId, error);
                }
                startOta();
            }

            @Override
            public void onProgress(ThingFitmentUpgradeInfoBean upgradeInfoBean, int progress) {
                L.i("DeviceUpgradeManager", "--UpgradeListener onProgress--" + progress);
            }

            @Override
            public void onSuccess(ThingFitmentUpgradeInfoBean upgradeInfoBean) {
                L.i("DeviceUpgradeManager", "--UpgradeListener onSuccess--");
                upgradeManager.onDestroy();
                removeUpgradeInfo(upgradeInfoBean.getType());

                // Success is reported only when no item with status 1 remains. For example, if
                // items of type 0 and type 1 both have status 1, then after type 0 succeeds type 1
                // is still there. The device is marked true, and startOta fetches its list again
                // to run type 1.
                if (findInProgressUpgrade() == null && upgradeCallback != null) {
                    upgradeCallback.reportUpgradeSuccess(currentPositionId, currentDevId, currentOriginDeviceId);
                }

                if (findInProgressUpgrade() == null) {
                    upgradingStatus.remove(currentDevId);
                    positionBeans.remove(currentDevId);
                } else {
                    upgradingStatus.put(currentDevId, true);
                }
                startOta();
            }

            @Override
            public void onTimeout(ThingFitmentUpgradeInfoBean upgradeInfoBean) {
                L.i("DeviceUpgradeManager", "--UpgradeListener onTimeout--");
                upgradeManager.onDestroy();
                removeUpgradeInfo(upgradeInfoBean.getType());
                if (upgradeCallback != null) {
                    upgradingStatus.remove(currentDevId);
                    positionBeans.remove(currentDevId);
                    upgradeCallback.reportUpgradeFailure(currentDevId, currentPositionId, "");
                }
                startOta();
            }
        });
    }

    /**
     * Removes only the first item with the given type; a null or empty list is left as it is.
     */
    private void removeUpgradeInfo(int type) {
        if (upgradeInfoList == null || upgradeInfoList.size() == 0) {
            return;
        }
        Iterator<ThingFitmentUpgradeInfoBean> iterator = upgradeInfoList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == type) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * A mesh-only device connects only if it has a mesh id. A single-BLE device is connected 100
     * ms later on the main thread with a one-item id list. Any other device gets no connect call.
     */
    @SuppressLint("HandlerCheck")
    private void connectDevice(final DeviceBean deviceBean) {
        if (isMeshOnlyDevice(deviceBean) && !TextUtils.isEmpty(deviceBean.getMeshId())) {
            blueConnect.connectMesh(deviceBean.getMeshId(), 0);

        } else if (isSingleBleDevice(deviceBean)) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<String> devIds = new ArrayList<>();
                    devIds.add(deviceBean.getDevId());
                    blueConnect.connectSingleBLE(devIds);
                }
            }, 100);
        }
    }

    /**
     * A new device is picked only when idle; otherwise the current device is checked again. When
     * the queue is empty, getFirstPositionKey gives "", nothing starts, and the chain stops.
     */
    private void startOta() {
        L.i("DeviceUpgradeManager", "---startOta---");
        if (upgradingStatus.size() == 0) {
            if (!TextUtils.isEmpty(getFirstPositionKey())) {
                currentDevId = getFirstPositionKey();
                upgradingStatus.put(currentDevId, false);
            }
        }
        if (upgradingStatus.size() > 0) {
            ThingFitmentPositionBean positionBean = positionBeans.get(currentDevId);
            // If the bean is missing, currentPositionId and currentOriginDeviceId keep the
            // previous device's values.
            if (positionBean != null) {
                currentPositionId = positionBean.getPositionId();
                currentOriginDeviceId = positionBean.getOriginDeviceId();
            }
            checkUpgradeInfo(currentDevId, new UpgradeInfoListener() {
                @Override
                public void onSuccess(List<ThingFitmentUpgradeInfoBean> upgradeInfoBeanList) {
                    upgradeInfoList = upgradeInfoBeanList;

                    L.i("DeviceUpgradeManager", "--UpgradeInfoBean--" + JSON.toJSON(upgradeInfoBeanList));

                    ThingFitmentUpgradeInfoBean inProgressBean = findInProgressUpgrade();
                    // An item with status 2 only gets the listener registered, and nothing is
                    // started here. Otherwise the first item with status 1 is started, and if
                    // there is neither, onError("") skips the device.
                    if (hasWaitingUpgrade(upgradeInfoBeanList)) {
                        registerUpgradeListener(deviceUpgradeManager);
                    } else if (inProgressBean != null) {
                        registerUpgradeListener(deviceUpgradeManager);
                        startUpgradeDevice(currentDevId, inProgressBean);
                    } else {
                        onError("");
                    }
                }

                @Override
                public void onError(String error) {
                    if (upgradeCallback != null) {
                        // A true status means an earlier item of this device succeeded, so no
                        // failure is reported for it.
                        if (!upgradingStatus.get(currentDevId)) {
                            upgradeCallback.reportUpgradeFailure(currentDevId, currentPositionId, error);
                        }
                    }
                    upgradingStatus.remove(currentDevId);
                    positionBeans.remove(currentDevId);

                    // This is the manager that checkUpgradeInfo just created for the current
                    // device.
                    deviceUpgradeManager.onDestroy();
                    startOta();//获取升级列表失败或者无升级列表，跳过处理
                }
            });
        }
    }

    private void startUpgradeDevice(String devId, ThingFitmentUpgradeInfoBean upgradeInfoBean) {
        L.i("DeviceUpgradeManager", "--startUpDateDevice--");
        DeviceBean deviceBean = taskData.getDevice(devId);
        if (TextUtils.isEmpty(devId) || upgradeInfoBean == null || deviceBean == null) {
            L.i("DeviceUpgradeManager", "--startUpDateDevice--deviceBean--");
            return;
        }

        // A device that is single BLE but not mesh-only always takes the Bluetooth path. A
        // mesh-only device takes it only for an item of type 1; with any other type it falls to
        // the cloud path, the same as a device that is neither mesh nor BLE. For example, a
        // sig-mesh device with an item of type 0 goes to startDeviceUpgrade.
        if ((!isMeshOnlyDevice(deviceBean) || upgradeInfoBean.getType() == 1) && isBleOrMeshDevice(deviceBean)) {
            if (deviceUpgradeManager != null) {
                L.i("DeviceUpgradeManager", "--bleMesh Device startUpDateDevice--");
                if (BluetoothUtils.isBluetoothEnabled()) {
                    if (deviceBean.getIsLocalOnline()) {
                        // A file kept from an earlier download is reused only if it still matches
                        // this item's size and MD5. Otherwise a fresh download starts, and the
                        // upgrade begins in its finish callback.
                        if (!TextUtils.isEmpty(downloadedApkPath) && isFileValid(downloadedApkPath, upgradeInfoBean)) {
                            L.i("DeviceUpgradeManager", "--bleMesh Device startBleMeshDeviceUpgrade--");
                            deviceUpgradeManager.startBleMeshDeviceUpgrade(downloadedApkPath, upgradeInfoBean);
                        } else {
                            downloadBleMeshOta(upgradeInfoBean);
                        }
                    } else {
                        // The device is reported as failed and skipped, but connectDevice is still
                        // called for it before moving on.
                        L.i("DeviceUpgradeManager", "--bleMesh Device getIsLocalOnline false--");
                        if (upgradeCallback != null) {
                            upgradingStatus.remove(currentDevId);
                            positionBeans.remove(currentDevId);
                            upgradeCallback.reportUpgradeFailure(devId, currentPositionId, context.getResources().getString(R.string.s));
                        }
                        connectDevice(deviceBean);
                        deviceUpgradeManager.onDestroy();
                        startOta();
                    }

                } else if (upgradeCallback != null) {
                    L.i("DeviceUpgradeManager", "--bleMesh Device isBluetoothEnabled false--");
                    upgradingStatus.remove(currentDevId);
                    positionBeans.remove(currentDevId);
                    upgradeCallback.reportUpgradeFailure(devId, currentPositionId, context.getResources().getString(R.string.t));
                    deviceUpgradeManager.onDestroy();
                    startOta();
                }


            }

        } else {
            L.i("DeviceUpgradeManager", "--Normal Device startUpDateDevice--");
            // Other devices upgrade through the cloud, and only while they are cloud online.
            if (deviceBean.isCloudOnline() && deviceUpgradeManager != null) {
                deviceUpgradeManager.startDeviceUpgrade(upgradeInfoBean);
            } else if (upgradeCallback != null) {
                upgradingStatus.remove(currentDevId);
                positionBeans.remove(currentDevId);
                upgradeCallback.reportUpgradeFailure(devId, currentPositionId, "");
                deviceUpgradeManager.onDestroy();
                startOta();
            }

        }
    }

    private void downloadBleMeshOta(final ThingFitmentUpgradeInfoBean upgradeInfoBean) {
        L.i("DeviceUpgradeManager", "--downLoadBleMeshOta--");
        if (upgradeInfoBean != null) {
            downloadFirmware(upgradeInfoBean, new Downloader.OnDownloaderListener() {
                @Override
                public void onDownloadError(int errorCode, String errorMsg) {
                    if (upgradeCallback != null) {
                        upgradingStatus.remove(currentDevId);
                        positionBeans.remove(currentDevId);
                        upgradeCallback.reportUpgradeFailure(currentDevId, currentPositionId, errorMsg);
                    }
                    if (deviceUpgradeManager != null) {
                        deviceUpgradeManager.onDestroy();
                    }
                    startOta();

                }

                @Override
                public void onDownloadFinish(String path) {
                    L.i("DeviceUpgradeManager", "--downLoadBleMeshOta apkPath--" + path);
                    // The path is kept even when validation fails; startUpgradeDevice checks the
                    // file again before any reuse.
                    downloadedApkPath = path;
                    if (isFileValid(path, upgradeInfoBean)) {
                        deviceUpgradeManager.startBleMeshDeviceUpgrade(path, upgradeInfoBean);
                    } else if (upgradeCallback != null) {
                        upgradingStatus.remove(currentDevId);
                        positionBeans.remove(currentDevId);
                        upgradeCallback.reportUpgradeFailure(currentDevId, currentPositionId, "");
                        if (deviceUpgradeManager != null) {
                            deviceUpgradeManager.onDestroy();
                        }
                        startOta();
                    }
                }

                @Override
                public void onDownloadProgress(int progress) {
                    L.i("DeviceUpgradeManager", "--downLoadBleMeshOta progress--" + progress);

                }
            });
        }
    }

    /**
     * Both the exact byte size and the Base64 MD5 must match. A missing file or a read error gives
     * false.
     */
    private boolean isFileValid(String downloadPath, ThingFitmentUpgradeInfoBean upgradeInfoBean) {
        File file = new File(downloadPath);
        if (file.exists() && file.length() == upgradeInfoBean.getFileSize()) {
            try {
                if (MD5Util.md5AsBase64(file).equals(upgradeInfoBean.getMd5())) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public interface IDeviceUpgradeManager {
        /**
         * The argument order differs: success takes positionId first, while failure takes devId
         * first. errorMsg may be an empty string.
         */
        void reportUpgradeSuccess(String positionId, String devId, String orignalDevId);

        void reportUpgradeFailure(String devId, String positionId, String errorMsg);
    }

    /**
     * Returns the key the HashMap iterates first, which is not always the earliest one added, or
     * "" when the queue is empty.
     */
    private String getFirstPositionKey() {
        if (positionBeans.size() > 0) {
            for (Map.Entry<String, ThingFitmentPositionBean> entry : positionBeans.entrySet()) {
                return entry.getKey();
            }
        }
        return "";
    }

    public void setUpgradeCallback(IDeviceUpgradeManager upgradeCallback) {
        this.upgradeCallback = upgradeCallback;
    }

    public interface UpgradeInfoListener {
        void onSuccess(List<ThingFitmentUpgradeInfoBean> upgradeInfoBeanList);
        void onError(String error);
    }

    /**
     * 判断当前设备是否存在升级任务
     */
    public boolean hasWaitingUpgrade(List<ThingFitmentUpgradeInfoBean> upgradeInfoBeanList) {
        // True if any item has upgrade status 2; a null or empty list gives false.
        if (upgradeInfoBeanList != null && upgradeInfoBeanList.size() > 0) {
            for (ThingFitmentUpgradeInfoBean bean : upgradeInfoBeanList) {
                if (bean.getUpgradeStatus() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first item with upgrade status 1, or null. It reads upgradeInfoList, so the
     * answer changes as removeUpgradeInfo drops items.
     */
    private ThingFitmentUpgradeInfoBean findInProgressUpgrade() {
        if (upgradeInfoList != null && upgradeInfoList.size() > 0) {
            for (ThingFitmentUpgradeInfoBean bean : upgradeInfoList) {
                if (bean.getUpgradeStatus() == 1) {
                    return bean;
                }
            }
        }
        return null;
    }

    private boolean isBleOrMeshDevice(DeviceBean deviceBean) {
        return isMeshOnlyDevice(deviceBean) || isSingleBleDevice(deviceBean);
    }

    /**
     * mesh协议的设备，排除wifi-sigmesh和wifi-blemesh,这两种属于wifi设备，走正常流程
     */
    private boolean isMeshOnlyDevice(DeviceBean bean) {
        return bean != null && (bean.isBlueMesh() || bean.isSigMesh()) && !bean.isSigMeshWifi() && !bean.isBlueMeshWifi();
    }

    /**
     * The positionId argument becomes a queue key, and startOta later uses that key as
     * currentDevId.
     */
    public void addPositionBean(String positionId, ThingFitmentPositionBean bindDevBean) {
        // An empty or already present key is ignored. startOta runs only when no device is current.
        if (!TextUtils.isEmpty(positionId) && !positionBeans.containsKey(positionId)) {
            positionBeans.put(positionId, bindDevBean);
        }
        if (upgradingStatus.isEmpty()) {
            startOta();
        }
    }

    /**
     * Only the queue is emptied. upgradingStatus and the current device are left as they are, so
     * an upgrade already running still ends by calling startOta, which then finds nothing to pick.
     */
    public void clearPositionBeans() {
        positionBeans.clear();
    }

    /**
     * One downloader is kept across calls and created on first use. The target folder is
     * StorageUtil.e() followed by "/MESH". With an empty URL, nothing is handed to the downloader,
     * and the device is reported as failed and skipped when a callback is set.
     */
    public void downloadFirmware(ThingFitmentUpgradeInfoBean upgradeInfoBean, Downloader.OnDownloaderListener listener) {
        String localPath = StorageUtil.e() + "/MESH";
        if (downloader != null) {
            downloader.h();
        } else {
            downloader = new OkHttpDownloader(context);
        }
        downloader.p(listener);
        if (!TextUtils.isEmpty(upgradeInfoBean.getUrl())) {
            downloader.k(upgradeInfoBean.getUrl(), localPath, upgradeInfoBean.getFileSize());
        } else if (upgradeCallback != null) {
            upgradingStatus.remove(currentDevId);
            positionBeans.remove(currentDevId);
            upgradeCallback.reportUpgradeFailure(currentDevId, currentPositionId, "");
            if (deviceUpgradeManager != null) {
                deviceUpgradeManager.onDestroy();
            }
            startOta();
        }
    }

    /**
     * Each call builds a new device control for devId and replaces deviceUpgradeManager, which the
     * later upgrade steps use. If deviceManager or the device control is null, neither listener
     * method runs, and the upgrade chain stops there.
     */
    public void checkUpgradeInfo(String devId, final UpgradeInfoListener upgradeInfoListener) {
        if (deviceManager == null) {
            return;
        }
        //使用设备控制实例返回的UpgardeManager
        deviceControl = deviceManager.newDeviceControlInstance(devId);
        if (null != deviceControl) {
            deviceUpgradeManager = deviceControl.getDeviceUpgradeManager();
            deviceUpgradeManager.checkUpgradeInfo(new IThingFitmentResultCallback<List<ThingFitmentUpgradeInfoBean>>() {
                @Override
                public void onSuccess(List<ThingFitmentUpgradeInfoBean> result) {
                    if (upgradeInfoListener != null) {
                        upgradeInfoListener.onSuccess(result);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (upgradeInfoListener != null) {
                        upgradeInfoListener.onError(errorMsg);
                    }
                }
            });
        }
    }

}
