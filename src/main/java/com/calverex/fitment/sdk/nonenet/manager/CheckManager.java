/*
 * Keeps per-house acceptance-check state for scenes and panels, and uses it to decide whether the
 * current house may be accepted. It then pushes the acceptance payload, or an app cache snapshot,
 * to the house's gateways over the LAN. Every state map is keyed first by "hid-configureId" of the
 * current house, so the same inner ids can live under separate house configurations. A check
 * request builds a CheckBean and validates devices and scenes. It then records the task status and
 * sends the payload to each gateway. Each gateway's result arrives later through onResponse, which
 * completes the callback parked in pendingCallbacks.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.sdk.api.model.bean.AppConfigBean;
import com.calverex.fitment.sdk.api.model.bean.DeviceDpInfoBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.LocalSceneCondition;
import com.calverex.fitment.sdk.api.model.bean.LocalSceneTask;
import com.calverex.fitment.sdk.api.model.bean.MetaBean;
import com.calverex.fitment.sdk.api.model.bean.RuleBindConfigBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.model.bean.SceneConfigBean;
import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;
import com.calverex.fitment.sdk.api.nonenet.ICheckManager;
import com.calverex.fitment.sdk.api.nonenet.IFitmentManager;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FGatewayDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseCheckDetail;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseInfoBean;
import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;
import com.calverex.fitment.sdk.base.IQueryResult;
import com.calverex.fitment.sdk.base.bean.ConfigDeviceBean;
import com.calverex.fitment.sdk.base.persistence.HouseTaskStatusDao;
import com.calverex.fitment.sdk.nonenet.R;
import com.calverex.fitment.sdk.nonenet.bean.AppCacheBean;
import com.calverex.fitment.sdk.nonenet.bean.CheckBean;
import com.calverex.fitment.sdk.nonenet.bean.DeviceCacheBean;
import com.calverex.fitment.sdk.nonenet.bean.DeviceCheckBean;
import com.calverex.fitment.sdk.nonenet.bean.GatewayMutiData;
import com.calverex.fitment.sdk.nonenet.bean.GatewayMutiSceneBean;
import com.calverex.fitment.sdk.nonenet.bean.GwDeviceCheckBean;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.sdk.hardware.bean.HResponse;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * Implementing IResponseListener lets LAN replies reach onResponse; the constructor registers the
 * instance and onDestroy unregisters it.
 */
public final class CheckManager implements ICheckManager, IResponseListener {
    /**
     * Created lazily by getInstance with no locking, so the first call is expected from one
     * thread.
     */
    private static CheckManager instance;
    /**
     * Gateway id -> caller callback for one in-flight cloud-config publish. A second publish to
     * the same gateway before its reply replaces the earlier callback. The entry is removed when
     * onResponse or the transport error completes it.
     */
    Map<String, IResultCallback> pendingCallbacks = new HashMap<>();
    /**
     * 本地场景创建状态
     */
    private Map<String, Map<String, Boolean>> localSceneCreateState = new HashMap<>();
    /**
     * Like localSceneCreateState, this maps house key -> makeSceneKey value -> checked flag,
     * covering one-key scenes bound to panel buttons. canPassSceneCheck and getHouseCheckDetail
     * require TRUE for every bind.
     */
    private Map<String, Map<String, Boolean>> sceneCheckState = new HashMap<>();
    /**
     * House key -> real device id (DeviceBean devId, not the fitment id) -> whether the panel's
     * scene binding was sent to that device.
     */
    private Map<String, Map<String, Boolean>> sendScenePanelState = new HashMap<>();

    /**
     * House key -> scene template id -> whether the template's conditions were sent. When this map
     * holds no house entries at all, canPassSceneCheck skips its condition-sent gate entirely.
     */
    private Map<String, Map<String, Boolean>> sendConditionState = new HashMap<>();

    /**
     * House key -> scene template id -> whether the user checked that condition or new local
     * scene.
     */
    private Map<String, Map<String, Boolean>> sceneConditionCheckState = new HashMap<>();

    /**
     * Filled only by LAN_GW_UPGRADE_STATUS replies and read through getMcuOtaSupportMap. It
     * becomes null after onDestroy.
     */
    private Map<String, Boolean> mcuOtaSupportMap = new HashMap<>();

    /**
     * Registering here means the first getInstance call also subscribes to LAN responses, so
     * publishes started later can be completed in onResponse.
     */
    private CheckManager() {
        // 注册LAN响应监听
        NoneNetManagerFactory.getLanManager().registerResponseListener(this);

    }

    /**
     * 判断所有设备是否均为真实设备且在线
     */
    private static boolean isAllRealDevicesOnline() {
        // The house info must be loaded before this is called, because its device list is read
        // directly.
        HouseInfoBean houseInfoBean = NoneNetManagerFactory.getLocalFitmentManager().getHouseInfo();
        boolean allOnline = true;
        // Returns false on the first device that is still virtual (not always-real) or offline. An
        // empty device list therefore yields true.
        for (FDeviceBean bean : houseInfoBean.getDeviceBeanList()) {
            if (!bean.isAlwaysRealDevice() || !bean.isOnline()) {
                return false;
            }
        }
        return allOnline;
    }

