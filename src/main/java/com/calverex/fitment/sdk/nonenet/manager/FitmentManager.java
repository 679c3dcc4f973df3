/*
 * Central singleton for local, offline fitment work: it holds the selected task id and house id,
 * and keeps one IHouseManager per task-house pair under a "taskId-houseId" key. House-scoped
 * lookups go to the manager for the current selection, and task-scoped lookups read the config
 * manager's cached task config. It registers as the local device manager's data observer, places
 * reported devices into rooms and passes changes on to registered IHouseInfoListener instances. It
 * also runs gateway upgrade checks, sequential OTA downloads, parallel panel UI and Lua downloads
 * joined by a CountDownLatch, and uploads through the business layer. A house must be selected
 * through getHouseInfoAndOperate before house-scoped calls return data, and onDestroy resets all
 * state and drops the singleton.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.model.bean.AppConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.api.model.bean.LuaConfig;
import com.calverex.fitment.sdk.api.model.bean.MetaBean;
import com.calverex.fitment.sdk.api.model.bean.PanelUi;
import com.calverex.fitment.sdk.api.model.bean.ProductNetworkConfig;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.model.bean.StatusBean;
import com.calverex.fitment.sdk.api.model.bean.UnitBean;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseInfoBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseTaskUploadParam;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetCrossSceneSendBean;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetSceneSendBean;
import com.calverex.fitment.sdk.api.nonenet.bean.OTAInfoBean;
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.fitment.sdk.api.nonenet.bean.ScanInstallCodeBean;
import com.calverex.fitment.sdk.api.nonenet.bean.StorageUploadSign;
import com.calverex.fitment.sdk.api.nonenet.bean.TagTemplate;
import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IHouseInfoListener;
import com.calverex.fitment.sdk.api.nonenet.listener.ILanGetFirmwareVersionCallback;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestCallBack;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestProgressCallBack;
import com.calverex.fitment.sdk.api.nonenet.listener.IUnPlacedDeviceChangeListener;
import com.calverex.fitment.sdk.api.task.bean.TaskInfoListBean;
import com.calverex.fitment.sdk.base.IQueryResult;
import com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord;
import com.calverex.fitment.sdk.base.persistence.HouseTaskStatusDao;
import com.calverex.fitment.sdk.base.utils.ConfigUtil;
import com.calverex.fitment.sdk.base.utils.DownloadUtil;
import com.calverex.fitment.sdk.nonenet.R;
import com.calverex.fitment.sdk.nonenet.bean.AppCacheBean;
import com.calverex.fitment.sdk.nonenet.bean.DeviceVersionBean;
import com.calverex.fitment.sdk.nonenet.business.IFitmentBusiness;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.fitment.sdk.nonenet.presenter.ThingLocalDevice;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;
import com.calverex.fitment.sdk.nonenet.util.FitmentLogUtil;
import com.calverex.fitment.sdk.nonenet.util.FitmentPanelUiUtil;
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil;
import com.calverex.fitment.sdk.nonenet.util.LuaConfigUtil;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.stencil.component.download.Downloader;
import com.calverex.stencil.component.download.OkHttpDownloader;
import com.calverex.stencil.global.model.I18nUpdateModel;
import com.calverex.stencil.global.model.ThingUIDownloader;
import com.calverex.stencil.utils.ThingRCTFileUtil;
import com.calverex.utilscore.ThingFileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nullable;

public class FitmentManager implements ILocalFitmentManager {

    /**
     * Task id set by getHouseList and getHouseInfoAndOperate. It is the task used for panel UI,
     * upgrade and network config lookups, and together with currentHouseId it forms the key
     * getHouseManager reads.
     */
    private String currentHomeId = null;
    /**
     * Reset to null by getHouseList and clearCurrentHouseId. While it is null or empty,
     * getHouseManager returns null, so every house-scoped lookup yields null, -1 or an empty list.
     */
    private String currentHouseId = null;
    /**
     * 记录当前是否活跃设备，如果是，记录唯一标记id
     */
    public String currentActiveFDevId = null;

    /**
     * 配置处理业务
     */
    private IFitmentBusiness business = NoneNetManagerFactory.getFitmentBusiness();

    /**
     * Holds the ThingLanOta built by the most recent checkGatewayUpgrade call. Each check replaces
     * it, so onDestroy reaches only the last one.
     */
    private ThingLanOta lanOta;

    /**
     * Replaced on every downloadOtaPackage step, so it refers only to the downloader for the
     * package index currently being fetched.
     */
    private OkHttpDownloader otaDownloader;

    /**
     * 数据处理类，用于映射当前任务的数据信息
     */
    private Map<String, IHouseManager> houseManagers;

    /**
     * 数据变更监听器
     */
    private List<IHouseInfoListener> deviceListeners;

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built object.
     * onDestroy sets it back to null, so the next getInstance builds a new manager that registers
     * as an observer again.
     */
    private static volatile FitmentManager instance;

    /**
     * Created lazily by refreshPanelUiI18n, only when some panel needs i18n work. onDestroy calls
     * c() on it only if it was ever created.
     */
    I18nUpdateModel i18nUpdateModel;

    /**
     * 国际化更新
     *
     * @param panelUi 面板ui基本信息
     */
    private void refreshPanelUiI18n(PanelUi panelUi) {
        // A non-positive i18n time skips the panel. For a positive time, d() runs with the panel's
        // original pid and time only when the o() check on that same pair returns false.
        if (panelUi.getI18nTime() > 0) {
            if (!ThingRCTFileUtil.o(panelUi.getOriginalPid(), panelUi.getI18nTime())) {
                if (i18nUpdateModel == null) {
                    i18nUpdateModel = new I18nUpdateModel();
                }
                i18nUpdateModel.d(panelUi.getOriginalPid(), panelUi.getI18nTime());
            }
        }
    }

    /**
     * 去重操作
     *
     * @param uis 面板ui信息列表
     * @return 去重后的信息
     */
    private List<PanelUi> dedupePanelUis(List<PanelUi> uis) {
        // Deduplicates through a HashSet, so PanelUi equals and hashCode decide what counts as a
        // duplicate, and the result follows set order, not input order. Example: [A, B, A] gives a
        // new two-element list. A null or empty input is returned unchanged.
        if (uis != null && !uis.isEmpty()) {
            Set<PanelUi> panelUis = new HashSet<>(uis);

            uis = new ArrayList<>();
            uis.addAll(panelUis);
        }

        return uis;
    }

    /**
     * Private so that callers go through getInstance. Registering with the local device manager
     * lets it call back into this instance; onDestroy removes the registration.
     */
    private FitmentManager() {
        deviceListeners = new ArrayList<>();
        houseManagers = new HashMap<>();

        NoneNetManagerFactory.getLocalDeviceManager()
                .registerDataObserver(this);
    }

    /**
     * 是否有配置信息
     */
    @Override
    public boolean hasConfigDataInCache(String taskId) {
        return NoneNetManagerFactory.getConfigManager().hasConfigDataInCache(taskId);
    }

    /**
     * 更新本地缓存中的任务配置信息
     */
    @Override
    public void updateTaskListInDB(TaskInfoListBean taskInfoListBean) {
        NoneNetManagerFactory.getConfigManager().updateTaskListInDB(taskInfoListBean);
    }

    /**
     * 内存缓存任务列表
     */
    @Override
    public void setConfigCache(List<TaskBean> tasks) {
        NoneNetManagerFactory.getConfigManager().setConfigCache(tasks);
    }

    /**
     * 获取户型列表
     */
    @Override
    public List<HouseBean> getHouseList(String taskId, List<StatusBean> filterStatus, List<UnitBean> unitList, List<String> doorModelList) {
        // Choosing a task also clears the house selection, so house-scoped calls return nothing
        // until getHouseInfoAndOperate picks a house.
        currentHomeId = taskId;
        currentHouseId = null;
        // getAllHouseList returns a fresh list, so the removeAll below changes only this result
        // and not the cached house list.
        List<HouseBean> houseBeanList = getAllHouseList(taskId);
        List<HouseBean> drop = null;
        if (null != houseBeanList) {
            boolean filterPass;
            boolean homeStatusPass;
            boolean unitPass;
            boolean doorModelPass;
            drop = new ArrayList<>();
            // A house is kept only if it passes the status, unit and door-model filters together.
            // Rejects are collected and removed after the loop, because removing while iterating
            // an ArrayList would throw ConcurrentModificationException. Example: with 5 houses of
            // which 2 fail the unit filter, 3 are returned.
            for (HouseBean datum : houseBeanList) {
                //状态相关记录
                homeStatusPass = ConfigUtil.matchesTaskStatus(filterStatus, datum);
                //单元筛选
                unitPass = ConfigUtil.matchesUnit(unitList, datum);
                //户型筛选
                doorModelPass = ConfigUtil.matchesDoorModel(doorModelList, datum);

                filterPass = (homeStatusPass && unitPass && doorModelPass);
                if (!filterPass) {
                    drop.add(datum);
                }

            }

            // removeAll matches by HouseBean equals, so every element equal to a rejected house is
            // dropped.
            houseBeanList.removeAll(drop);

        }

        return houseBeanList;
    }

    /**
     * 获取所有户型信息
     *
     * @param taskId 任务id
     * @return 当前任务下的所有户型信息
     */
    @Override
    public List<HouseBean> getAllHouseList(String taskId) {
        // Always returns a new list, empty when the task config is not cached. The HouseBean
        // objects are the cached ones, so setters called on them, as in updateHouseGmtModified,
        // change the cached data.
        List<HouseBean> houseList = new ArrayList<>();

        FitmentTaskConfigBean taskConfig =
                NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskId);
        if (null != taskConfig) {
            houseList.addAll(taskConfig.getHouses());
        }

        return houseList;
    }

    /**
     * 通过 uniqueId 获取配置表,并保存
     */
    @Override
    public void loadTaskConfig(String taskUniqueId, Business.ResultListener<Boolean> resultListener) {
        // Failures are passed on with the response's error message, or "" when the response is
        // null. Any onResult is reported as success with true and an empty message.
        NoneNetManagerFactory.getConfigManager()
                .requestConfig(taskUniqueId, new IConfigGetListListener() {
                    /**
                     * 请求失败回调
                     */
                    @Override
                    public void onRequestFailed(BusinessResponse bizResponse) {
                        if (null != resultListener) {
                            resultListener.onFailure(bizResponse, false,
                                    null != bizResponse ? bizResponse.getErrorMsg() : "");
                        }
                    }

                    /**
                     * 请求成功回调
                     */
                    @Override
                    public void onResult(boolean isSuccess, FitmentTaskConfigBean taskConfig, BusinessResponse bizResponse) {
                        if (null != resultListener) {
                            resultListener.onSuccess(bizResponse, true, "");
                        }
                    }
                });
    }

    /**
     * 加载任务配置
     */
    @Override
    public void loadTaskConfigs(String taskID, String subTaskID, ITaskConfigLoadCallback callBack) {
        ConfigManager.getInstance().loadTaskConfigs(taskID, subTaskID, callBack);
    }

    /**
     * 通过网关id获取网关ota升级信息
     */
    @SuppressLint("WrongConstant")
    @Override
    public void checkGatewayUpgrade(String gwId, @Nullable final IThingResultCallback<Boolean> resultCallback) {
        // The single-argument form runs the forced-upgrade check.
        checkGatewayUpgrade(gwId, true, resultCallback);
    }

    /**
     * 通过网关id获取网关ota升级信息
     */
    @SuppressLint("WrongConstant")
    @Override
    public void checkGatewayUpgrade(final String gwId, final boolean forcedUpgrade, @Nullable final IThingResultCallback<Boolean> resultCallback) {
        // Flow: find the gateway's DeviceBean in the current house, and take the first upgrade
        // config of the current task whose pid equals the device's product id. That config then
        // decides an early false result, lets a cached version answer, or feeds a LAN firmware
        // query. With no house selected, deviceBean is null and no config is matched.
        DeviceBean deviceBean = getInstance().getDeviceBeanByRealDevId(gwId);
        List<UpgradeConfigBean> upgradeConfigBeanList = getInstance().getCurrentTaskUpgradeConfigBean();
        UpgradeConfigBean matchedConfig = null;
        if (null != deviceBean) {
            // The first pid match wins; later configs for the same pid are ignored.
            for (UpgradeConfigBean upgradeConfig : upgradeConfigBeanList) {
                if (TextUtils.equals(upgradeConfig.getPid(), deviceBean.getProductId())) {
                    matchedConfig = upgradeConfig;
                    break;
                }
            }
        }
        final UpgradeConfigBean upgradeConfigBean = matchedConfig;

        // Example: forcedUpgrade true and a matched config whose upgrade code is not a forced code
        // gives onSuccess(false) without contacting the gateway. When no config matched, the check
        // goes on.
        if (forcedUpgrade && upgradeConfigBean != null && !FitmentUpgradeUtil.isForcedUpgradeCode(upgradeConfigBean.getUpgradeCode())) {
            if (resultCallback != null) {
                resultCallback.onSuccess(false);
            }
            return;
        }

        // A version cached by an earlier successful check answers without a LAN round trip, using
        // the same forced or new-version rule as the live path.
        DeviceVersionBean deviceVersionBean = NoneNetManagerFactory.getLocalDeviceManager().getDeviceVersion(gwId);
        if (null != deviceVersionBean) {
            if (resultCallback != null) {
                resultCallback.onSuccess(forcedUpgrade ? FitmentUpgradeUtil.hasForcedUpgrade(deviceVersionBean) : FitmentUpgradeUtil.hasNewVersion(deviceVersionBean));
            }
            return;
        }

        // The gateway id goes in as cid. The md5, size and version come from the matched config
        // when there is one. Long.parseLong throws NumberFormatException if the configured size is
        // not a plain integer string.
        OTAInfoBean otaInfoBean = new OTAInfoBean();
        otaInfoBean.setCid(gwId);
        if (upgradeConfigBean != null) {
            otaInfoBean.setFileMd5(upgradeConfigBean.getMd5());
            otaInfoBean.setFileSize(Long.parseLong(upgradeConfigBean.getFileSize()));
            otaInfoBean.setSwVer(upgradeConfigBean.getUpgradeVersion());
        }

        lanOta = new ThingLanOta(gwId, 0, otaInfoBean);

        lanOta.checkFirmwareVersion(new ILanGetFirmwareVersionCallback() {
            @Override
            public void onSuccess(FirmwareVersionBean bean) {
                // Without a matched config the firmware reply is reported as an error with an
                // empty code, and nothing is cached, so the next check queries the gateway again.
                if (null == upgradeConfigBean) {
                    // 不需要处理
                    new StringBuilder().append("this product do not have upgradeInfo : ").append(bean);
                    if (resultCallback != null) {
                        resultCallback.onError("", "upgrade config bean was null");
                    }
                } else {
                    // 赋值操作
                    DeviceVersionBean deviceVersionBean = new DeviceVersionBean();
                    deviceVersionBean.setDevId(gwId);
                    deviceVersionBean.setCurrentVersion(bean.getSoftVer());
                    deviceVersionBean.setUpgradeConfigBean(upgradeConfigBean);
                    NoneNetManagerFactory.getLocalDeviceManager().setDeviceVersion(gwId, deviceVersionBean);
                    if (null != resultCallback) {
                        resultCallback.onSuccess(forcedUpgrade ? FitmentUpgradeUtil.hasForcedUpgrade(deviceVersionBean) : FitmentUpgradeUtil.hasNewVersion(deviceVersionBean));
                    }

                }
            }

            @Override
            public void onError(String code, String msg) {
                if (null != resultCallback) {
                    resultCallback.onError(code, msg);
                }
            }
        });
    }

    /**
     * 依次下载 OTA 固件包
     */
    @Override
    public void downloadOtaPackage(List<UpgradeConfigBean> bizLabelOtaList, int index, IResultCallback callback) {
        // Downloads packages one after another by recursion. Each finished file must pass the size
        // and md5 check before the next index starts, and success is reported only after the last
        // index. Example: for 3 packages, index 0 leads to 1, then 2, then onSuccess. A null or
        // empty list succeeds at once.
        if (bizLabelOtaList != null && !bizLabelOtaList.isEmpty()) {
            // Guards an index past the end. Example: size 2 with index 2 gives 1 < 2, so the call
            // ends with error "10002".
            if (bizLabelOtaList.size() - 1 < index) {
                if (null != callback) {
                    callback.onError("10002", "ota index data error.");
                }
                return;
            }

            final UpgradeConfigBean config = bizLabelOtaList.get(index);
            // 文件本地缓存路径
            String cachePath = FitmentUpgradeUtil.getUpgradeFolderPath(config.getPid(), config.getUpgradeVersion(), config.getFileSize());

            if (otaDownloader != null) {
                otaDownloader.h();
            }
            otaDownloader = new OkHttpDownloader(MicroContext.getApplication());
            otaDownloader.p(new Downloader.OnDownloaderListener() {

                @Override
                public void onDownloadError(int errorCode, String errorMsg) {
                    callback.onError(errorCode + "", errorMsg);
                }

                @Override
                public void onDownloadProgress(int progress) {
                }

                @Override
                public void onDownloadFinish(String filepath) {
                    // A file that fails the size and md5 check is deleted and the chain stops with
                    // "-9", so later packages are not fetched.
                    boolean md5File = DownloadUtil.verifyFile(filepath, config.getFileSize(), config.getMd5());
                    if (md5File) {
                        if (index == bizLabelOtaList.size() - 1) {
                            callback.onSuccess();
                        } else {
                            downloadOtaPackage(bizLabelOtaList, index + 1, callback);
                        }
                    } else {
                        //删除损坏的文件
                        DownloadUtil.deleteFile(filepath);
                        callback.onError("-9", "file check fail");
                    }
                }

            });
            // The size is parsed again here for the download, with the same NumberFormatException
            // rule as in checkGatewayUpgrade.
            otaDownloader.k(config.getUrl(), cachePath, Long.parseLong(config.getFileSize()));
        } else {
            if (null != callback) {
                callback.onSuccess();
            }
        }
    }

    @Nullable
    @Override
    public FitmentConfigBean getCurrentConfig() {
        // Null while no house is selected or its manager has not been created.
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            return houseManager.getFitmentConfig();
        }

        return null;
    }

    @Override
    public void destroyGatewayLogCall() {
        NoneNetManagerFactory.getLocalDeviceManager()
                .destroyGatewayLogCall();
    }

    /**
     * 销毁数据处理中心
     */
    @Override
    public void onDestroy() {
        // Teardown order: clear the selection and active device, empty the manager map and
        // listener list, release the i18n model, unregister as observer, drop the singleton, then
        // destroy the last LAN OTA and release DevUtil. Listeners registered earlier must register
        // again with the new instance.
        L.e("FitmentDev", "FitmentManager#onDestroy was called");
        currentHomeId = null;
        currentHouseId = null;
        currentActiveFDevId = null;
        houseManagers.clear();
        deviceListeners.clear();

        if (null != i18nUpdateModel) {
            i18nUpdateModel.c();
        }

        NoneNetManagerFactory.getLocalDeviceManager().unregisterDataObserver(this);

        // From here on, getInstance builds a new object. Code still holding this one sees empty
        // maps and no selection.
        instance = null;

        if (null != lanOta) {
            lanOta.onDestroy();
        }

        DevUtil.release();
    }

    /**
     * 退出帐号
     */
    @Override
    public void logout() {

    }

    /**
     * 通过户型 id 查询配置id
     */
    @Override
    public String getConfigureId(String houseId) {
        return ConfigIdFinder.getInstance().getConfigId(houseId);
    }

    /**
     * 通过当前选中户型拿到配置id
     */
    @Override
    public String getCurConfigureId() {
        // With no house selected, the lookup is made with a null house id.
        return getConfigureId(currentHouseId);
    }

    /**
     * 通过当前选中户型拿到任务 id
     */
    @Override
    public String getCurTaskId() {
        // Returns null without a lookup when no house is selected.
        String ret = null;
        if (!TextUtils.isEmpty(currentHouseId)) {
            ret = TaskIdFinder.getInstance().getTaskId(currentHouseId);
        }

        return ret;
    }

    /**
     * For each non-null reported device, and only while a house is selected: in binding mode
     * (active FDevice set and overrideExitRoom false) it tries to shift the device into the active
     * FDevice's room; otherwise it only checks whether the device already belongs to the house.
     * The FDevice ids of placed devices are gathered and sent to listeners in one notification at
     * the end.
     */
    @Override
    public void onDeviceListChanged(boolean overrideExitRoom, List<DeviceLocalBean> deviceList) {
        // A null or empty list does nothing and sends no notification.
        if (null == deviceList || deviceList.isEmpty()) {
            return;
        }

        List<String> updateList = null;

        for (DeviceLocalBean deviceLocalBean : deviceList) {
            if (null == deviceLocalBean) {
                continue;
            }

            // Read once per device. If no house is selected, every device is skipped.
            IHouseManager houseManager = getHouseManager();
            if (null != houseManager) {
                boolean shiftSuccess = false;
                // 当前房间正在绑定模式，则判定当前绑定设备到当前房间
                if (!TextUtils.isEmpty(currentActiveFDevId) && !overrideExitRoom) {
                    // When shifting fails but the device is already in the house, it still counts
                    // as placed.
                    shiftSuccess = houseManager.shiftDeviceToRoom(deviceLocalBean, currentActiveFDevId);
                    if (!shiftSuccess) {
                        shiftSuccess = houseManager.isDeviceLocalInHouse(deviceLocalBean);
                    }

                    // A placed device with no gateway info causes markRecordAfterGatewayRemove to
                    // run on the current task and house's status record.
                    if (shiftSuccess && deviceLocalBean.getHgwBean() == null) {
                        // 更新当前户型的任务状态记录
                        HouseTaskStatusDao.getInstance().markRecordAfterGatewayRemove(FitmentManager.getInstance().getCurHomeId(), FitmentManager.getInstance().getCurHid());
                    }

                } else {
                    shiftSuccess = houseManager.isDeviceLocalInHouse(deviceLocalBean);
                }

                if (shiftSuccess) {
                    // 操作到房间中了
                    HgwBean hgwBean = deviceLocalBean.getHgwBean();
                    // For a placed gateway whose FDevice is always real, it becomes the master
                    // gateway. In binding mode the gateway is also asked for its Lua engine
                    // ability, and the result is only logged.
                    if (null != hgwBean) {
                        FDeviceBean fDeviceBean = NoneNetManagerFactory.getFitmentManager().getFDeviceBeanByRealDevId(hgwBean.getGwId());
                        if (null != fDeviceBean && fDeviceBean.isAlwaysRealDevice()) {
                            // 同步网关信息
                            NoneNetManagerFactory.getLocalDeviceManager()
                                    .setMasterGateway(hgwBean, true);

                            if (!TextUtils.isEmpty(currentActiveFDevId)) {
                                //下发lua能力集
                                LanControlModel.requestEngineLuaAbility(hgwBean.getGwId(), new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                        L.i("FitmentDev", "onError requestEngineLuaAbility");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        L.i("FitmentDev", "onSuccess requestEngineLuaAbility");
                                    }
                                });

                            }

                        }
                    }

                    // The FDevice is found by the id from DevUtil.getRealDevId. A device with no
                    // matching FDevice is left out of the notification.
                    FDeviceBean fDeviceBean = houseManager.getFDeviceBeanByRealDevId(
                            DevUtil.getRealDevId(deviceLocalBean));
                    if (null != fDeviceBean) {
                        // The list is created only when there is something to report, so no
                        // notification is sent when nothing matched.
                        if (null == updateList) {
                            updateList = new ArrayList<>();
                        }
                        updateList.add(fDeviceBean.getDevId());
                    }

                    // Every placed gateway triggers a forced-upgrade check. The result is only
                    // logged, but a successful live check caches the gateway's version.
                    if (null != hgwBean) {
                        // 检测网关是否需要升级
                        getInstance().checkGatewayUpgrade(hgwBean.getGwId(), new IThingResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                L.i("FitmentDev", "onSuccess checkGatewayUpgrade");
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                L.i("FitmentDev", "onError checkGatewayUpgrade");
                            }
                        });
                    }
                }
            }
        }

        // One onDevInfoUpdate call covers the whole batch, rather than one call per device.
        if (null != updateList && !updateList.isEmpty()) {
            notifyDevInfosUpdate(updateList);
        }

    }

    @Override
    public void onDevicesAdded(List<DeviceLocalBean> deviceList) {
        // Added devices go through the change path with overrideExitRoom false, so binding mode
        // can move them into the active FDevice's room.
        onDeviceListChanged(false, deviceList);
    }

    /**
     * 快速检查另一个房间是否有该设备，如果有的话则转移过来
     *
     * @param realDevId 真实id
     * @return 始终返回 false
     */
    @Override
    public boolean checkDeviceRoom(String realDevId, int curHouseState) {
        // When the current house manager reports the device as in a room for the given state and
        // the device maps to an FDevice, listeners are told of that FDevice and the scene check
        // state is cleared.
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            boolean shift = houseManager.isDeviceInRoom(realDevId, curHouseState);
            FDeviceBean fDeviceBean =
                    houseManager.getFDeviceBeanByRealDevId(realDevId);

            if (shift && fDeviceBean != null) {
                notifyDevInfoUpdate(fDeviceBean.getDevId());
                NoneNetManagerFactory.getCheckManager()
                        .clearSceneCheckState();
            }
        }

        return false;
    }

    /**
     * 通知总数据更新
     */
    @Override
    public void clearCache() {
        // Only notifies listeners with onMultiDataUpdate; realDeviceShiftRoom uses it after a
        // successful shift.
        for (IHouseInfoListener houseInfoListener : deviceListeners) {
            houseInfoListener.onMultiDataUpdate();
        }
    }

    /**
     * 通知总数据更新
     */
    @Override
    public void onDataCleared() {
        // Sends the same onMultiDataUpdate notification as clearCache.
        for (IHouseInfoListener houseInfoListener : deviceListeners) {
            houseInfoListener.onMultiDataUpdate();
        }
    }

    /**
     * 通知设备在线状态变化
     */
    public void notifyStatusChanged(String devId, boolean online) {
        // Listeners run on the caller's thread, in registration order.
        for (IHouseInfoListener listener : deviceListeners) {
            listener.onStatusChanged(devId, online);
        }
    }

    /**
     * 根据 realDeviceId 查询 FDeviceBean
     *
     * @return FDeviceBean
     */
    @Nullable
    @Override
    public FDeviceBean getFDeviceBeanByRealDevId(String realDevId) {
        // Null when no house is selected or the id is not known to the current house.
        IHouseManager houseManager = getHouseManager();
        if (null == houseManager) {
            return null;
        }

        return houseManager.getFDeviceBeanByRealDevId(realDevId);
    }

    @Override
    public FDeviceBean getFDeviceBeanByRealDevId(String realDevId, String subId) {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            // This form also matches on subId, for devices behind the same real id.
            return houseManager.getFDeviceBeanByRealDevId(realDevId, subId);
        }

        return null;
    }

    @Nullable
    @Override
    public FDeviceBean getFDeviceBean(String FDevId) {
        IHouseManager houseManager = getHouseManager();
        if (houseManager != null){
            // Same lookup as getFDeviceBeanByFDevId.
            return houseManager.getFDeviceBeanByFDevId(FDevId);
        }
        return null;
    }

    /**
     * 刷新设备信息
     */
    public void refreshDevices(List<String> devIds) {
        IHouseManager iHouseManager = getHouseManager();
        if (null != iHouseManager) {
            // Passes the ids to the current house manager only; no listener is notified.
            iHouseManager.setRoomIds(devIds);
        }
    }

    /**
     * 获取当前房间信息
     */
    public int getCurrentHouseState() {
        IHouseManager iHouseManager = getHouseManager();
        if (null != iHouseManager) {
            // Returns -1 when no house is selected, otherwise the room count of the current house.
            return iHouseManager.getRoomCount();
        }
        return -1;
    }

    /**
     * 注册监听器
     */
    @Override
    public void registerDeviceListener(IHouseInfoListener listener) {
        // contains uses equals, so a listener already registered is not added again and gets each
        // event once.
        if (null != listener && !deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    /**
     * 移除监听器
     */
    @Override
    public void unregisterDeviceListener(IHouseInfoListener listener) {
        if (null != listener && deviceListeners.contains(listener)) {
            deviceListeners.remove(listener);
        }
    }

    /**
     * 扫描枪下发绑定信息
     */
    @Override
    public void sendScanConfigInfo(String gatewayId, List<ScanInstallCodeBean> deviceList, IResultCallback callback) {
        // Forwards the install codes to the gateway through LanControlModel, unchanged.
        LanControlModel.sendScanInstallCodes(gatewayId, deviceList, callback);
    }

    /**
     * 刷新 UI 显示
     */
    private void notifyDevInfoUpdate(String updateFDevId) {
        // Empty ids are ignored. A single id is wrapped in a one-element list so listeners get the
        // same shape as a batch.
        if (TextUtils.isEmpty(updateFDevId)) {
            return;
        }

        List<String> updateList = new ArrayList<>(1);
        updateList.add(updateFDevId);
        notifyDevInfosUpdate(updateList);
    }

    private void notifyDevInfosUpdate(List<String> updateList) {
        // Called synchronously in registration order. A listener must not register or unregister
        // from inside the callback, because changing the ArrayList during this loop throws
        // ConcurrentModificationException.
        for (IHouseInfoListener listener : deviceListeners) {
            listener.onDevInfoUpdate(updateList);
        }
    }

    /**
     * 通知单个设备信息更新
     */
    public void dispatchDevInfoUpdate(String updateFDevId) {
        // Public counterpart of notifyDevInfoUpdate, with the same empty-id rule and one-element
        // list.
        if (TextUtils.isEmpty(updateFDevId)) {
            return;
        }

        List<String> updateList = new ArrayList<>(1);
        updateList.add(updateFDevId);
        for (IHouseInfoListener listener : deviceListeners) {
            listener.onDevInfoUpdate(updateList);
        }
    }

    @Override
    public IThingDevice generateLocalThingDevice(String gwId, String subRelationId) {
        // Wraps the gateway id and sub relation id in a ThingLocalDevice.
        return new ThingLocalDevice(gwId, subRelationId);
    }

    /**
     * Deletes the device from the local cache.
     */
    @Override
    public void removeDevice(String fDevId) {
        NoneNetManagerFactory.getControlManager().removeLocalDevice(fDevId);
    }

    @Override
    public void requestMasterGateway() {
        NoneNetManagerFactory.getLocalDeviceManager().requestMasterGateway();
    }

    @Override
    public void onDeviceUpdated(String realDevId, DeviceLocalBean deviceLocalBean) {
        // The FDevice is looked up before the update is applied. Listeners hear of it only when
        // updateLocalDevice returns true and that FDevice exists.
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            FDeviceBean fDeviceBean = houseManager.getFDeviceBeanByRealDevId(realDevId);
            if (houseManager.updateLocalDevice(realDevId, deviceLocalBean)) {
                if (null != fDeviceBean) {
                    notifyDevInfoUpdate(fDeviceBean.getDevId());
                }
            }
        }
    }

    /**
     * 当前户型主网关
     */
    @Override
    public FDeviceBean getCurrentGateway() {
        // Resolves the local device manager's single gateway id to an FDevice in the current
        // house. Null with no house or no match.
        return getFDeviceBeanByRealDevId(
                NoneNetManagerFactory.getLocalDeviceManager().getSingleGwId());
    }

    /**
     * 当前主网关 id
     */
    @Override
    public String getMasterGwId() {
        return NoneNetManagerFactory.getLocalDeviceManager().getMasterGwId();
    }

    @Override
    public List<String> getViceGwIds() {
        return NoneNetManagerFactory.getLocalDeviceManager().getViceGwIds();
    }

    @Override
    public List<? extends FDeviceBean> getAllGateways() {
        // Returns the current house's getFDeviceBeans list, or a new empty list when no house is
        // selected.
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            return houseManager.getFDeviceBeans();
        }

        return new ArrayList<>();
    }

    @Override
    public PanelUi getPanelUiByPid(String pid) {
        // Searches the panel UIs of the current task and takes the first whose pid matches. Null
        // when nothing matches or no task is set, because the list is then empty.
        PanelUi panelUi = null;
        List<PanelUi> uis = getTaskPanelUiInfo(currentHomeId);
        for (PanelUi ui : uis) {
            if (TextUtils.equals(ui.getPid(), pid)) {
                panelUi = ui;
                break;
            }
        }

        return panelUi;
    }

    @Override
    public List<UnitBean> getUnitInfoListInTask(String taskId) {
        // Copies the building units into a new list, which is empty when the config or its units
        // are missing.
        FitmentTaskConfigBean bean = NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskId);
        List<UnitBean> list = new ArrayList<>();
        if (null != bean && bean.getBuildingUnits() != null) {
            list.addAll(bean.getBuildingUnits());
        }

        return list;
    }

    @Override
    public List<PanelUi> getTaskPanelUiInfo(String taskId) {
        // Empty task ids give an empty list. Otherwise the result is always a new list, so callers
        // may change it without touching the cache.
        if (TextUtils.isEmpty(taskId)) {
            return new ArrayList<>();
        }
        List<PanelUi> ret = new ArrayList<>();

        FitmentTaskConfigBean bean =
                NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskId);
        if (null != bean && bean.getPanelUis() != null) {
            ret.addAll(bean.getPanelUis());
        }

        return ret;
    }

    @Override
    public List<LuaConfig> getTaskSubLuaConfig(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return new ArrayList<>();
        }

        // Flattens every list in productLuaMap's values into one list, in map iteration order.
        // Example: {p1: [a, b], p2: [c]} gives [a, b, c] if p1 comes first. The cast requires each
        // value to be a List of LuaConfig.
        List<LuaConfig> subList = new ArrayList<>();
        FitmentTaskConfigBean bean =
                NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskId);
        if (null != bean && bean.getProductLuaMap() != null && !bean.getProductLuaMap().isEmpty()) {
            Iterator iterator = bean.getProductLuaMap().values().iterator();
            while (iterator.hasNext()) {
                List<LuaConfig> list = (List<LuaConfig>) iterator.next();
                subList.addAll(list);
            }
        }

        return subList;
    }

    @Override
    public List<TagTemplate> getTaskTagRepository(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return new ArrayList<>();
        }
        // Copies the task's tag templates, or returns an empty list when the config or templates
        // are missing.
        List<TagTemplate> ret = new ArrayList<>();

        FitmentTaskConfigBean bean =
                NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskId);
        if (null != bean && bean.getTagTemplates() != null) {
            ret.addAll(bean.getTagTemplates());
        }

        return ret;
    }

    @Override
    public void downloadPanelUiResource(List<PanelUi> uis, @NonNull IResultCallback callback) {
        // Deduplicates, then gives each unique UI one latch count. UIs whose files are already
        // prepared count down at once; the rest start a ThingUIDownloader whose listener records
        // the result and counts down. A background task waits on the latch and then reports a
        // single success or error.
        List<PanelUi> panelUis = uis;
        if (null != panelUis && !panelUis.isEmpty()) {
            panelUis = dedupePanelUis(panelUis);
            // The count equals the deduplicated size, so each UI must count down exactly once or
            // the waiting thread blocks for good. The progress callback a does not count.
            CountDownLatch countDownLatch = new CountDownLatch(panelUis.size());
            // One-element arrays let the anonymous listeners write results from their threads.
            // Only the last failure's code and message are kept.
            String[] errorCode = new String[1];
            String[] errorMsg = new String[1];

            // Indexed by position in the deduplicated list, not in the caller's list.
            boolean[] results = new boolean[panelUis.size()];

            for (int i = 0; i < panelUis.size(); i++) {
                PanelUi ui = panelUis.get(i);
                // A UI whose files are already prepared counts as a success without any download.
                if (FitmentPanelUiUtil.prepareUiFiles(ui)) {
                    results[i] = true;
                    countDownLatch.countDown();
                } else {
                    // Copied into an effectively final local so the anonymous listener can write
                    // to its own slot.
                    int position = i;
                    ThingUIDownloader.Builder uiBuilder = new ThingUIDownloader.Builder();
                    uiBuilder.q(ui.getType())
                            .p(ui.getPhase())
                            .l(ui.getAppRnVersion())
                            .o(ui.getUiId())
                            .r(ui.getVersion());
                    ThingUIDownloader downloader = uiBuilder.a();
                    downloader.l(new ThingUIDownloader.IUIDownloaderListener() {
                        @Override
                        public void a(ThingUIDownloader.Builder builder, int progress) {

                        }

                        @Override
                        public void b(ThingUIDownloader.Builder builder,
                                      String error,
                                      String message) {
                            // Failure path: mark this slot false, keep the error and count down.
                            results[position] = false;
                            errorCode[0] = error;
                            errorMsg[0] = message;
                            countDownLatch.countDown();
                        }

                        @Override
                        public void c(ThingUIDownloader.Builder builder) {
                            // Success path: mark this slot true and count down.
                            results[position] = true;
                            countDownLatch.countDown();
                        }
                    });
                    downloader.m();
                }
            }

            // The wait runs off the caller's thread, so this method returns before the downloads
            // finish and the callback fires later.
            AsyncTask.execute(() -> awaitAndReportBatchResult(countDownLatch, results, callback, errorCode, errorMsg));

            // Iterates the caller's original list, so a UI listed twice is checked twice. This
            // runs right after the downloads start, whatever their outcome.
            for (PanelUi ui : uis) {
                refreshPanelUiI18n(ui);
            }
        } else {
            // A null or empty list succeeds at once, on the caller's thread.
            callback.onSuccess();
        }
    }

    @Override
    public void downloadSubLuaFileResource(List<LuaConfig> subs, IResultCallback callback) {
        // Same latch pattern as the panel UI download, with one count per entry. There is no
        // deduplication, so repeated configs each count and may each download.
        if (null != subs && !subs.isEmpty()) {
            CountDownLatch countDownLatch = new CountDownLatch(subs.size());
            String[] errorCode = new String[1];
            String[] errorMsg = new String[1];

            boolean[] results = new boolean[subs.size()];

            for (int i = 0; i < subs.size(); i++) {
                LuaConfig config = subs.get(i);
                // Existence is checked from product id, engine version and version, the same three
                // values used to name the saved file below.
                if (LuaConfigUtil.isLuaFileExists(config.getProductId(), config.getEngineVersion(), config.getVersion())) {
                    results[i] = true;
                    countDownLatch.countDown();
                } else {
                    int position = i;
                    // Saves into the sub-Lua directory under the name built from those three
                    // values. Progress is only logged; errors and finish each fill this entry's
                    // slot and count down.
                    ThingFileDownloader.with(MicroContext.getApplication()).setUrl(config.getUrl())
                            .setSavePath(LuaConfigUtil.getSubLuaDir(),
                                    LuaConfigUtil.buildLuaFileName(config.getProductId(), config.getEngineVersion(), config.getVersion()))
                            .setListener(new com.calverex.utilscore.filedownloader.Downloader.OnDownloaderListener() {
                                @Override
                                public void onDownloadError(int code, String msg) {
                                    L.i("FitmentDev", "call onDownloadError errorCode:" + code + " msg:" + msg);
                                    results[position] = false;
                                    errorCode[0] = String.valueOf(code);
                                    errorMsg[0] = msg;
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onDownloadProgress(int i) {
                                    L.i("FitmentDev", "call onDownloadProgress:" + i);
                                }

                                @Override
                                public void onDownloadFinish(String apkPath) {
                                    L.i("FitmentDev", "call onDownloadFinish apkPath:" + apkPath);
                                    results[position] = true;
                                    countDownLatch.countDown();
                                }
                            }).build().start();
                }
            }

            // Waits and reports off the caller's thread, like the panel UI batch.
            AsyncTask.execute(() -> awaitAndReportBatchResultSecondary(countDownLatch, results, callback, errorCode, errorMsg));


        } else {
            // A null or empty list succeeds at once, on the caller's thread.
            callback.onSuccess();
        }
    }

    @Override
    public void requestAllHouseList(String taskId, Business.ResultListener<List<HouseBean>> resultListener) {
        // Loads all status records asynchronously, then annotates the cached houses of the task.
        // syncStatus is 0 with no record, 1 for an unsynced record and 2 for a synced one, and
        // taskStatus is copied from the record. Example: a house whose record is not synced gets
        // the record's taskStatus and syncStatus 1.
        HouseTaskStatusDao.getInstance().queryAllRecords(new IQueryResult<List<HouseTaskStatusRecord>>() {
            @Override
            public void onSuccess(List<HouseTaskStatusRecord> result) {
                List<HouseBean> ret = new ArrayList<>();
                FitmentTaskConfigBean bean = NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskId);
                if (null != bean && bean.getHouses() != null) {
                    // The cached list itself is returned, so the annotations below change the
                    // cached HouseBean objects.
                    ret = bean.getHouses();

                    for (HouseBean item : ret) {
                        item.setSyncStatus(0);
                        // Each record for this task and house is applied in turn, so with
                        // duplicate records the last one wins.
                        for (HouseTaskStatusRecord record : result) {
                            if (TextUtils.equals(record.getHomeId(), taskId)
                                    && TextUtils.equals(record.getHouseId(), item.getHid())) {
                                item.setTaskStatus(record.getTaskStatus());

                                if (record.isStatusSync()) {
                                    item.setSyncStatus(2);
                                } else {
                                    item.setSyncStatus(1);
                                }
                            }
                        }
                    }
                }

                // Success is reported with a new, empty BusinessResponse.
                if (resultListener != null) {
                    BusinessResponse response = new BusinessResponse();
                    resultListener.onSuccess(response, ret, "");
                }
            }

            @Override
            public void onError(String error) {
                if (resultListener != null) {
                    BusinessResponse response = new BusinessResponse();
                    // Failure uses code "1302", the DAO's error text and an empty list.
                    response.setErrorCode("1302");
                    response.setErrorMsg(error);
                    resultListener.onFailure(response, new ArrayList<>(), error);
                }
            }
        });
    }

    @Override
    public List<FDeviceBean> getFDeviceBeanListForShift(String devId) {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            // Returns a new empty list when no house is selected.
            return houseManager.getFDeviceBeanListForShift(devId);
        }

        return new ArrayList<>();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int valideDevRoom(String deviceId) {
        // Returns -1 when the meta room equals the FDevice's room, or when no FDevice is found for
        // the id. Returns R.string.a when the rooms differ, and R.string.b when the scene meta has
        // no entry for the id.
        int validCode = -1;
        Map<String/*RealDeviceId*/, MetaBean> metas = NoneNetManagerFactory.getSceneManager()
                .getMeta();

        if (null != metas && null != metas.get(deviceId)) {
            MetaBean bean = metas.get(deviceId);

            String deviceRoom = bean.getRoom();

            FDeviceBean fBean = getFDeviceBean(deviceId);
            if (null != fBean) {
                if (!TextUtils.equals(deviceRoom, fBean.getRoom())) {
                    validCode = R.string.a;
                }
            }
        } else {
            validCode = R.string.b;
        }

        return validCode;
    }

    @Override
    public boolean checkIsUnKnowDevice(String deviceId) {
        // True only when the id is among the current unplaced devices and that entry has no
        // product config. An id that is not listed gives false.
        List<UnPlacedDeviceBean> list = getUnPlacedDevices();

        UnPlacedDeviceBean target = null;
        for (UnPlacedDeviceBean bean : list) {
            if (TextUtils.equals(bean.getDevId(), deviceId)) {
                target = bean;
                break;
            }
        }

        return null != target
                && null == target.getProductConfigBean();
    }

    private static String buildHouseKey(String homeId, String houseId) {
        // Example: ("t1", "h9") gives "t1-h9". A null id becomes the text "null" in the key.
        return homeId + '-' + houseId;
    }

    public void clearCurrentHouseId() {
        // Only the selection is cleared; the house manager stays in the map, so selecting the same
        // house again reuses it.
        currentHouseId = null;
    }

    public static FitmentManager getInstance() {
        // Double-checked locking: the unsynchronized read skips the lock once an instance exists.
        if (null == instance) {
            synchronized (FitmentManager.class) {
                if (null == instance) {
                    instance = new FitmentManager();
                }
            }
        }

        return instance;
    }

    /**
     * 设置当前操作活跃关联的设备标记
     */
    @Override
    public void markCurrentActiveConfigFDev(String fDevId) {
        // A non-empty value turns on binding mode in onDeviceListChanged, which shifts new devices
        // into this FDevice's room and requests Lua ability from placed gateways.
        currentActiveFDevId = fDevId;
    }

    /**
     * 移除标记
     */
    @Override
    public void remarkCurrentActiveConfigFDev() {
        // Clearing the mark ends binding mode, so later devices are only checked for membership.
        currentActiveFDevId = null;
    }

    @Override
    public void queryDeviceDps(String devId) {
        // Starts a DP query and returns at once. Errors are only logged and success is ignored.
        NoneNetManagerFactory.getLocalDeviceManager()
                .queryDeviceDp(devId, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.e("FitmentDev", "queryDeviceDps error " + code + " : " + error);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }

    @Override
    public boolean realDeviceShiftRoom(String realDevId, String viceRealDevId) {
        // On a successful shift, listeners get onMultiDataUpdate and the task completion state of
        // the current task and house is recomputed. With no house selected it returns false.
        boolean ret = false;
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            ret = houseManager.realDeviceShiftRoom(realDevId, viceRealDevId);
        }

        if (ret) {
            clearCache();

            HouseTaskStatusDao.getInstance().judgeTaskCompleteStatus(getCurHomeId(), getCurHid());
        }

        return ret;
    }

    @Override
    public void sendSceneRule(String gwId, NoneNetSceneSendBean sceneSendBean, IResultCallback callback) {
        // The bean is serialized to a JSON string with fastjson, and that text is what reaches the
        // gateway.
        String moduleLocation = JSON.toJSONString(sceneSendBean);
        NoneNetManagerFactory.getLocalDeviceManager()
                .syncSceneRules(gwId, moduleLocation, callback);
    }

    /**
     * 发送跨能力集场景
     *
     * @param gwId          网关id
     * @param sendBean      入参实体
     * @param resultCallback 回调
     */
    @Override
    public void sendCrossGwSceneRule(String gwId, NoneNetCrossSceneSendBean sendBean, IResultCallback resultCallback) {
        // Same JSON serialization as sendSceneRule, sent through the cross-gateway path.
        String moduleLocation = JSON.toJSONString(sendBean);
        NoneNetManagerFactory.getLocalDeviceManager()
                .sendCrossGwSceneRule(gwId, moduleLocation, resultCallback);
    }

    @Override
    public void sendScanConfigInfo(String gwId, String virDevId, String installationCode, IResultCallback listener) {
        LanControlModel.sendScanConfigInfo(gwId, virDevId, installationCode, listener);
    }

    @Override
    public void uploadGateWayLog(String homeId, String houseId, StorageUploadSign sign, IRequestCallBack<String> callBack) {
        // The sign is passed as "endUri|cloudkey". Example: endUri "/x" and key "k1" give "/x|k1".
        // callBack must be non-null, since both paths call it directly.
        business.uploadGatewayLog(homeId, houseId, sign.getEndUri() + "|" + sign.getCloudkey(), new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String var, String url) {
                callBack.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String data, String url) {
                callBack.onSuccess(data);
            }
        });
    }

    @Override
    public void uploadHistory(List<HouseTaskUploadParam> uploadParams, IResultCallback callback) {
        // Submits every param at once. index counts completions, successes and failures, and the
        // callback fires only when completions reach the list size. Example: 3 params with one
        // failure: the third completion calls onError with the response of whichever request
        // finished last. An empty or null list never calls the callback.
        if (null != uploadParams && !uploadParams.isEmpty()) {
            // [0] 已完成数，[1] 成功数，[2] 失败数
            int[] index = new int[3];
            for (HouseTaskUploadParam uploadParam : uploadParams) {
                business.submitLanTask(uploadParam, new Business.ResultListener<Long>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Long result, String url) {
                        index[0] += 1;
                        index[2] += 1;

                        if (index[0] == uploadParams.size()) {
                            callback.onError(
                                    bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }

                        FitmentLogUtil.getInstance().logResponse(bizResponse);
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Long result, String url) {
                        index[0] += 1;
                        index[1] += 1;

                        if (index[0] == uploadParams.size()) {
                            // 全部上传完毕
                            if (index[2] > 0) {
                                callback.onError(
                                        bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                            } else {
                                callback.onSuccess();
                            }

                        }

                        // Only successful uploads mark their record as synced and update the
                        // house's modified time.
                        HouseTaskStatusDao.getInstance().setRecordStatusSync(uploadParam.getRecordId(), uploadParam.getHid(), true);

                        //更新户型的修改时间
                        updateHouseGmtModified(uploadParam.getRecordId(), uploadParam.getHid(), result);

                        FitmentLogUtil.getInstance().logResponse(bizResponse);
                    }
                });
            }
        }
    }

    /**
     * 更新对应户型修改时间
     */
    private void updateHouseGmtModified(String homeId, String houseId, Long gmtModified) {
        // Sets gmtModified on each cached house with a matching hid. The beans are shared with the
        // config cache, so the change shows in later house list calls.
        List<HouseBean> houseBeanList = getAllHouseList(homeId);
        if(houseBeanList != null && !houseBeanList.isEmpty()) {
            for(HouseBean item : houseBeanList) {
                if(TextUtils.equals(item.getHid(), houseId)) {
                    item.setGmtModified(gmtModified);
                }
            }
        }
    }

    /**
     * 注册监听实例
     */
    @Override
    public void registerUnPlacedDeviceChangeListener(String homeId, String houseId, IUnPlacedDeviceChangeListener listener) {
        // 关联设备变更
        String key = buildHouseKey(homeId, houseId);
        // Creates the house manager on demand under the same key getHouseInfoAndOperate uses, so a
        // listener registered before selection attaches to the manager that selection later
        // reuses.
        if (null != houseManagers) {
            IHouseManager houseManager = houseManagers.get(key);
            if (null == houseManager) {
                houseManager = new HouseManager(homeId, houseId);
                houseManagers.put(key, houseManager);
            }
            houseManager.registerUnPlacedListener(listener);
        }
    }

    @Override
    public void uploadPositionTag(String devId, List<PositionTag> tagList, IRequestCallBack<Boolean> callBack) {
        // Forwards the tags for the device; callBack must be non-null.
        business.submitDeviceTags(devId, tagList, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean var, String url) {
                callBack.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String url) {
                callBack.onSuccess(data);
            }
        });
    }

    @Override
    public void getStorageUploadSign(String fileType, IRequestCallBack<StorageUploadSign> callBack) {
        // Requests a sign for a "tar.gz" PUT upload in the "debuglog" space, with the given file
        // type. The response is logged on both paths.
        business.getStorageUploadSign(fileType, "tar.gz", "PUT", "debuglog", new Business.ResultListener<StorageUploadSign>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, StorageUploadSign var, String url) {
                callBack.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());

                FitmentLogUtil.getInstance().logResponse(bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, StorageUploadSign data, String url) {
                callBack.onSuccess(data);

                FitmentLogUtil.getInstance().logResponse(bizResponse);
            }
        });
    }

    /**
     * 取消注册监听器
     */
    @Override
    public void unRegisterUnPlacedDeviceChangeListener(String homeId, String houseId, IUnPlacedDeviceChangeListener listener) {
        // 关联设备变更
        String key = buildHouseKey(homeId, houseId);
        if (null != houseManagers) {
            // Never creates a manager. An unknown key is a no-op, and the manager stays in the map
            // after removal.
            IHouseManager houseManager = houseManagers.get(key);
            if (houseManager != null){
                houseManager.unregisterUnPlacedListener(listener);
            }
        }
    }

    /**
     * 请求网关日志
     */
    @Override
    public void requestGatewayLog(String fDevId, IRequestProgressCallBack<File> callBack) {
        // A log is requested only for an FDevice that is always real and is a gateway, using its
        // DeviceBean's id. Error "2002" means that check failed, and "2001" means no house is
        // selected.
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            FDeviceBean fDeviceBean = houseManager.getFDeviceBeanByFDevId(fDevId);
            if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice() && fDeviceBean.isGateway()) {
                NoneNetManagerFactory.getLocalDeviceManager()
                        .requestGatewayLog(fDeviceBean.getDeviceBean()
                                .getDevId(), callBack);
            } else {
                if (null != callBack) {
                    callBack.onError("2002", "data error.");
                }
            }
        } else {
            if (null != callBack) {
                callBack.onError("2001", "data error.");
            }
        }
    }

    /**
     * 发送 shift 命令
     */
    @Override
    public void shiftChanel(String FDevId, int channel, IResultCallback callback) {
        // Same rules as requestGatewayLog. Error "1101" means the FDevice is missing, not a
        // gateway or not always real, and "1102" means no house is selected.
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            FDeviceBean bean = houseManager.getFDeviceBeanByFDevId(FDevId);
            if (bean != null && bean.isGateway() && bean.isAlwaysRealDevice()) {
                NoneNetManagerFactory.getLocalDeviceManager()
                        .shiftChanel(bean.getDeviceBean().getDevId(), channel, callback);
            } else {
                if (null != callback) {
                    callback.onError("1101", "device not found");
                }
            }
        } else {
            if (null != callback) {
                callback.onError("1102", "device not found");
            }
        }

    }

    @Override
    public String getCurHomeId() {
        return currentHomeId;
    }

    /**
     * 获取当前选中的户型 id
     */
    @Override
    public String getCurHid() {
        return currentHouseId;
    }

    @Override
    public HouseInfoBean getHouseInfoAndOperate(String taskId, String hid) {
        // Selects both task and house, creating and storing the house manager on first use. This
        // is the call that makes the house-scoped methods return data.
        currentHomeId = taskId;
        currentHouseId = hid;

        String key = buildHouseKey(taskId, hid);
        IHouseManager houseManager = houseManagers.get(key);
        new StringBuilder().append("getHouseInfoAndOperate ").append(houseManager);
        if (null == houseManager) {
            houseManager = new HouseManager(taskId, hid);
            houseManagers.put(key, houseManager);
        }

        HouseInfoBean houseInfoBean = houseManager.getHouseInfo();
        new StringBuilder().append("getHouseInfoAndOperate ").append(houseInfoBean);
        return houseInfoBean;
    }

    @Nullable
    @Override
    public HouseInfoBean getHouseInfo() {
        // Unlike getHouseInfoAndOperate, this never creates a manager or changes the selection.
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            return houseManager.getHouseInfo();
        }

        return null;
    }

    @Override
    public IThingDevice generateLocalThingDevice(String s) {
        // Single-id variant of generateLocalThingDevice.
        return new ThingLocalDevice(s);
    }

    @Nullable
    @Override
    public DeviceBean getDeviceBeanByFDevId(String FDevId) {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            return houseManager.getDeviceBeanByFDevId(FDevId);
        }

        return null;
    }

    @Nullable
    @Override
    public DeviceBean getDeviceBeanByRealDevId(String realDevId) {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            return houseManager.getDeviceBeanByRealDevId(realDevId);
        }

        return null;
    }

    @Nullable
    @Override
    public DeviceBean getDeviceBeanByRealDevId(String realDevId, String subId) {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            return houseManager.getDeviceBeanByRealDevId(realDevId, subId);
        }

        return null;
    }

    @Nullable
    @Override
    public FDeviceBean getFDeviceBeanByFDevId(String FDevId) {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            return houseManager.getFDeviceBeanByFDevId(FDevId);
        }

        return null;
    }

    @Override
    @Nullable
    public List<RulePanelConfigBean> getCurrentRulePanelBeanList() {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            FitmentConfigBean fitmentConfigBean =
                    houseManager.getFitmentConfig();
            // Follows info, then scenes, then rulePanel, and returns null when any step is
            // missing.
            if (fitmentConfigBean != null && fitmentConfigBean.getInfo() != null  && fitmentConfigBean.getInfo().getScenes() != null) {
                return fitmentConfigBean.getInfo().getScenes()
                        .getRulePanel();
            }
        }

        return null;
    }

    /**
     * 检测是否所有设备都在线
     */
    @Override
    public boolean areAllDeviceOnline() {
        // False with no house selected. Otherwise true only when every device is always real and
        // online; an empty device list gives true.
        HouseInfoBean houseInfo = NoneNetManagerFactory.getFitmentManager().getHouseInfo();
        if (null == houseInfo) {
            return false;
        }
        List<FDeviceBean> list = houseInfo.getDeviceBeanList();
        for (FDeviceBean item : list) {
            if (!item.isAlwaysRealDevice()
                    || !item.isOnline()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int saveAppCache(AppCacheBean appCacheBean) {
        // Returns 1 or 0. It needs both ids set and an existing house manager, and then mirrors
        // the boolean from restoreAppCache; each branch overwrites the initial 1.
        int ret = 1;
        if (!TextUtils.isEmpty(currentHomeId) && !TextUtils.isEmpty(currentHouseId)) {
            IHouseManager houseManager = getHouseManager();
            if (null != houseManager) {
                L.e("FitmentDev", "fitment manager call ,resumeByAppCache");
                ret = houseManager.restoreAppCache(appCacheBean) ? 1 : 0;
            } else {
                L.e("FitmentDev", "resumeByAppCache,but none house manager deal.");
                ret = 0;
            }
        } else {
            L.e("FitmentDev", "resumeByAppCache,but mCurrentHomeId " + currentHomeId + " mCurrentHouseId " + currentHouseId);
            ret = 0;
        }

        return ret;
    }

    /**
     * 检测所有设备都配置了
     */
    @Override
    public boolean areAllDeviceConfig() {
        // False with no house selected. Otherwise true only when every device is always real; an
        // empty list gives true.
        HouseInfoBean houseInfo = NoneNetManagerFactory.getFitmentManager().getHouseInfo();
        if (null == houseInfo) {
            return false;
        }
        List<FDeviceBean> list = houseInfo.getDeviceBeanList();
        for (FDeviceBean item : list) {
            if (!item.isAlwaysRealDevice()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public List<UnPlacedDeviceBean> getUnPlacedDevices() {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            return houseManager.getUnPlacedDevices();
        }

        return new ArrayList<>();
    }

    @Override
    public ProductNetworkConfig findProductNetworkConfig(String pid, boolean isWired) {
        // Needs a pid and a current task, and returns the first network config that matches both
        // pid and wired flag. Example: for pid P with a wired and a wireless entry, isWired false
        // returns the wireless one.
        if (TextUtils.isEmpty(pid)) {
            return null;
        }
        if (TextUtils.isEmpty(currentHomeId)) {
            return null;
        }
        FitmentTaskConfigBean bean = NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(currentHomeId);
        if (null != bean && bean.getProductNetworkConfigs() != null) {
            for (ProductNetworkConfig item : bean.getProductNetworkConfigs()) {
                if (TextUtils.equals(item.getPid(), pid) && item.isWired() == isWired) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    public List<UpgradeConfigBean> getUpgradeConfigBean(String taskID) {
        if (TextUtils.isEmpty(taskID)) {
            return new ArrayList<>();
        }

        List<UpgradeConfigBean> list = new ArrayList<>();
        FitmentTaskConfigBean bean =
                NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskID);
        if (null != bean
                && null != bean.getConfigs()
                && !bean.getConfigs().isEmpty()) {
            // Upgrades from all configs are merged by the key from ConfigUtil.getUpgradeMd5, and a
            // later entry with the same key replaces an earlier one. Example: two configs listing
            // the same firmware give one entry. The result follows HashMap order.
            Map<String, UpgradeConfigBean> map = new HashMap<>();

            for (FitmentConfigBean config : bean.getConfigs()) {
                if (config.getUpgrade() == null || config.getUpgrade().isEmpty()) {
                    continue;
                }

                for (UpgradeConfigBean upgradeConfig : config.getUpgrade()) {
                    String md5 = ConfigUtil.getUpgradeMd5(upgradeConfig);
                    map.put(md5, upgradeConfig);
                }
            }

            if (!map.values().isEmpty()) {
                for (Map.Entry<String, UpgradeConfigBean> entry : map.entrySet()) {
                    list.add(entry.getValue());
                }
            }
        }

        return list;
    }

    @Override
    public Map<String, UpgradeConfigBean> getUpgradeConfigBeanMap(String taskID) {
        if (TextUtils.isEmpty(taskID)) {
            return new HashMap<>();
        }

        // Same merge as getUpgradeConfigBean, returned as the keyed map itself.
        Map<String, UpgradeConfigBean> dataMap = new HashMap<>();

        FitmentTaskConfigBean bean =
                NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskID);
        if (null != bean
                && null != bean.getConfigs()
                && !bean.getConfigs().isEmpty()) {

            for (FitmentConfigBean config : bean.getConfigs()) {
                if (config.getUpgrade() == null || config.getUpgrade().isEmpty()) {
                    continue;
                }

                for (UpgradeConfigBean upgradeConfig : config.getUpgrade()) {
                    String md5 = ConfigUtil.getUpgradeMd5(upgradeConfig);
                    dataMap.put(md5, upgradeConfig);
                }
            }
        }

        return dataMap;
    }

    /**
     * 获取当前任务的固件信息
     */
    @Override
    public List<UpgradeConfigBean> getCurrentTaskUpgradeConfigBean() {
        // Uses currentHomeId, so with no task set the result is an empty list.
        return getUpgradeConfigBean(currentHomeId);
    }

    @Override
    public Map<String, UpgradeConfigBean> getCurrentTaskUpgradeConfigBeanMap() {
        return getUpgradeConfigBeanMap(currentHomeId);
    }

    /**
     * 获取绑定设备列表
     */
    @Override
    public List<FDeviceBean> getBindDevices(String taskID, String hID) {
        // With a house already selected, that house's list is returned and the arguments are
        // ignored. Otherwise getHouseInfoAndOperate selects the given task and house as a side
        // effect. Returns null if neither route yields a list.
        IHouseManager houseManager = getHouseManager();
        List<FDeviceBean> list = null;
        if (null != houseManager) {
            list = houseManager.getFDeviceList();
        } else {
            HouseInfoBean houseInfoBean = getHouseInfoAndOperate(taskID, hID);
            if (null != houseInfoBean) {
                list = houseInfoBean.getDeviceBeanList();
            }
        }
        return list;

    }

    @Nullable
    @Override
    public IHouseManager getHouseManager() {
        // Both ids must be non-empty, and the manager must already exist in the map; only
        // getHouseInfoAndOperate and registerUnPlacedDeviceChangeListener create one.
        if (!TextUtils.isEmpty(currentHomeId) && !TextUtils.isEmpty(currentHouseId)) {
            return houseManagers.get(buildHouseKey(currentHomeId, currentHouseId));
        }
        return null;
    }

    @Override
    public List<StatusBean> getStatusListInTask(String taskId) {
        // Builds one StatusBean per house, then deduplicates through a HashSet using StatusBean
        // equality. Statuses 2, 3 and 10 get remark strings and others get "". Example: a house
        // with status 10 and syncStatus 1 is shown as status 3 but keeps the remark chosen for 10.
        List<StatusBean> list = new ArrayList<>();
        FitmentTaskConfigBean bean =
                NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskId);
        if (null != bean && bean.getHouses() != null && !bean.getHouses().isEmpty()) {
            Set<StatusBean> statusBeans = new HashSet<>();

            for (HouseBean item : bean.getHouses()) {
                StatusBean statusBean = new StatusBean();

                String remark = "";
                if (item.getTaskStatus() == 2) {
                    remark = ThingSmartSdk.getApplication()
                            .getString(R.string.f);
                } else if (item.getTaskStatus() == 3) {
                    remark = ThingSmartSdk.getApplication()
                            .getString(R.string.e);
                } else if (item.getTaskStatus() == 10) {
                    remark = ThingSmartSdk.getApplication()
                            .getString(R.string.d);
                }

                //同步状态处理
                int taskStatus = item.getTaskStatus();
                int syncStatus = item.getSyncStatus();
                if (taskStatus == 10 && syncStatus == 1) {
                    taskStatus = 3;
                }

                statusBean.setTaskStatus(taskStatus);
                statusBean.setRemark(remark);
                statusBeans.add(statusBean);
            }

            list.addAll(statusBeans);
        }
        return list;
    }

    @Override
    public List<String> getHouseholdsListInTask(String taskId) {
        FitmentTaskConfigBean bean =
                NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(taskId);
        if (null != bean) {
            // Returns the config's households list itself, and null when the task config is not
            // cached.
            return bean.getHouseholds();
        } else {
            return null;
        }
    }

    /**
     * 通过 Pid 获取 Dp 按钮名称映射
     */
    @Override
    public Map<String, String> getDeviceDpNames(String pid) {
        // Reads info.deviceDP for the pid from the current house's config, and returns null when
        // the house, config, info, map or pid entry is missing.
        FitmentConfigBean config = getInstance().getCurrentConfig();
        if (config != null) {
            AppConfigBean info = config.getInfo();
            if (info != null) {
                Map<String, Map<String, String>> maps = info.getDeviceDP();
                return maps != null ? maps.get(pid) : null;
            }
        }

        return null;
    }

    @Override
    public FDeviceBean getGatewayFDeviceBean(String gwId) {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            // Null when no house is selected.
            return houseManager.getGatewayFDeviceBean(gwId);
        }

        return null;
    }

    @Override
    public FDeviceBean getGatewayFDeviceBeanByRelId(String relId) {
        IHouseManager houseManager = getHouseManager();
        if (null != houseManager) {
            // Null when no house is selected.
            return houseManager.getGatewayFDeviceBeanByRelId(relId);
        }

        return null;
    }

    @Override
    public FitmentTaskConfigBean getFitmentTaskConfigBean(String taskId) {
        // Returns the cached task config, with no request made.
        return NoneNetManagerFactory.getConfigManager()
                .getTaskConfigFromCache(taskId);
    }

    private static void reportBatchResultSecondary(boolean[] results,
                                                   IResultCallback callback,
                                                   String[] errorCode,
                                                   String[] errorMsg) {
        // The first false slot reports onError with the last recorded code and message, then
        // stops. Example: [true, false, true] gives one onError. All true gives onSuccess.
        for (boolean item : results) {
            if (!item) {
                callback.onError(errorCode[0], errorMsg[0]);
                return;
            }
        }

        callback.onSuccess();
    }

    private static void awaitAndReportBatchResultSecondary(CountDownLatch countDown,
                                                           boolean[] results,
                                                           IResultCallback callback,
                                                           String[] errorCode,
                                                           String[] errorMsg) {
        // Blocks until every entry has counted down, then passes the reporting to the executor
        // from ThreadEnv.j(). If interrupted, only a stack trace is printed and the callback is
        // never called.
        try {
            countDown.await();
            ThreadEnv.j().execute(() -> reportBatchResultSecondary(results, callback, errorCode, errorMsg));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static void reportBatchResult(boolean[] results,
                                          IResultCallback callback,
                                          String[] errorCode,
                                          String[] errorMsg) {
        // Same rule as reportBatchResultSecondary, used for the panel UI batch.
        for (boolean item : results) {
            if (!item) {
                callback.onError(errorCode[0], errorMsg[0]);
                return;
            }
        }

        callback.onSuccess();
    }

    private static void awaitAndReportBatchResult(CountDownLatch countDown,
                                                  boolean[] results,
                                                  IResultCallback callback,
                                                  String[] errorCode,
                                                  String[] errorMsg) {
        // Same wait and hand-off as awaitAndReportBatchResultSecondary; if interrupted, the
        // callback is never called.
        try {
            countDown.await();
            ThreadEnv.j().execute(() -> reportBatchResult(results, callback, errorCode, errorMsg));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