    /**
     * @param gatewayIds   需要下发配置的网关ID列表
     * @param configJson   需要下发的配置信息
     * @param appCallback  配置下发完成后的回调
     */
    private void publishCloudConfigToGateways(List<String> gatewayIds, String configJson, IResultCallback appCallback) {
        // Both arguments are required; a missing list or payload fails at once with code 50002 and
        // sends nothing.
        if (gatewayIds == null || configJson == null) {
            if (appCallback != null) {
                appCallback.onError("50002", MicroContext.getApplication().getString(R.string.publish_cloud_config_failed));
            }
            return;
        }

        // Shared between the per-gateway callbacks and the waiting thread. hasError records any
        // failure, the success count is compared with the gateway count, and the latch lets the
        // waiter wake early.
        final AtomicBoolean hasError = new AtomicBoolean(false);
        // The latch starts at the gateway count. With an empty list it starts at zero, the await
        // returns at once, and the result check sees 0 successes for 0 gateways and reports
        // success.
        final CountDownLatch publishLatch = new CountDownLatch(gatewayIds.size());
        final AtomicInteger publishSuccessCount = new AtomicInteger(0);

        // Publish config to each gateway
        for (String gatewayId : gatewayIds) {
            // Each publish parks its callback in pendingCallbacks under the gateway id. Success is
            // therefore reported only when that gateway's LAN reply arrives, not when the frame is
            // sent.
            publishCloudConfigToDevice(gatewayId, configJson, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // Each failure marks the whole publish as failed and counts the latch down
                    // once.
                    hasError.set(true);
                    publishLatch.countDown();
                    L.i("CheckManager", "publishCloudConfig onError gwId :" + gatewayId);
                }

                @Override
                public void onSuccess() {
                    // The latch is counted down on success only when the last expected success
                    // arrives. For 3 gateways the third success releases one count and the waiter
                    // otherwise runs until its timeout.
                    publishSuccessCount.incrementAndGet();
                    if (publishSuccessCount.get() == gatewayIds.size()) {
                        publishLatch.countDown();
                    }
                    L.i("CheckManager", "publishCloudConfig onSuccess gwId :" + gatewayId);
                }
            });
        }

        // Waiting is moved to a ThreadEnv.g() worker so the caller is not blocked while gateways
        // answer.
        ThreadEnv.g().execute(() -> awaitPublishLatch(publishLatch, gatewayIds, publishSuccessCount, appCallback, hasError));
        return;
    }

    /**
     * Parameter order and key order differ: ("r1", "d9", 2) gives "r1_2_d9". The same key format
     * is used by every reader and writer of sceneCheckState and localSceneCreateState.
     */
    public static String makeSceneKey(String sceneId, String deviceId, int btnId) {
        return sceneId + "_" + btnId + "_" + deviceId;
    }

    /**
     * 构建应用缓存信息对象
     * 收集和组合各种配置数据，包括设备信息、场景检查状态等
     *
     * @return 返回构建好的应用缓存信息对象
     */
    private AppCacheBean buildAppCacheBean() {
        // Produces the snapshot that sendAppCacheConfigToGW sends to each real gateway. It reads
        // the state maps of the current house key only.
        AppCacheBean appCacheBean = new AppCacheBean();
        appCacheBean.setTimestamp(System.currentTimeMillis()); // 设置时间戳为当前系统时间
        appCacheBean.setHomeId(NoneNetManagerFactory.getLocalFitmentManager().getCurHomeId()); // 设置住宅ID
        appCacheBean.setHid(NoneNetManagerFactory.getLocalFitmentManager().getCurHid()); // 设置Hid
        appCacheBean.setConfigureId(NoneNetManagerFactory.getLocalFitmentManager().getCurConfigureId()); // 设置配置ID
        appCacheBean.setDevices(buildDeviceCacheList()); // 构建并设置设备列表缓存
        // These four getters may return null when nothing has been recorded for the current house.
        // localSceneCreateState is not part of the snapshot.
        appCacheBean.setSceneIsCheck(sceneCheckState.get(getCurrentHouseKey())); // 获取并设置场景检查状态
        appCacheBean.setSendScenePanel(sendScenePanelState.get(getCurrentHouseKey())); // 获取并设置发送的场景面板状态
        appCacheBean.setSendCondition(sendConditionState.get(getCurrentHouseKey())); // 获取并设置发送条件状态
        appCacheBean.setSceneConditionCheck(sceneConditionCheckState.get(getCurrentHouseKey())); // 获取并设置场景条件检查状态
        return appCacheBean; // 返回构建好的应用缓存信息对象
    }

    /**
     * 构建设备缓存列表
     * 该方法读取当前房屋的设备信息，并将其转换为缓存格式的列表
     *
     * @return 构建的设备缓存列表，如果无法获取设备信息则返回 null
     */
    private static List<DeviceCacheBean> buildDeviceCacheList() {
        // Returns null, not an empty list, when the house info or current hid is missing.
        // sendAppCacheConfigToGW treats both null and empty as "nothing to send".
        List<DeviceCacheBean> deviceCacheBeans = new ArrayList<>();
        String curHid = NoneNetManagerFactory.getLocalFitmentManager().getCurHid();
        HouseInfoBean houseInfoBean = NoneNetManagerFactory.getLocalFitmentManager().getHouseInfo();

        if (houseInfoBean == null || TextUtils.isEmpty(curHid)) {
            return null;
        }

        // 获取本地设备配置信息映射表
        Map configDeviceMap = LocalDeviceManager.getInstance().getDeviceConfigMap();

        // 处理已经配置的真实设备
        List<FDeviceBean> deviceBeanList = houseInfoBean.getDeviceBeanList();
        // Both passes look up the configured-device table. Placed devices use the gateway id when
        // set, otherwise "mac:meshId"; a device with mac "m1" and meshId "5" looks up "m1:5".
        // Placed devices that are still virtual are skipped.
        if (deviceBeanList != null && configDeviceMap != null) {
            for (FDeviceBean deviceBean : deviceBeanList) {
                if (deviceBean.isAlwaysRealDevice()) {
                    // 确定设备的唯一标识符（网关ID或组合键）
                    String devKey = !TextUtils.isEmpty(deviceBean.getLocalBean().getGwId())
                            ? deviceBean.getLocalBean().getGwId()
                            : deviceBean.getLocalBean().getMac() + ":" + deviceBean.getLocalBean().getMeshId();
                    ConfigDeviceBean configDeviceBean = (ConfigDeviceBean) configDeviceMap.get(devKey);
                    if (configDeviceBean != null) {
                        // 构建设备缓存信息并添加到列表
                        DeviceCacheBean deviceCacheBean = new DeviceCacheBean();
                        deviceCacheBean.setDeviceId(configDeviceBean.getDevId());
                        // A configured device with no MAC is marked as a gateway in the cache
                        // entry.
                        deviceCacheBean.setGateWay(TextUtils.isEmpty(configDeviceBean.getMac()));
                        deviceCacheBean.setConfigDevId(configDeviceBean.getfDevId());
                        deviceCacheBean.setMeshId(configDeviceBean.getMeshId());
                        deviceCacheBean.setPid(configDeviceBean.getPid());
                        deviceCacheBeans.add(deviceCacheBean);
                    }
                }
            }
        }

        // 处理未放置的设备
        List<UnPlacedDeviceBean> unPlacedDevices = NoneNetManagerFactory.getLocalFitmentManager().getUnPlacedDevices();
        if (unPlacedDevices != null && configDeviceMap != null) {
            for (UnPlacedDeviceBean unPlacedDeviceBean : unPlacedDevices) {
                DeviceLocalBean deviceLocalBean = unPlacedDeviceBean.getDeviceLocalBean();
                if (deviceLocalBean == null) {
                    continue;
                }

                // 确定未放置设备的唯一标识符（网关ID或多ID）
                String devKey = !TextUtils.isEmpty(deviceLocalBean.getGwId())
                        ? deviceLocalBean.getGwId()
                        : deviceLocalBean.getMutipleId();
                // Unplaced devices use the gateway id when set, otherwise their multiple id.
                // Entries with no configured match are left out of the snapshot.
                ConfigDeviceBean configDeviceBean = (ConfigDeviceBean) configDeviceMap.get(devKey);
                if (configDeviceBean != null) {
                    // 构建未放置设备的缓存信息并添加到列表
                    DeviceCacheBean deviceCacheBean = new DeviceCacheBean();
                    deviceCacheBean.setDeviceId(configDeviceBean.getDevId());
                    deviceCacheBean.setGateWay(TextUtils.isEmpty(configDeviceBean.getMac()));
                    deviceCacheBean.setConfigDevId(configDeviceBean.getfDevId());
                    deviceCacheBean.setMeshId(configDeviceBean.getMeshId());
                    deviceCacheBean.setPid(configDeviceBean.getPid());
                    deviceCacheBeans.add(deviceCacheBean);
                }
            }
        }
        return deviceCacheBeans;
    }

    /**
     * Lists every gateway in fitment order, with its sub-devices when the bean is a gateway bean
     * that has a sub-device list. Gateways without a local bean are skipped.
     */
    private static List<GwDeviceCheckBean> buildGatewayCheckList() {
        List<GwDeviceCheckBean> gatewayCheckBeanList = new ArrayList<>();
        for (FDeviceBean deviceBean : FitmentManager.getInstance().getAllGateways()) {
            DeviceLocalBean localBean = deviceBean.getLocalBean();
            if (localBean == null) {
                continue;
            }
            GwDeviceCheckBean gwDeviceCheckBean = new GwDeviceCheckBean();
            // The local bean id, not the gateway id, is what the check payload carries as the MAC.
            gwDeviceCheckBean.setMac(localBean.getId());
            gwDeviceCheckBean.setName(deviceBean.getName());
            gwDeviceCheckBean.setRoomName(deviceBean.getRoom());
            if (deviceBean instanceof FGatewayDeviceBean) {
                List<FDeviceBean> subList = ((FGatewayDeviceBean) deviceBean).getSubDevices();
                if (subList != null) {
                    List<DeviceCheckBean> subDeviceCheckBeanList = new ArrayList<>();
                    for (FDeviceBean subDeviceBean : subList) {
                        DeviceCheckBean deviceCheckBean = new DeviceCheckBean();
                        deviceCheckBean.setMac(subDeviceBean.getLocalBean().getId());
                        deviceCheckBean.setName(subDeviceBean.getName());
                        deviceCheckBean.setRoomName(subDeviceBean.getRoom());
                        subDeviceCheckBeanList.add(deviceCheckBean);
                    }
                    gwDeviceCheckBean.setSubDevices(subDeviceCheckBeanList);
                }
            }
            gatewayCheckBeanList.add(gwDeviceCheckBean);
        }
        return gatewayCheckBeanList;
    }

    /**
     * Key under which all per-house state is stored: hid "h1" with configure id "c2" gives
     * "h1-c2". It has the same format as makeHouseConfigKey, so the constructionId overloads feed
     * this bucket only when their ids match the current ones.
     */
    private static String getCurrentHouseKey() {
        return NoneNetManagerFactory.getLocalFitmentManager().getCurHid() + "-" + NoneNetManagerFactory.getLocalFitmentManager().getCurConfigureId();
    }

    /**
     * 收集设备的DP值信息
     * 该方法从住宅信息和当前配置中提取设备的数据点(DP)值，用于后续处理
     * 主要步骤包括：
     * 1. 检查并获取住宅信息和当前配置信息
     * 2. 获取设备的数据点值信息
     * 3. 将设备ID映射转换为设备MAC地址映射
     *
     * @return 返回一个映射，键为设备MAC地址，值为该设备的数据点信息列表；如果获取不到必要信息，则返回null
     */
    @Nullable
    private static Map<String, List<DeviceDpInfoBean>> collectDeviceDpValues() {
        // 获取当前Hid，用于后续验证
        String curHid = NoneNetManagerFactory.getLocalFitmentManager().getCurHid();
        // 获取住宅信息，包括设备列表等相关数据
        HouseInfoBean houseInfoBean = NoneNetManagerFactory.getLocalFitmentManager().getHouseInfo();

        // 检查住宅信息或Hid是否为空，若为空则返回null
        if (houseInfoBean == null || TextUtils.isEmpty(curHid)) {
            // Returns null when house info, the current config's DP values or the device list is
            // missing. buildCheckBean then sets a null DP value map.
            return null;
        }
        // 获取当前配置信息，包括设备数据点值等
        FitmentConfigBean curConfig = FitmentManager.getInstance().getCurrentConfig();

        // 检查当前配置信息或设备数据点值是否为空，若为空则返回null
        if (curConfig == null || curConfig.getInfo() == null || curConfig.getInfo().getDeviceDPValue() == null) {
            return null;
        }
        // 获取所有设备的数据点值信息，此处获取到的键为设备ID
        Map<String, List<DeviceDpInfoBean>> deviceDPValue = new HashMap<>(curConfig.getInfo().getDeviceDPValue());
        // 获取设备列表信息
        List<FDeviceBean> deviceBeanList = houseInfoBean.getDeviceBeanList();

        // 检查设备列表是否为空，若为空则返回null
        if (deviceBeanList == null) {
            // Every device whose fitment id has DP values is re-keyed from that id to its device
            // MAC. This works on a copy, so the config's own map keeps fitment-id keys. Values
            // with no matching device keep their fitment-id key.
            return null;
        }
        // 遍历设备列表，将设备ID映射转换为设备MAC地址映射
        for (FDeviceBean deviceBean : deviceBeanList) {
            // 检查设备ID是否有效且存在于映射中
            if (!TextUtils.isEmpty(deviceBean.getFDevId()) && deviceDPValue.containsKey(deviceBean.getFDevId())) {
                // 将设备ID对应的值从映射中移除，并获取到对应的数据点信息
                List<DeviceDpInfoBean> remove = deviceDPValue.remove(deviceBean.getFDevId());
                // 将设备MAC地址映射到对应的数据点信息
                deviceDPValue.put(deviceBean.getDeviceBean().getMac(), remove);
            }
        }
        // 返回转换后的映射
        return deviceDPValue;
    }

    /**
     * 生成用于标识房屋配置的键。
     *
     * @param constructionId 施工ID，用于标识特定的房屋。
     * @param configId 配置ID，用于标识房屋的特定配置。
     * @return 返回生成的键，格式为 {constructionId}-{configId}。
     */
    private static String makeHouseConfigKey(String constructionId, String configId) {
        // The result is "constructionId-configId", matching getCurrentHouseKey's "hid-configureId"
        // layout.
        return constructionId + "-" + configId;
    }

    /**
     * 用设备ID替换场景配置中的实体ID
     * <p>
     * 该方法遍历每个场景配置，如果场景有联动规则，则检查其条件和动作中的实体ID，
     * 并将它们替换为实际的设备ID。
     *
     * @param sceneConfigBeanList 场景配置列表 不为空才有效
     * @return 处理后的场景配置列表
     */
    private static List<SceneTemplateConfigBean> replaceEntityIdsWithDevIds(List<SceneTemplateConfigBean> sceneConfigBeanList) {
        // Null or empty input is returned as it is.
        if (sceneConfigBeanList == null || sceneConfigBeanList.isEmpty()) {
            return sceneConfigBeanList;
        }
        // The new list holds the same template objects, so the setEntityId calls below also change
        // the templates held by the current config.
        List<SceneTemplateConfigBean> cloneList = new ArrayList<>();
        cloneList.clear();
        cloneList.addAll(sceneConfigBeanList);
        for (SceneTemplateConfigBean sceneConfig : cloneList) {
            // Only templates with a linkage rule type are rewritten; other templates keep fitment
            // ids.
            if (!sceneConfig.hasLinkageRuleType()) {
                continue;
            }
            List<LocalSceneCondition> conditions = sceneConfig.getConditions();
            if (conditions == null || conditions.isEmpty()) {
                // A linkage template with no conditions is skipped before its actions are read, so
                // its actions keep fitment ids.
                continue;
            }
            for (LocalSceneCondition condition : conditions) {
                // Entity ids that do not resolve to a fitment device with a DeviceBean are left
                // unchanged.
                FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(condition.getEntityId());
                if (fDeviceBean == null || fDeviceBean.getDeviceBean() == null) {
                    continue;
                }
                // Conditions and actions are rewritten from fitment device ids to platform device
                // ids.
                condition.setEntityId(fDeviceBean.getDeviceBean().getDevId());
            }
            List<LocalSceneTask> actions = sceneConfig.getActions();
            if (actions == null || actions.isEmpty()) {
                continue;
            }
            for (LocalSceneTask sceneTask : actions) {
                FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(sceneTask.getEntityId());
                if (fDeviceBean == null || fDeviceBean.getDeviceBean() == null) {
                    continue;
                }
                sceneTask.setEntityId(fDeviceBean.getDeviceBean().getDevId());
            }
        }
        // The returned list has the same order as the input.
        return cloneList;
    }


    /**
     * 构建检查对象的字段信息
     *
     * @return CheckBean 包含构建后的设备检查信息
     */
    private static CheckBean buildCheckBean() {
        // 初始化 CheckBean 对象，并设置当前时间戳、记录ID、房屋ID、配置ID和施工ID
        CheckBean deviceCheckListBean = new CheckBean();
        // The record id and the construction id below are both the current home id.
        deviceCheckListBean.setTimestamp(System.currentTimeMillis());
        deviceCheckListBean.setRecordId(FitmentManager.getInstance().getCurHomeId());
        deviceCheckListBean.setHid(FitmentManager.getInstance().getCurHid());
        deviceCheckListBean.setConfigId(FitmentManager.getInstance().getCurConfigureId());
        IFitmentManager deviceManager = NoneNetManagerFactory.getLocalFitmentManager();
        deviceCheckListBean.setGateways(buildGatewayCheckList());
        // getInstance is called before this, so the gateway list comes from FitmentManager while
        // the construction id comes from the local fitment manager.
        deviceCheckListBean.setConstructionId(deviceManager.getCurHomeId());

        // 将设备DP配置转换为以设备节点ID为键的映射
        FitmentConfigBean curtConfig = FitmentManager.getInstance().getCurrentConfig();
        // The version and the re-keyed DP map are set only when the config, its info and its
        // DeviceDP map all exist.
        if (curtConfig != null) {
            AppConfigBean appConfigBean = curtConfig.getInfo();
            if (appConfigBean != null) {
                Map<String, Map<String, String>> fDeviceDP = appConfigBean.getDeviceDP();
                if (fDeviceDP != null) {
                    // 设置版本信息
                    deviceCheckListBean.setVersion(appConfigBean.getVersion());
                    Map<String, Map<String, String>> deviceDP = new HashMap<>();
                    for (Map.Entry<String, Map<String, String>> deviceDPEntry : fDeviceDP.entrySet()) {
                        String fDevId = deviceDPEntry.getKey();
                        // DP settings are re-keyed from fitment id to node id. Devices that cannot
                        // be resolved are dropped from the payload.
                        DeviceBean deviceBean = FitmentManager.getInstance().getDeviceBeanByFDevId(fDevId);
                        if (deviceBean != null) {
                            deviceDP.put(deviceBean.getNodeId(), deviceDPEntry.getValue());
                        }
                    }
                    deviceCheckListBean.setDeviceDP(deviceDP);
                }
            }
        }

        // 收集并设置设备的值信息
        deviceCheckListBean.setDeviceDPValue(collectDeviceDpValues());

        return deviceCheckListBean;
    }

    /**
     * Not synchronized: two threads racing on first use could each construct an instance and
     * register two listeners.
     */
    public static CheckManager getInstance() {
        if (instance == null) {
            instance = new CheckManager();
        }
        return instance;
    }

    /**
     * 判断是否可以通过场景验证
     *
     * @param deviceCheckListBean 设备检查列表，包含待验证的设备检查信息
     * @param sendConditionState  条件状态映射，键为房屋配置键，值为场景ID与条件是否已下发的映射
     * @param sceneCheckState     场景检查状态映射，键为房屋配置键，值为场景键与是否已检查的映射
     * @return 如果所有场景、设备检查均通过，则返回true；否则返回false
     */
    private static boolean canPassSceneCheck(CheckBean deviceCheckListBean, Map<String, Map<String, Boolean>> sendConditionState, Map<String, Map<String, Boolean>> sceneCheckState, Map<String, Map<String, Boolean>> sceneConditionCheckState, IResultCallback iResultCallback) {
        // Besides returning the verdict, on success this writes the scene section into the given
        // CheckBean. Gates run in order (conditions sent, condition scenes checked, panel binds
        // checked, meta devices real), and the first failing gate returns false.
        boolean passed = true;

        // 获取当前配置信息，如果无配置信息则直接通过检查
        FitmentConfigBean configBean = NoneNetManagerFactory.getLocalFitmentManager().getCurrentConfig();
        // With no current config the check passes and the bean gets no scene section.
        if (configBean == null) {
            return true;
        }
        // 获取配置中的场景信息，包括模板和规则
        SceneConfigBean sceneConfigBean = configBean.getInfo().getScenes();
        Map<String, MetaBean> configBeanMeta = new HashMap<>();
        // 如果场景信息存在，则提取其元数据
        if (sceneConfigBean != null) {
            // Meta keys name devices or special triggers; the loop near the end checks them.
            configBeanMeta = sceneConfigBean.getMeta();
        }
        // 遍历所有条件场景是否都已创建成功
        Map<String, MetaBean> newMeta = new HashMap<>();
        // Gate 1 applies only when some house has condition-sent entries. Each template not
        // flagged isNeedNotVerify must then be TRUE in the current house's map. This gate returns
        // false without calling reportError.
        if (sendConditionState != null && !sendConditionState.isEmpty()) {
            Map<String, Boolean> sendConditionMap = sendConditionState.get(getCurrentHouseKey());
            if (sceneConfigBean != null && sceneConfigBean.getTemplate() != null && !sceneConfigBean.getTemplate().isEmpty()) {
                List<SceneTemplateConfigBean> sceneList = sceneConfigBean.getTemplate();
                for (SceneTemplateConfigBean sceneTemplateConfigBean : sceneList) {
                    Boolean scenePass = Boolean.FALSE;
                    if (sendConditionMap != null) {
                        scenePass = sendConditionMap.get(sceneTemplateConfigBean.getId());
                    }
                    if (sceneTemplateConfigBean.isNeedNotVerify()) {
                        continue;
                    }
                    // A missing entry counts as not sent, as does FALSE.
                    if (scenePass == null || !scenePass) {
                        return false;
                    }
                }
            }
        }
        // Gate 2 covers templates that are new local scenes, or that have conditions and are
        // device groups. Each must be TRUE in sceneConditionCheckState. The first miss reports
        // "<name> + unchecked suffix" with code 0000.
        Map<String, Boolean> conditionStateMap = sceneConditionCheckState.get(getCurrentHouseKey());
        boolean flagRet = true;
        if (sceneConfigBean != null && sceneConfigBean.getTemplate() != null && !sceneConfigBean.getTemplate().isEmpty()) {
            List<SceneTemplateConfigBean> sceneList = sceneConfigBean.getTemplate();
            for (SceneTemplateConfigBean conditionSceneBean : sceneList) {
                // 仅条件场景检查是否已经保存
                if ((conditionSceneBean.isNewLocalScene() || (conditionSceneBean.getConditions() != null && !conditionSceneBean.getConditions().isEmpty()) && conditionSceneBean.isDeviceGroup())) {
                    if (conditionStateMap == null || !conditionStateMap.containsKey(conditionSceneBean.getId()) || conditionStateMap.get(conditionSceneBean.getId()) != Boolean.TRUE) {
                        if (iResultCallback != null) {
                            reportError(iResultCallback, conditionSceneBean.getName() + MicroContext.getApplication().getString(R.string.scene_unchecked_suffix));
                        }
                        flagRet = false;
                        break;
                    }
                }
            }
        }
        if (!flagRet) {
            return false;
        }
        // 遍历规则面板，检查每个规则是否通过验证
        Map<String, Boolean> sceneCheckMap = sceneCheckState.get(getCurrentHouseKey());
        // Gate 3 requires every button bind of every rule panel to be TRUE in sceneCheckState
        // under makeSceneKey(ruleId, panel devId, btnId).
        if (sceneConfigBean != null && sceneConfigBean.getRulePanel() != null && !sceneConfigBean.getRulePanel().isEmpty()) {
            List<RulePanelConfigBean> rulePanelList = sceneConfigBean.getRulePanel();
            if (rulePanelList != null && !rulePanelList.isEmpty()) {
                for (RulePanelConfigBean rulePanelConfigBean : rulePanelList) {
                    if (rulePanelConfigBean.getBinds() != null && !rulePanelConfigBean.getBinds().isEmpty()) {
                        for (RuleBindConfigBean ruleBindConfigBean : rulePanelConfigBean.getBinds()) {
                            String sceneKey = makeSceneKey(ruleBindConfigBean.getRuleId(), rulePanelConfigBean.getDevId(), ruleBindConfigBean.getBtnId());
                            // 按键绑定的场景已检查则继续
                            if (sceneCheckMap != null && sceneCheckMap.containsKey(sceneKey) && sceneCheckMap.get(sceneKey) == Boolean.TRUE) {
                                continue;
                            } else {
                                if (iResultCallback != null) {
                                    reportError(iResultCallback, ruleBindConfigBean.getRuleName() + MicroContext.getApplication().getString(R.string.scene_unchecked_suffix));
                                }
                                passed = false;
                                // This break leaves only the current panel's bind loop. Each later
                                // panel that also has an unchecked bind reports its own error
                                // before false is returned.
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (!passed) {
            return false;
        }
        // 遍历场景配置信息，处理每个元数据项
        for (Map.Entry<String, MetaBean> entry : configBeanMeta.entrySet()) {
            // Gate 4 walks the meta entries. Every key other than "delay" and "appPushTrigger"
            // must resolve to a fitment device, and that device must be always-real.
            String key = entry.getKey();
            // These two keys are not device ids, so they are not resolved against the device list.
            if (TextUtils.equals(key, "delay") || TextUtils.equals(key, "appPushTrigger")) {
                continue;
            }
            // A key with no matching device reports the device-not-found text with "%s" replaced
            // by the key.
            FDeviceBean fDeviceBean = NoneNetManagerFactory.getLocalFitmentManager().getFDeviceBean(key);
            if (fDeviceBean == null) {
                if (iResultCallback != null) {
                    reportError(iResultCallback, MicroContext.getApplication().getString(R.string.device_not_found).replace("%s", key));
                }
                passed = false;
                break;
            }
            // 检查虚拟设备状态，确保场景涉及的设备都是真实存在的
            if (fDeviceBean.isAlwaysRealDevice()) {
                MetaBean metaBean = entry.getValue();
                // The meta bean is copied before the real MAC is set, so the config's own meta is
                // not changed. Only the copies go into the payload.
                MetaBean newCloneBean = metaBean.buildCopy();
                newCloneBean.setMac(fDeviceBean.getDeviceBean().getMac());
                newMeta.put(key, newCloneBean);
            } else {
                if (iResultCallback != null) {
                    reportError(iResultCallback, fDeviceBean.getName() + MicroContext.getApplication().getString(R.string.device_not_real_suffix));
                }
                passed = false;
                break;
            }
        }
        if (!passed) {
            return false;
        }
        // 构建 SceneConfigBean 对象并将其设置到 deviceCheckListBean 中
        SceneConfigBean sceneConfigBean1 = new SceneConfigBean();
        // The outgoing scene section reuses the config's rule panels and templates with resolved
        // device ids, and pairs them with the MAC-filled meta.
        if (sceneConfigBean != null) {
            sceneConfigBean1.setRulePanel(sceneConfigBean.getRulePanel());
            sceneConfigBean1.setTemplate(replaceEntityIdsWithDevIds(sceneConfigBean.getTemplate()));
        }
        sceneConfigBean1.setMeta(newMeta);
        // The CheckBean is mutated here, so a caller that needs the scene section must use the
        // same bean it passed in.
        deviceCheckListBean.setScenes(sceneConfigBean1);
        return true;
    }

    /**
     * Runs after the latch wait. A timeout, or any gateway that never answered, leaves the success
     * count below the gateway count and yields error 50002.
     */
    private static void notifyPublishResult(AtomicInteger publishSuccessCount, List<String> gatewayIds, IResultCallback appCallback, AtomicBoolean hasError) {
        if (publishSuccessCount.get() != gatewayIds.size()) {
            if (appCallback != null) {
                appCallback.onError("50002", MicroContext.getApplication().getString(R.string.publish_cloud_config_failed));
            }
            return;
        }

        // Even with every gateway counted as a success, a recorded error still reports failure.
        if (hasError.get()) {
            if (appCallback != null) {
                appCallback.onError("50002", MicroContext.getApplication().getString(R.string.publish_cloud_config_failed));
            }
        } else {
            if (appCallback != null) {
                appCallback.onSuccess();
            }
        }
    }

    @Override
    public boolean isCurrentHouseCanCheck() {
        // Devices must all be online before the scene check runs. Because of && short-circuit,
        // buildCheckBean is not even built when a device is offline.
        IFitmentManager manager = NoneNetManagerFactory.getLocalFitmentManager();
        // A null callback keeps canPassSceneCheck silent; only the boolean is needed here.
        boolean checkResult = isAllRealDevicesOnline()
                && canPassSceneCheck(buildCheckBean(), sendConditionState, sceneCheckState, sceneConditionCheckState, null);
        if (!checkResult) {
            return false;
        }
        // Even when devices and scenes pass, any unplaced device blocks the check.
        return manager.getUnPlacedDevices().isEmpty();
    }

    /**
     * Runs on a worker thread from publishCloudConfigToGateways.
     */
    private static void awaitPublishLatch(CountDownLatch publishLatch, List<String> gatewayIds, AtomicInteger publishSuccessCount, IResultCallback appCallback, AtomicBoolean hasError) {
        try {
            // Waits up to one second per gateway (3 gateways gives 3000 ms). The await result is
            // not used, so a timeout continues exactly like an early release.
            publishLatch.await(gatewayIds.size() * 1000L, TimeUnit.MILLISECONDS);

            // The result is delivered through ThreadEnv.j(), not on the waiting worker.
            ThreadEnv.j().execute(() -> notifyPublishResult(publishSuccessCount, gatewayIds, appCallback, hasError));
        } catch (InterruptedException e) {
            // If the wait is interrupted, the caller's callback is never invoked.
            e.printStackTrace();
        }
    }

    @Override
    public void addLocalSceneCreateSuc(String ruleId, String btnDevId, int btnNum, boolean isSuc) {
        // Empty rule or button-device ids are ignored and nothing is recorded.
        if (TextUtils.isEmpty(ruleId) || TextUtils.isEmpty(btnDevId)) {
            return;
        }
        Map<String, Boolean> map = localSceneCreateState.get(getCurrentHouseKey());
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(makeSceneKey(ruleId, btnDevId, btnNum), isSuc);
        // Put back so a newly created inner map becomes part of the house entry; for an existing
        // map this is a no-op replacement.
        localSceneCreateState.put(getCurrentHouseKey(), map);
    }

    @Override
    public void addSceneCheckSuc(Map<String, Boolean> rulesState) {
        // There is no null or empty guard here as in the sibling adders, so rulesState must be
        // non-null for putAll.
        Map<String, Boolean> map = sceneCheckState.get(getCurrentHouseKey());
        if (map == null) {
            map = new HashMap<>();
        }
        map.putAll(rulesState);
        sceneCheckState.put(getCurrentHouseKey(), map);
    }

    @Override
    public void addSceneConditionCheckSuc(Map<String, Boolean> rulesState) {
        // Null or empty input changes nothing. Later entries overwrite earlier ones with the same
        // template id.
        if (rulesState == null || rulesState.isEmpty()) {
            return;
        }
        Map<String, Boolean> map = sceneConditionCheckState.get(getCurrentHouseKey());
        if (map == null) {
            map = new HashMap<>();
        }
        map.putAll(rulesState);
        sceneConditionCheckState.put(getCurrentHouseKey(), map);
    }

    @Override
    public void addSendCondition(Map<String, Boolean> rulesState) {
        if (rulesState == null || rulesState.isEmpty()) {
            return;
        }
        Map<String, Boolean> map = sendConditionState.get(getCurrentHouseKey());
        if (map == null) {
            map = new HashMap<>();
        }
        map.putAll(rulesState);
        sendConditionState.put(getCurrentHouseKey(), map);
    }

    @Override
    public void addSendScenePanel(Map<String, Boolean> rulesState) {
        if (rulesState == null || rulesState.isEmpty()) {
            return;
        }
        Map<String, Boolean> map = sendScenePanelState.get(getCurrentHouseKey());
        if (map == null) {
            map = new HashMap<>();
        }
        map.putAll(rulesState);
        sendScenePanelState.put(getCurrentHouseKey(), map);
    }

    @Override
    public void clearSceneCheckState() {
        // Only the current house key is cleared; state kept for other hid/configure pairs stays.
        localSceneCreateState.remove(getCurrentHouseKey());
        sceneCheckState.remove(getCurrentHouseKey());
        sendScenePanelState.remove(getCurrentHouseKey());
        sendConditionState.remove(getCurrentHouseKey());
        sceneConditionCheckState.remove(getCurrentHouseKey());
    }

    /**
     * Specific failures from canPassSceneCheck use code 0000, which lets them be told apart from
     * the 5000x codes of requestCheckAccept.
     */
    private static void reportError(IResultCallback appCallback, String string) {
        if (appCallback != null) {
            appCallback.onError("0000", string);
        }
    }

    @Override
    public Boolean getConditionCheckStateById(String ruleId) {
        // Missing or empty house state gives FALSE without creating anything.
        Map<String, Boolean> map = sceneConditionCheckState.get(getCurrentHouseKey());
        if (map == null || map.isEmpty()) {
            return Boolean.FALSE;
        }
        // An unknown id is stored as FALSE, so later containsKey checks on this map see it.
        if (!map.containsKey(ruleId)) {
            map.put(ruleId, Boolean.FALSE);
        }
        return map.get(ruleId);
    }

    @Override
    public HouseCheckDetail getHouseCheckDetail() {
        // Fills the detail counters and flags. Device counts are always set; scene flags are set
        // only when a current config exists.
        HouseCheckDetail detail = new HouseCheckDetail();
        ILocalFitmentManager manager = NoneNetManagerFactory.getLocalFitmentManager();
        String ssid = NoneNetManagerFactory.getLanManager().getSingleGwId();
        HouseInfoBean houseInfoBean = manager.getHouseInfo();
        int newDevice = 0;
        int offLineDevice = 0;
        // With no single gateway id, every device in the house is counted as still to add and none
        // as offline.
        if (ssid == null) {
            newDevice = houseInfoBean.getDeviceBeanList().size();
        } else {
            // Virtual devices count as to-add; real devices count as offline only when not online.
            for (FDeviceBean deviceBean : houseInfoBean.getDeviceBeanList()) {
                if (!deviceBean.isAlwaysRealDevice()) {
                    newDevice++;
                } else if (!deviceBean.isOnline()) {
                    offLineDevice++;
                }
            }
        }
        detail.setDeviceToRemove(manager.getUnPlacedDevices().size());
        detail.setDeviceToAdd(newDevice);
        detail.setDeviceOffline(offLineDevice);

        // 场景
        FitmentConfigBean configBean = manager.getCurrentConfig();
        // Without a config, only the "no scenes and conditions" flag is set and the scene checks
        // are skipped.
        if (configBean == null) {
            detail.setNoSceneAndConditions(true);
            return detail;
        }
        SceneConfigBean sceneConfigBean = configBean.getInfo().getScenes();
        if (sceneConfigBean != null && sceneConfigBean.getTemplate() != null && !sceneConfigBean.getTemplate().isEmpty()) {
            List<SceneTemplateConfigBean> templateList = sceneConfigBean.getTemplate();
            // The flag stays true only when every template is a plain scene (not new local, no
            // conditions). Any plain template also clears the noLocalScenes flag. For [plain,
            // conditional], noLocalScenes becomes false and noSceneAndConditions is not set.
            boolean hasLocalAndSceneTask = true;
            for (SceneTemplateConfigBean sceneTemplateConfigBean : templateList) {
                if (sceneTemplateConfigBean.isNewLocalScene() || (sceneTemplateConfigBean.getConditions() != null && !sceneTemplateConfigBean.getConditions().isEmpty())) {
                    hasLocalAndSceneTask = false;
                } else {
                    detail.setNoLocalScenes(false);
                }
            }

            if (hasLocalAndSceneTask) {
                detail.setNoSceneAndConditions(true);
            }
        } else {
            detail.setNoSceneAndConditions(true);
        }

        Map<String, Boolean> sendScenePanelStateMap = sendScenePanelState.get(getCurrentHouseKey());
        Map<String, Boolean> sceneCheckStateMap = sceneCheckState.get(getCurrentHouseKey());
        if (sceneConfigBean != null && sceneConfigBean.getRulePanel() != null && !sceneConfigBean.getRulePanel().isEmpty()) {
            List<RulePanelConfigBean> rulePanelConfigBeans = sceneConfigBean.getRulePanel();
            if (rulePanelConfigBeans != null && !rulePanelConfigBeans.isEmpty()) {
                boolean hasUncheckedBind = false;
                for (RulePanelConfigBean rulePanelConfigBean : rulePanelConfigBeans) {
                    // 一键场景未全部点击保存
                    if (rulePanelConfigBean.getBinds() != null && !rulePanelConfigBean.getBinds().isEmpty()) {
                        for (RuleBindConfigBean ruleBindConfigBean : rulePanelConfigBean.getBinds()) {
                            // Uses the same key format as canPassSceneCheck, so both agree on
                            // which binds are unchecked.
                            String key = makeSceneKey(ruleBindConfigBean.getRuleId(), rulePanelConfigBean.getDevId(), ruleBindConfigBean.getBtnId());
                            if (sceneCheckStateMap == null || !sceneCheckStateMap.containsKey(key) || sceneCheckStateMap.get(key) != Boolean.TRUE) {
                                detail.setLocalSceneUnchecked(true);
                                hasUncheckedBind = true;
                                break;
                            }
                        }
                    }
                    // Even after an unchecked bind is found, the panel's own send-state check
                    // below still runs before the outer loop stops.
                    FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(rulePanelConfigBean.getDevId());
                    DeviceBean deviceBean = fDeviceBean != null ? fDeviceBean.getDeviceBean() : null;
                    // For devices flagged isSwitchBindScene, the panel counts as unbound unless
                    // its real device id is TRUE in sendScenePanelState. The first unbound panel
                    // ends the loop.
                    if (fDeviceBean != null && fDeviceBean.isSwitchBindScene() && (sendScenePanelStateMap == null || deviceBean == null || !sendScenePanelStateMap.containsKey(deviceBean.getDevId()) || sendScenePanelStateMap.get(deviceBean.getDevId()) != Boolean.TRUE)) {
                        detail.setSceneUnbound(true);
                        break;
                    }
                    // 发现未保存的一键场景后不再检查后续面板
                    if (hasUncheckedBind) {
                        // Stops after the panel where the first unchecked bind was found; no later
                        // panel is inspected.
                        break;
                    }
                }
            }
        }

        Map<String, Boolean> sceneConditionCheckStateMap = sceneConditionCheckState.get(getCurrentHouseKey());
        Map<String, Boolean> sendConditionStateMap = sendConditionState.get(getCurrentHouseKey());
        if (sceneConfigBean != null && sceneConfigBean.getTemplate() != null && !sceneConfigBean.getTemplate().isEmpty()) {
            List<SceneTemplateConfigBean> templateList = sceneConfigBean.getTemplate();
            for (SceneTemplateConfigBean sceneTemplateConfigBean : templateList) {
                // Skips templates that need no verification, and plain templates that are neither
                // new local scenes nor have conditions.
                if (sceneTemplateConfigBean.isNeedNotVerify() || !sceneTemplateConfigBean.isNewLocalScene() && (sceneTemplateConfigBean.getConditions() == null || sceneTemplateConfigBean.getConditions().isEmpty())) {
                    continue;
                }

                // 场景条件未检查
                if (sceneConditionCheckStateMap == null || !sceneConditionCheckStateMap.containsKey(sceneTemplateConfigBean.getId()) || sceneConditionCheckStateMap.get(sceneTemplateConfigBean.getId()) != Boolean.TRUE) {
                    // The unchecked flag is raised only for templates without conditions or with
                    // device groups. Conditional non-group scenes are reported only through the
                    // created flag below.
                    if (!isConditionScene(sceneTemplateConfigBean)) {
                        detail.setConditionUnChecked(true);
                    }
                }
                // 条件已下发则视为已创建
                if (sendConditionStateMap != null && sendConditionStateMap.containsKey(sceneTemplateConfigBean.getId()) && sendConditionStateMap.get(sceneTemplateConfigBean.getId()) == Boolean.TRUE) {
                    continue;
                }

                // Reached when the template's conditions are not TRUE in sendConditionState,
                // whether missing or FALSE.
                detail.setConditionUnCreated(true);
            }
        }
        return detail;
    }

    /**
     * True only for templates with at least one condition that are not device groups.
     */
    private boolean isConditionScene(SceneTemplateConfigBean sceneTemplateConfigBean) {
        return sceneTemplateConfigBean.getConditions() != null && !sceneTemplateConfigBean.getConditions().isEmpty() && !sceneTemplateConfigBean.isDeviceGroup();
    }

    @Override
    public Boolean getLocalSceneCreateStateById(String sceneId, String deviceId, int btnId) {
        // Same lookup as getSceneCheckStateById, but in the local-create map. An unknown key is
        // stored as FALSE once the house map exists.
        Map<String, Boolean> map = localSceneCreateState.get(getCurrentHouseKey());
        if (map == null || map.isEmpty()) {
            return Boolean.FALSE;
        }

        String key = makeSceneKey(sceneId, deviceId, btnId);
        // Storing FALSE means a later containsKey sees the key even though nothing was created.
        if (!map.containsKey(key)) {
            map.put(key, Boolean.FALSE);
        }
        return map.get(key);
    }

    @Override
    public Boolean getSceneCheckStateById(String sceneId, String deviceId, int btnId) {
        Map<String, Boolean> map = sceneCheckState.get(getCurrentHouseKey());
        if (map == null || map.isEmpty()) {
            return Boolean.FALSE;
        }
        String key = makeSceneKey(sceneId, deviceId, btnId);
        if (!map.containsKey(key)) {
            map.put(key, Boolean.FALSE);
        }
        return map.get(key);
    }

    @Override
    public Boolean getSendConditionStateById(String conditionId) {
        // Unlike the other id getters, this one never inserts a default entry.
        if (TextUtils.isEmpty(conditionId)) {
            return Boolean.FALSE;
        }
        Map<String, Boolean> map = sendConditionState.get(getCurrentHouseKey());
        // A stored FALSE and a missing entry both give FALSE.
        return (map == null || map.isEmpty() || !map.containsKey(conditionId) || !map.get(conditionId)) ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * Clears state for scene or rule ids in the current house only. autoNext controls whether
     * sendScenePanelState is cleared too; every call in this file passes true.
     */
    private void removeStateForKeys(List<String> keys, boolean autoNext) {
        Map<String, Boolean> sceneCheckMap = sceneCheckState.get(getCurrentHouseKey());
        Map<String, Boolean> localSceneCheckMap = localSceneCreateState.get(getCurrentHouseKey());
        Map<String, Boolean> sceneConditionCheckMap = sceneConditionCheckState.get(getCurrentHouseKey());
        Map<String, Boolean> sendConditionMap = sendConditionState.get(getCurrentHouseKey());
        Map<String, Boolean> sendScenePanelMap = sendScenePanelState.get(getCurrentHouseKey());
        // The five maps are read first; an empty key list then returns without changes.
        if (keys.isEmpty()) {
            return;
        }
        for (String key : keys) {
            if (sceneConditionCheckMap != null) {
                sceneConditionCheckMap.remove(key);
            }

            if (sendConditionMap != null) {
                sendConditionMap.remove(key);
            }
            // Exact-key removals apply to the maps keyed by template id or device id.
            if (sendScenePanelMap != null && autoNext) {
                sendScenePanelMap.remove(key);
            }
            if (sceneCheckMap != null) {
                List<String> removeKeys = new LinkedList<>();
                for (String mapKey : sceneCheckMap.keySet()) {
                    // Composite makeSceneKey keys are matched by substring, so id "r1" removes
                    // "r1_2_d9". Removal happens after the scan to avoid changing the key set
                    // while iterating it.
                    if (mapKey.contains(key)) {
                        removeKeys.add(mapKey);
                    }
                }
                if (!removeKeys.isEmpty()) {
                    for (String mapKey : removeKeys) {
                        sceneCheckMap.remove(mapKey);
                    }
                }
            }

            if (localSceneCheckMap != null) {
                List<String> removeKeys = new LinkedList<>();
                for (String mapKey : localSceneCheckMap.keySet()) {
                    if (mapKey.contains(key)) {
                        removeKeys.add(mapKey);
                    }
                }
                if (!removeKeys.isEmpty()) {
                    for (String mapKey : removeKeys) {
                        localSceneCheckMap.remove(mapKey);
                    }
                }
            }
        }
    }

    @Override
    public Boolean getSendScenePanelState() {
        // FALSE when nothing was sent for this house.
        Map<String, Boolean> map = sendScenePanelState.get(getCurrentHouseKey());
        if (map == null || map.isEmpty()) {
            return Boolean.FALSE;
        }

        // 遍历 map 的所有值，如果有任何一个值为 false，返回 false
        for (Boolean isSuccess : map.values()) {
            // One FALSE entry makes the whole answer FALSE; TRUE only when every recorded device
            // is TRUE.
            if (!isSuccess) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean getSendScenePanelStateByDevId(String devId) {
        if (TextUtils.isEmpty(devId)) {
            return Boolean.FALSE;
        }

        // The input is a fitment device id; the state map is keyed by the real device id, so it is
        // translated first.
        FDeviceBean fDeviceBean = NoneNetManagerFactory.getLocalFitmentManager().getFDeviceBean(devId);
        if (fDeviceBean == null || fDeviceBean.getDeviceBean() == null) {
            return Boolean.FALSE;
        }
        String realDevId = fDeviceBean.getDeviceBean().getDevId();
        Map<String, Boolean> map = sendScenePanelState.get(getCurrentHouseKey());
        return (map == null || map.isEmpty() || !map.containsKey(realDevId) || !map.get(realDevId)) ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * Has no work to do; onDestroy calls it.
     */
    @Override
    public void logout() {

    }

    @Override
    public void onDestroy() {
        mcuOtaSupportMap.clear();
        // After this, getMcuOtaSupportMap returns null.
        mcuOtaSupportMap = null;
        logout();
        // Unregistering stops LAN replies reaching onResponse, so pending publishes are not
        // completed after destroy.
        NoneNetManagerFactory.getLanManager().unregisterResponseListener(this);
    }
    /**
     * Returns the live map, not a copy; callers see later updates from onResponse.
     */
    public Map<String, Boolean> getMcuOtaSupportMap() {
        // 网关ID -> 是否支持MCU升级
        return mcuOtaSupportMap;
    }
    @Override
    public void removeSceneCheckState(String... ids) {
        // ids are entity ids, compared against condition and action entity ids and panel device
        // ids. Null or empty input and a missing config or scene list all return with no change.
        if (ids == null || ids.length == 0) {
            return;
        }
        FitmentConfigBean fitmentConfigBean = NoneNetManagerFactory.getLocalFitmentManager().getCurrentConfig();
        if (fitmentConfigBean == null) {
            return;
        }
        SceneConfigBean sceneConfigBean = fitmentConfigBean.getInfo().getScenes();
        // Templates come from the full scene list, while rule panels later come from the current
        // config.
        List<SceneTemplateConfigBean> list = ThingSceneManager.getInstance().getAllSceneList();
        if (list == null) {
            return;
        }
        // Index used to resolve ruleTrigger actions to the template they start.
        Map<String, SceneTemplateConfigBean> templateMap = new HashMap<>();
        for (SceneTemplateConfigBean template : list) {
            templateMap.put(template.getId(), template);
        }

        for (String id : ids) {
            List<String> commonSceneIdList = new LinkedList<>();
            List<String> conditionSceneIdList = new LinkedList<>();
            for (SceneTemplateConfigBean sceneTemplateConfigBean : list) {
                // Templates without conditions and not device groups are plain scenes; they are
                // affected only when one of their actions targets the id.
                if ((sceneTemplateConfigBean.getConditions() == null || sceneTemplateConfigBean.getConditions().isEmpty()) && !sceneTemplateConfigBean.isDeviceGroup()) {
                    // 普通场景
                    if (sceneTemplateConfigBean.getActions() == null || sceneTemplateConfigBean.getActions().isEmpty()) {
                        continue;
                    }
                    List<LocalSceneTask> taskList = sceneTemplateConfigBean.getActions();
                    for (SceneTask task : taskList) {
                        // 普通场景执行该设备
                        if (TextUtils.equals(task.getEntityId(), id)) {
                            commonSceneIdList.add(sceneTemplateConfigBean.getId());
                        }
                    }
                } else {
                    // 条件场景遍历联动条件
                    if (sceneTemplateConfigBean.getConditions() == null || sceneTemplateConfigBean.getConditions().isEmpty()) {
                        // A device-group template with no conditions is skipped here, so its
                        // actions are not examined.
                        continue;
                    }
                    List<LocalSceneCondition> conditionList = sceneTemplateConfigBean.getConditions();
                    for (LocalSceneCondition condition : conditionList) {
                        // Conditional scenes are affected when a condition, an action, or an
                        // action of a scene they trigger uses the id. One template may be added
                        // more than once; removal is idempotent.
                        if (TextUtils.equals(condition.getEntityId(), id)) {
                            conditionSceneIdList.add(sceneTemplateConfigBean.getId());
                        }
                    }

                    // 条件场景的执行动作
                    if (sceneTemplateConfigBean.getActions() == null || sceneTemplateConfigBean.getActions().isEmpty()) {
                        continue;
                    }
                    List<LocalSceneTask> taskList = sceneTemplateConfigBean.getActions();
                    for (SceneTask task : taskList) {
                        if (TextUtils.equals(task.getEntityId(), id)) {
                            conditionSceneIdList.add(sceneTemplateConfigBean.getId());
                        }
                        // 触发其他场景时，检查被触发场景的执行动作
                        if (TextUtils.equals(task.getActionExecutor(), "ruleTrigger")) {
                            // Only one level of triggering is followed: the triggered scene's own
                            // ruleTrigger actions are not expanded.
                            SceneTemplateConfigBean triggerScene = templateMap.get(task.getEntityId());
                            if (triggerScene == null || triggerScene.getActions() == null || triggerScene.getActions().isEmpty()) {
                                // This continue moves to the next action of the outer template,
                                // not the next template.
                                continue;
                            }
                            List<LocalSceneTask> tasks = triggerScene.getActions();
                            for (SceneTask sceneTask : tasks) {
                                if (TextUtils.equals(sceneTask.getEntityId(), id)) {
                                    conditionSceneIdList.add(sceneTemplateConfigBean.getId());
                                }
                            }
                        }
                    }
                }
            }
            // 清除相关场景的状态
            removeStateForKeys(commonSceneIdList, true);
            // Affected plain and conditional scenes both have their check, condition, send and
            // local-create state removed.
            removeStateForKeys(conditionSceneIdList, true);

            // Panel handling needs rule panels in the current config; without them this id is
            // done.
            if (sceneConfigBean == null || sceneConfigBean.getRulePanel() == null || sceneConfigBean.getRulePanel().isEmpty()) {
                continue;
            }
            List<RulePanelConfigBean> rulePanelConfigBeanList = sceneConfigBean.getRulePanel();
            List<String> rulePanelIds = new LinkedList<>();
            for (RulePanelConfigBean rulePanelConfigBean : rulePanelConfigBeanList) {
                // When the id is itself a panel device, the rule ids of all its binds are
                // collected and cleared below.
                if (TextUtils.equals(rulePanelConfigBean.getDevId(), id)) {
                    if (rulePanelConfigBean.getBinds() == null || rulePanelConfigBean.getBinds().isEmpty()) {
                        continue;
                    }
                    List<RuleBindConfigBean> ruleBindConfigBeanList = rulePanelConfigBean.getBinds();
                    for (RuleBindConfigBean ruleBindConfigBean : ruleBindConfigBeanList) {
                        rulePanelIds.add(ruleBindConfigBean.getRuleId());
                    }
                    // A matching panel is not also checked as a binder of affected plain scenes.
                    continue;
                }
                // 面板绑定了受影响的普通场景时，清除该面板的下发状态
                if (rulePanelConfigBean.getBinds() == null || rulePanelConfigBean.getBinds().isEmpty()) {
                    continue;
                }
                List<RuleBindConfigBean> ruleBindConfigBeanList = rulePanelConfigBean.getBinds();
                for (RuleBindConfigBean ruleBindConfigBean : ruleBindConfigBeanList) {
                    // Other panels that bind an affected plain scene lose their sent state, keyed
                    // by the panel's real device id.
                    if (commonSceneIdList.contains(ruleBindConfigBean.getRuleId())) {
                        DeviceBean deviceBean = FitmentManager.getInstance().getDeviceBeanByFDevId(rulePanelConfigBean.getDevId());
                        // If the panel's device cannot be resolved, null is passed and
                        // removeSendScenePanel does nothing.
                        removeSendScenePanel(deviceBean != null ? deviceBean.getDevId() : null);
                    }
                }
            }
            // Bound rule ids are cleared by substring in the composite-key maps, so every button
            // key of those rules is dropped.
            removeStateForKeys(rulePanelIds, true);
        }

    }

    @Override
    public void removeSendScenePanel(String devId) {
        // A null id is ignored.
        if (devId == null) {
            return;
        }
        // Removes the id only from the current house's map.
        if (sendScenePanelState != null) {
            Map<String, Boolean> map = sendScenePanelState.get(getCurrentHouseKey());
            if (map != null) {
                map.remove(devId);
            }
        }
    }

    @Override
    public void requestCheckAccept(String houseId, String configureId, IResultCallback iResultCallback) {
        // Order: at least one gateway (50000), every device real and online (50001), scene gates
        // (50002), then task status update and publish. houseId and configureId are used only for
        // the status update; the payload is built from the current house.
        List<? extends FDeviceBean> allGateways = FitmentManager.getInstance().getAllGateways();
        if (allGateways == null || allGateways.isEmpty()) {
            if (iResultCallback != null) {
                iResultCallback.onError("50000", MicroContext.getApplication().getString(R.string.no_gateway_device));
            }
            return;
        }

        // Check device state
        if (!isAllRealDevicesOnline()) {
            // The scene check below receives the callback, so a scene failure can first give a
            // specific 0000 error and then this generic 50002 error.
            if (iResultCallback != null) {
                iResultCallback.onError("50001", MicroContext.getApplication().getString(R.string.device_not_ready));
            }
            return;
        }

        CheckBean deviceCheckListBean = buildCheckBean();
        // Check scene state
        if (!canPassSceneCheck(deviceCheckListBean, sendConditionState, this.sceneCheckState, sceneConditionCheckState, iResultCallback)) {
            if (iResultCallback != null) {
                iResultCallback.onError("50002", MicroContext.getApplication().getString(R.string.scene_check_failed));
            }
            return;
        }

        // Update task state first
        HouseTaskStatusDao.getInstance().updateRecordTaskStatus(houseId, configureId, 10, new IQueryResult<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Only gateways with a local bean and a non-empty gateway id receive the payload.
                // If none qualify, the empty list leads to an immediate success.
                List<String> gatewayIds = new ArrayList<>();
                for (FDeviceBean deviceBean : allGateways) {
                    if (deviceBean.getLocalBean() != null && !TextUtils.isEmpty(deviceBean.getLocalBean().getGwId())) {
                        gatewayIds.add(deviceBean.getLocalBean().getGwId());
                    }
                }

                // The check bean is serialized to a JSON string and embedded as a string under
                // "content", not as a nested object.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("content", JSON.toJSONString(deviceCheckListBean));
                String configJson = jsonObject.toJSONString();
                // Publish to each gateway
                publishCloudConfigToGateways(gatewayIds, configJson, iResultCallback);
            }

            @Override
            public void onError(String s) {
                if (iResultCallback != null) {
                    iResultCallback.onError("50002", s);
                }
            }
        });
    }

    @Override
    public void sendAppCacheConfigToGW(IResultCallback callback) {
        L.i("Check", "sendAppCacheConfigToGW ..");
        // Only always-real gateways are counted; this count later decides when all replies are in.
        int realDeviceSize = 0;
        List<? extends FDeviceBean> allGateways = FitmentManager.getInstance().getAllGateways();
        if (allGateways != null && !allGateways.isEmpty()) {
            for (FDeviceBean deviceBean : allGateways) {
                if (deviceBean.isAlwaysRealDevice()) {
                    realDeviceSize += 1;
                }
            }
        }
        // With no real gateway the call fails with 60001 and nothing is built.
        if (realDeviceSize == 0) {
            if (callback != null) {
                callback.onError("60001", MicroContext.getApplication().getString(R.string.no_real_gateway));
            }
            return;
        }
        AppCacheBean appCacheBean = buildAppCacheBean();
        // With no hid or no device entries the method returns without invoking the callback at
        // all.
        if (TextUtils.isEmpty(appCacheBean.getHid()) || appCacheBean.getDevices() == null || appCacheBean.getDevices().isEmpty()) {
            return;
        }
        // 0: 已完成数, 1: 失败数, 2: 成功数
        final int[] counters = new int[3];
        // The counters live in an array because the anonymous callbacks can change array elements
        // but not a captured local int.
        int gatewayTotal = realDeviceSize;
        try {
            for (FDeviceBean deviceBean : allGateways) {
                // Uses the same always-real filter as the count above, so exactly gatewayTotal
                // publishes are started.
                if (deviceBean == null || !deviceBean.isAlwaysRealDevice()) {
                    continue;
                }
                String gatewayId = deviceBean.getLocalBean().getGwId();
                // Unlike publishCloudConfigToDevice, nothing is parked in pendingCallbacks; this
                // publish completes through its own callback.
                LanControlModel.publishConfig(gatewayId, JSON.toJSONString(appCacheBean), false, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        counters[0]++;
                        counters[1]++;
                        // Error is reported once, only when all gateways have answered and all
                        // failed. For 3 gateways that all fail, the third failure reports its own
                        // code and message.
                        if (counters[0] == gatewayTotal && counters[1] == counters[0]) {
                            if (callback != null) {
                                callback.onError(code, error);
                            }
                        }
                        L.i("Check", "sendAppCacheConfigToGW onError..");
                    }

                    @Override
                    public void onSuccess() {
                        counters[0]++;
                        counters[2]++;
                        // The first success reports success at once and later ones are silent. For
                        // 3 gateways, fail-succeed-succeed gives one onSuccess and no error.
                        if (counters[2] <= 1 && callback != null) {
                            callback.onSuccess();
                        }
                        L.i("Check", "sendAppCacheConfigToGW success..");
                    }
                });
                L.i("Check", "sendAppCacheConfigToGW Parameter:" + deviceBean.getLocalBean().getGwId() + " json:" + JSON.toJSONString(appCacheBean));
            }
        } catch (Exception e) {
            // An exception while starting publishes stops the remaining gateways, and the callback
            // may never be called.
            e.printStackTrace();
        }
    }

    public void publishCloudConfigToDevice(String gwId, String configJson, IResultCallback callback) {
        // Missing arguments fail with empty code and message before anything is registered.
        if (gwId == null || configJson == null) {
            if (callback != null) {
                callback.onError("", "");
            }
            return;
        }
        // Registered before sending so the LAN reply handled in onResponse can find it. With a
        // null callback, no reply is ever matched.
        if (callback != null) {
            pendingCallbacks.put(gwId, callback);
        }
        // 直接发送配置到单个网关
        LanControlModel.publishConfig(gwId, configJson, true, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // 错误回调
                IResultCallback appCallback = pendingCallbacks.get(gwId);
                // A send failure completes and removes the parked callback. A reply arriving later
                // for this gateway is then ignored.
                if (appCallback != null) {
                    appCallback.onError("", "");
                    pendingCallbacks.remove(gwId); // 清理已完成的请求
                }
            }

            // Success here only means the frame was sent; the result comes with the gateway's
            // LAN_PUBLISH_CLOUD_CONFIG reply.
            @Override
            public void onSuccess() {
                // 在成功回调中不需要处理,因为我们会在onResponse中处理
            }
        });
    }

    @Override
    public void onResponse(HResponse response) {
        // 处理设备的应答
        int cmd = response.getType();
        // Replies are matched to callbacks by the replying device id, which must equal the gateway
        // id used when publishing.
        if (cmd == FrameTypeEnum.LAN_PUBLISH_CLOUD_CONFIG.type) {
            L.i("CheckManager", "LAN_PUBLISH_CLOUD_CONFIG ..");
            IResultCallback appCallback = pendingCallbacks.get(response.getDevId());
            if (appCallback != null) {
                // Any code other than -1 counts as success.
                if (response.getCode() != -1) {
                    appCallback.onSuccess();
                } else {
                    appCallback.onError("", "");
                }
                // Removing the entry makes a repeated reply from the same gateway a no-op.
                pendingCallbacks.remove(response.getDevId());
            }
        } else if (cmd == FrameTypeEnum.LAN_PUBLISH_APP_CONFIG.type) {
            L.i("CheckManager", "LAN_PUBLISH_APP_CONFIG .. ");
        } else if (response.getType() == FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType()) {
            L.i("CheckManager", "LAN_GW_UPGRADE_STATUS .. ");
            // The binary payload is decoded with the platform default charset; an empty or absent
            // payload ends handling.
            String dataStr = response.getDataBinary() != null && response.getDataBinary().length > 0 ? new String(response.getDataBinary(), 0, response.getDataBinary().length) : null;
            StringBuilder sb = new StringBuilder("data:");
            sb.append(dataStr);
            sb.append(", thread:");
            sb.append(Thread.currentThread());
            sb.append(", type");
            sb.append(response.getType());
            sb.append(", devId");
            sb.append(response.getDevId());
            if (dataStr == null) {
                return;
            }

            if (!TextUtils.isEmpty(dataStr)) {
                try {
                    // Parse errors are caught and logged, so a malformed status frame leaves the
                    // map unchanged.
                    GatewayMutiData upgradeMutiData = JSON.parseObject(dataStr, GatewayMutiData.class);
                    if (upgradeMutiData != null) {
                        GatewayMutiSceneBean sceneBean = upgradeMutiData.getData();
                        // Only ENGINEER_ABI replies update the map; each stores the gateway's
                        // reported support flag, overwriting any earlier value.
                        if (sceneBean != null && TextUtils.equals(sceneBean.getReqType(), GatewayMutiSceneBean.ENGINEER_ABI)) {
                            if (sceneBean.isSupport_mcu_ota()) {
                                mcuOtaSupportMap.put(sceneBean.getGwid(), sceneBean.isSupport_mcu_ota());
                            }else {
                                mcuOtaSupportMap.put(sceneBean.getGwid(), false);
                            }
                            L.i("CheckManager", "Gateway supports MCU capabilities:"+ "gwId:"+sceneBean.getGwid()+"isEnable_mcu_ota:"+sceneBean.isSupport_mcu_ota());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.i("CheckManager", "parseObject GatewayMutiData error");
                }
            }
        }
    }

    @Override
    public void addSceneCheckSuc(String sceneId, String deviceId, int btnId, boolean isSuc) {
        // Empty scene or device ids are ignored. btnId takes part in the key, so different buttons
        // of one panel are tracked separately.
        if (TextUtils.isEmpty(sceneId) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        Map<String, Boolean> map = sceneCheckState.get(getCurrentHouseKey());
        if (map == null) {
            map = new HashMap<>();
        }
        // Stored under makeSceneKey, the same key canPassSceneCheck and getHouseCheckDetail look
        // up.
        map.put(makeSceneKey(sceneId, deviceId, btnId), isSuc);
        sceneCheckState.put(getCurrentHouseKey(), map);

    }

    @Override
    public void addSceneCheckSuc(String constructionId, String configId, Map<String, Boolean> rulesState) {
        // Null or empty input changes nothing.
        if (rulesState == null || rulesState.isEmpty()) {
            return;
        }
        // Written under makeHouseConfigKey, so the entry is visible to current-house readers only
        // when constructionId and configId equal the current hid and configure id.
        Map<String, Boolean> map = sceneCheckState.get(makeHouseConfigKey(constructionId, configId));
        if (map == null) {
            map = new HashMap<>();
        }
        map.putAll(rulesState);
        sceneCheckState.put(makeHouseConfigKey(constructionId, configId), map);
    }

    @Override
    public void addSceneConditionCheckSuc(String constructionId, String configId, Map<String, Boolean> rulesState) {
        if (rulesState == null || rulesState.isEmpty()) {
            return;
        }
        // Same bucket rule as the sceneCheckState overload: the entry is stored under
        // "constructionId-configId".
        Map<String, Boolean> map = sceneConditionCheckState.get(makeHouseConfigKey(constructionId, configId));
        if (map == null) {
            map = new HashMap<>();
        }
        map.putAll(rulesState);
        sceneConditionCheckState.put(makeHouseConfigKey(constructionId, configId), map);
    }

    @Override
    public void addSendCondition(String constructionId, String configId, Map<String, Boolean> rulesState) {
        if (rulesState == null || rulesState.isEmpty()) {
            return;
        }
        // Entries here feed gate 1 of canPassSceneCheck only when stored under the current house
        // key.
        Map<String, Boolean> map = sendConditionState.get(makeHouseConfigKey(constructionId, configId));
        if (map == null) {
            map = new HashMap<>();
        }
        map.putAll(rulesState);
        sendConditionState.put(makeHouseConfigKey(constructionId, configId), map);
    }

    @Override
    public void addSendScenePanel(String constructionId, String configId, Map<String, Boolean> rulesState) {
        if (rulesState == null || rulesState.isEmpty()) {
            return;
        }
        // Keys in rulesState should be real device ids, because getSendScenePanelStateByDevId and
        // getHouseCheckDetail look up by those.
        Map<String, Boolean> map = sendScenePanelState.get(makeHouseConfigKey(constructionId, configId));
        if (map == null) {
            map = new HashMap<>();
        }
        map.putAll(rulesState);
        sendScenePanelState.put(makeHouseConfigKey(constructionId, configId), map);
    }
}
