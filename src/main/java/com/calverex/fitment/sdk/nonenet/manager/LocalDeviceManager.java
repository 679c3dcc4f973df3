/*
 * Keeps the in-memory picture of LAN gateways and their sub-devices for the current house, and
 * turns hardware-layer frames into updates of that picture and into listener calls. One shared
 * instance hands an online-status listener, a DP-message listener and a frame-response listener to
 * the hardware plugin. onResponse sorts each frame by type and passes it to handlers that add or
 * remove local beans, merge DP reports, and record channels and master and vice gateways. Outgoing
 * requests go through LanControlModel, and for scene rules, DP sends, cache restore, channel
 * switch and gateway log the caller's callback is held per gateway and completed when the matching
 * frame arrives. Local beans live in lists keyed by the current house's config id and house id,
 * config records in a map keyed by device id, and listeners are attached by init and again on each
 * foreground event and login.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.model.bean.SimonSceneDpInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.sdk.api.model.bean.AppConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.LocalSchemaInfo;
import com.calverex.fitment.sdk.api.model.bean.LuaConfig;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FGatewayDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetSwitchDpBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestProgressCallBack;
import com.calverex.fitment.sdk.api.nonenet.listener.ISubZigbeeActivatorListener;
import com.calverex.fitment.sdk.api.nonenet.listener.IZigbeeActivatorListener;
import com.calverex.fitment.sdk.base.IQueryResult;
import com.calverex.fitment.sdk.base.ManagerFactory;
import com.calverex.fitment.sdk.base.bean.ConfigDeviceBean;
import com.calverex.fitment.sdk.base.persistence.HouseTaskStatusDao;
import com.calverex.fitment.sdk.base.persistence.configitem.ConfigDeviceBeanPersistence;
import com.calverex.fitment.sdk.nonenet.bean.AppCacheBean;
import com.calverex.fitment.sdk.nonenet.bean.DeviceVersionBean;
import com.calverex.fitment.sdk.nonenet.bean.LocalMapKey;
import com.calverex.fitment.sdk.nonenet.bean.LuaProtocolBean;
import com.calverex.fitment.sdk.nonenet.bean.LuaProtocolData;
import com.calverex.fitment.sdk.nonenet.bean.MasterGwProtocolBean;
import com.calverex.fitment.sdk.nonenet.bean.SubDevBean;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;
import com.calverex.fitment.sdk.nonenet.util.FileUtils;
import com.calverex.fitment.sdk.nonenet.util.FitmentLogUtil;
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil;
import com.calverex.fitment.sdk.nonenet.util.LuaConfigUtil;
import com.calverex.fitment.sdk.nonenet.util.SchneiderSendDpUtil;
import com.calverex.fitment.sdk.nonenet.util.SimonSendDps;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.hardware.bean.HResponse;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.event.ForeGroundStatusEvent;
import com.calverex.smart.android.device.event.ForeGroundStatusModel;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.hardware.IDevResponseWithoutDpDataListener;
import com.calverex.smart.interior.hardware.ILocalDpMessageRespListener;
import com.calverex.smart.interior.hardware.ILocalOnlineStatusListener;
import com.calverex.smart.interior.hardware.IParsePkgFrameListener;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 中枢本地设备管理器（负责在线事件调度、DP 缓存、版本管理、网关与子设备关系维护等）。
 *
 * <p>
 * 设计要点：
 * <ul>
 * <li>与硬件层（IThingHardwarePlugin）交互，监听在线/帧回包/DP 消息。</li>
 * <li>维护本地设备列表（内存 Map 结构）与配置（ConfigDeviceBean）映射。</li>
 * <li>支持 APP 缓存恢复、通道切换、日志获取、场景/联动同步等。</li>
 * <li>多网关（主从）结构：masterGwId 与 viceGwIds 表示主网关与从网关。</li>
 * </ul>
 */
public class LocalDeviceManager implements ILocalDeviceManager, ForeGroundStatusEvent, AbsLoginEventService.LoginEventCallback {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile LocalDeviceManager instance;

    /**
     * 场景规则结果回调映射：gwId -> IResultCallback
     */
    private Map<String, IResultCallback> sceneRuleCallbacks = new HashMap<>();
    /**
     * DP下发结果回调映射：gwId -> IResultCallback
     */
    private Map<String, IResultCallback> dpSendCallbacks = new HashMap<>();

    /**
     * DP 状态缓存：key=设备cid，value=(dpId -> 值)
     */
    private Map<String, Map<String, Object>> statusCacheMap = new HashMap<>();
    /**
     * 临时状态缓存（在合并状态时复用）
     */
    private Map<String, Object> tempStatusMap = null;

    /**
     * Fetched again by registerHardwareListeners on init, foreground and login. It stays null when
     * no plugin is found, and the gateway-removal and reset branches then skip deleting the device
     * from the hardware layer.
     */
    private IThingHardwarePlugin hardwarePlugin;

    /**
     * 网关日志请求相关回调
     */
    private IRequestProgressCallBack<File> gatewayLogCallback = null;

    /**
     * 切换通道相关回调与目标通道
     */
    private IResultCallback channelCallback = null;
    /**
     * Channel asked for by shiftChanel. It is kept until the set-channel frame arrives, so
     * onChannelSwitched and applyChannelToDevice can apply it. It is reset to -1 when the send
     * fails or the switch completes.
     */
    private int targetChannel = -1;

    /**
     * Only one gateway activation listener is held. Registering another replaces it, and
     * activation response frames go only to the current one.
     */
    private IZigbeeActivatorListener zigbeeActivatorListener;
    /**
     * Single sub-device activation listener. It receives each sub-device list or report frame
     * after handleSubDevList has cached the list's entries.
     */
    private ISubZigbeeActivatorListener subZigbeeActivatorListener;

    /**
     * 返回码常量
     */
    public static String ERROR_CACHE_SAVE = "1001";
    /**
     * Passed to the restore callback when an app cache frame fails, has no payload, or parses to a
     * cache without devices, as decided in handleAppConfigData.
     */
    public static String ERROR_DATA_EMPTY = "1002";
    /**
     * Reported by restoreAppCache when the gateway bean or its id is empty, before any export
     * request is sent.
     */
    public static String ERROR_GW_ID_EMPTY = "1003";

    /**
     * Last app cache parsed from an export frame. Each such frame overwrites it, whichever gateway
     * sent it.
     */
    private AppCacheBean appCacheBean = null;

    /**
     * 主网关id
     */
    private String masterGwId = "";

    /**
     * 从网关列表
     */
    private List<String> viceGwIds = new ArrayList<>();

    /**
     * 硬件层帧解析进度监听：转发至网关日志回调。
     */
    private final IParsePkgFrameListener parsePkgFrameListener = (progress, total) -> updateProgress(progress, total);

    /**
     * 硬件层在线状态监听：处理 APP 缓存恢复、设备在线状态同步、分发业务侧监听。
     */
    private final ILocalOnlineStatusListener onlineStatusListener = new ILocalOnlineStatusListener() {
        // With a house manager present, the gateway's fitment device decides the path. A real
        // gateway gets its own and its sub-devices' online state updated, and a real non-gateway
        // device is ignored. Any other gateway coming online has its app cache restored, unless
        // its product is new. Without a house manager the bean is parked in mResumeHgwBeans for
        // resumeHgwBeans. The online branch and the listener fan-out at the end run for every
        // event except the early return.
        @Override
        public void onDevUpdate(HgwBean hgwBean, boolean online) {
            if (NoneNetManagerFactory.getFitmentManager()
                    .getHouseManager() != null) {
                FDeviceBean fDeviceBean = NoneNetManagerFactory.getFitmentManager()
                        .getFDeviceBeanByRealDevId(hgwBean.getGwId());
                if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice()) {
                    if (!fDeviceBean.isGateway()) {
                        // Returns from the whole callback, so the special dp send and the listener
                        // fan-out below are skipped for a real non-gateway device.
                        return;
                    }
                    if (online) {
                        updateGwOnline(hgwBean, true);
                    } else {
                        updateGwOnline(hgwBean, false);
                    }
                } else {
                    if (online) {
                        // isNewGatewayProduct is false for an empty product key or an empty
                        // gateway list, so those gateways are restored too. Only a product missing
                        // from a non-empty gateway list skips the restore.
                        if (!isNewGatewayProduct(hgwBean)) {
                            // Restore errors are dropped. On success the gateway is added through
                            // handleOnlineDevice, with the resume flag true used as its online
                            // state.
                            restoreAppCache(hgwBean, new OnResumeAppCacheResultCallback(hgwBean,
                                    true) {
                                @Override
                                public void onError(String errorCode, String errorMsg) {
                                }

                                @Override
                                public void onSuccess() {
                                    handleOnlineDevice(getHgwBean(), isResumeFlag());
                                }
                            });
                        }
                    }
                }
            } else {
                // Held until resumeHgwBeans runs. The set relies on HgwBean equality, so repeated
                // updates for an equal bean are stored once.
                mResumeHgwBeans.add(hgwBean);
            }
            if (online) {
                // Sent for each online event that reaches this point, whether or not the gateway
                // was restored or updated above.
                SchneiderSendDpUtil.getInstance()
                        .sendSpecialDp(hgwBean.getProductKey(), hgwBean.getGwId());
            }

            // Registered business listeners get the raw event after the internal handling above.
            // Restores started above finish later, so the local list may not yet hold the gateway
            // when they run.
            if (onlineStatusListeners != null) {
                for (ILocalOnlineStatusListener listener : onlineStatusListeners) {
                    listener.onDevUpdate(hgwBean, online);
                }
            }
        }

        // This callback ignores sub-device online lists. Sub-device online state is set from
        // status frames in handleDeviceStatus.
        @Override
        public void onSubDevUpdata(String gwId, List<String> online, List<String> offline) {
        }
    };


    /**
     * 硬件层设备回包（不带 DP 特定字段）监听：处理多种协议帧类型（控制/状态/APP缓存/网关管理等）。
     */
    private IDevResponseWithoutDpDataListener devResponseListener = new IDevResponseWithoutDpDataListener() {
        // Every frame without a DP payload arrives here. It is wrapped once in an HResponse whose
        // code is 0 on success and -1 otherwise, then dispatched by type through one if-else
        // chain. Only the final else branch reaches the registered IResponseListeners, so frame
        // types handled earlier in the chain are never seen by them.
        @Override
        public void onResponse(String devId, int type, boolean success, byte[] data) {
            L.e("Localhuohuo", "IDevResponseWithoutDpDataListener onEventAsync " + type);
            int code = success ? 0 : -1;
            HResponse hResponse = new HResponse(devId, type, -1, code, data, "");

            // 除心跳帧外上报收到的指令
            if (type != FrameTypeEnum.HEART_BEAT.getType()) {
                // The payload is re-serialised through fastjson only for the analytics event. A
                // non-JSON payload leaves dataHex empty, and the event is still logged from the
                // finally block. A null payload logs nothing.
                String dataHex = "";
                if (data != null) {
                    try {
                        dataHex = JSON.parseObject(new String(data, StandardCharsets.UTF_8))
                                .toJSONString();
                    } catch (Exception ignore) {
                        // ignore
                    } finally {
                        LanAnalysisManager.instance.logEvent("receive_command", type, dataHex);
                    }
                }
            }

            // Control frames go only to the IDevListeners of the cloud device mapped from the real
            // device id. A frame from an unmapped id is dropped.
            if (type == FrameTypeEnum.CONTROL.type) {
                DeviceBean deviceBean = NoneNetManagerFactory.getFitmentManager()
                        .getDeviceBeanByRealDevId(devId);
                if (deviceBean == null) {
                    return;
                }
                dispatchDpUpdate(hResponse, deviceBean);
            } else if (type == FrameTypeEnum.LAN_DELETE_SUB_DEV.getType()) {
                // The delete reply carries the sub-device cid. Success removes it from the
                // replying gateway. A failure whose reason is exactly "not found device" removes
                // it as well, while any other failure reason is only logged.
                if (data != null && data.length > 0) {
                    JSONObject jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
                    String mac = jsonObject.getString("cid");
                    if (success) {
                        LanAnalysisManager.instance.logBehavior(
                                "unActiveSubDevice delete subDev " + "devId:" + devId + "cid:" +
                                        mac);
                        removeSubDevice(devId, mac);
                    } else {
                        String reason = jsonObject.getString("reason");
                        if (TextUtils.equals("not found device", reason)) {
                            removeSubDevice(devId, mac);
                        }
                        LanAnalysisManager.instance.logBehavior("delete subDev. cid: " + mac + " reason: " + reason);
                    }
                }
            } else if (type == FrameTypeEnum.LAN_REMOVE_GW.getType()) {//中枢被移除
                LanAnalysisManager.instance.logBehavior("Gateway removed successfully..." + "dev:" + devId);
                // Gateway removal clears the hardware entry, the monitor service entry and the
                // version record first, then the local list and config records through
                // removeLocalDevice.
                if (hardwarePlugin != null) {
                    hardwarePlugin.getHardwareInstance()
                            .deleteDev(devId);
                }
                removeHgwFromMonitor(devId);
                deviceVersionMap.remove(devId);
                removeLocalDevice(devId);
            } else if (type == FrameTypeEnum.LAN_EXPORT_APP_CONFIG.getType()) {
                LanAnalysisManager.instance.logBehavior("Succeeded in obtaining APP cache...");
                // The export reply is parsed and saved, and the callback stored by restoreAppCache
                // for this gateway is then completed.
                handleAppConfigData(hResponse);
            } else if (type == FrameTypeEnum.LAN_SUB_DEV_REQUEST.getType()
                    || type == FrameTypeEnum.LAN_REPORT_SUB_DEV.getType()) {
                LanAnalysisManager.instance.logBehavior("Succeeded in requesting the list of sub-devices...");
                // The list is cached before the sub-device activation listener is called, so that
                // listener can already read the new local beans.
                handleSubDevList(hResponse);
                if (subZigbeeActivatorListener != null) {
                    subZigbeeActivatorListener.onResponse(devId, type, success, data);
                }
            } else if (type == FrameTypeEnum.LAN_SET_GW_CHANNEL.getType()) {
                LanAnalysisManager.instance.logBehavior(
                        "Successfully switched channels " + hResponse.getDevId());
                // Takes effect only while a shiftChanel request is pending. A set-channel frame
                // arriving at any other time is logged and ignored.
                onChannelSwitched(hResponse);
            } else if (type == FrameTypeEnum.LAN_GET_GW_CHANNEL.getType()) {
                LanAnalysisManager.instance.logBehavior(
                        "Successfully obtained channel " + devId + " Data length " + (data != null ? data.length : 0));
                // Any channel reply first updates the house task record for the current home and
                // house, using the first standalone gateway's id. This happens before the payload
                // is checked.
                HouseTaskStatusDao.getInstance()
                        .updateRecordAfterGatewayLogReceive(FitmentManager.getInstance()
                                        .getCurHid(),
                                FitmentManager.getInstance()
                                        .getCurHomeId(),
                                getSingleGwId(),
                                FitmentManager.getInstance()
                                        .getCurrentHouseState());
                if (data != null && data.length > 0) {
                    String channelStr = new String(data, Charset.forName("UTF-8"));
                    LanAnalysisManager.instance.logBehavior(
                            "Get channel data" + channelStr);
                    // A payload such as {"channel":15} yields 15. A missing key yields 0, because
                    // fastjson's getIntValue returns 0 for an absent value.
                    JSONObject channelObj = JSON.parseObject(channelStr);
                    if (channelObj != null) {
                        int channel = channelObj.getIntValue("channel");
                        onGetGwChannel(devId, channel);
                    } else {
                        LanAnalysisManager.instance.logBehavior(
                                "Obtaining the channel There is a problem with data parsing " + data);
                    }
                } else {
                    LanAnalysisManager.instance.logBehavior(
                            "Problem obtaining channel data " + hResponse.getDevId());
                }
            } else if (hResponse.getType() == FrameTypeEnum.LAN_REQUEST_GW_LOG.getType()) {
                LanAnalysisManager.instance.logBehavior(
                        "Request gateway log succeeded");
                // The log is written under the current home and house for this gateway. A failed
                // write reports -1, and an empty payload reports 60002. The callback stays set
                // until destroyGatewayLogCall or a send error clears it.
                if (hResponse.getDataBinary() != null && hResponse.getDataBinary().length > 0) {
                    File logFile = saveGatewayLog(FitmentManager.getInstance()
                            .getCurHomeId(), FitmentManager.getInstance()
                            .getCurHid(), devId, hResponse.getDataBinary());
                    if (gatewayLogCallback != null) {
                        if (logFile != null) {
                            gatewayLogCallback.onSuccess(logFile);
                        } else {
                            gatewayLogCallback.onError("-1", "save gateway log failed");
                        }
                    }
                } else {
                    if (gatewayLogCallback != null) {
                        gatewayLogCallback.onError("60002", "hResponse content is empty!");
                    }
                }
            } else if (hResponse.getType() == FrameTypeEnum.LAN_GW_ACTIVE.type) {
                LanAnalysisManager.instance.logBehavior(
                        "Gateway distribution network: [Receipt of activation response] [" + zigbeeActivatorListener + "]" + " [" + this + "]");
                // Activation replies go only to the one registered gateway activation listener and
                // are dropped when none is set.
                if (zigbeeActivatorListener != null) {
                    zigbeeActivatorListener.onResponse(devId, type, success, data);
                }
            } else if (type == FrameTypeEnum.LAN_SUB_DEV_STAUS_REQUEST.getType()) {
                LanAnalysisManager.instance.logBehavior(
                        "Request device status success " + devId + " Data length " + (data != null ? data.length : 0));
                // A status request reply and an unsolicited status notification carry the same
                // online and offline lists, so both are handled by handleDeviceStatus.
                handleDeviceStatus(hResponse, data);
            } else if (type == FrameTypeEnum.LAN_SUB_DEV_STAUS.getType()) {
                LanAnalysisManager.instance.logBehavior(
                        "Device status notification success " + devId + " Data length " + (data != null ? data.length : 0));
                handleDeviceStatus(hResponse, data);
            } else if (type == FrameTypeEnum.LAN_REQUEST_SCENE_RULES.getType()) {
                LanAnalysisManager.instance.logBehavior(
                        "Cloud scenario/linkage rules are issued successfully " + devId + " Data length " + (data != null ? data.length : 0));
                // Completes and removes the callback stored by syncSceneRules for this gateway, so
                // each sync is answered once. A reply with no stored callback is only logged.
                IResultCallback resultCallback = sceneRuleCallbacks.get(devId);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                    sceneRuleCallbacks.remove(devId);
                }
            } else if (type == FrameTypeEnum.LAN_GW_RESET.getType()) {
                LanAnalysisManager.instance.logBehavior(
                        "Gateway removal report " + " Data length " + (data != null ? data.length : -1));
                // A gateway that reset itself is cleared from the local list and config records
                // first, then from the version map, the hardware layer and the monitor service.
                handleGwReset(devId);
                deviceVersionMap.remove(devId);
                if (hardwarePlugin != null) {
                    hardwarePlugin.getHardwareInstance()
                            .deleteDev(devId);
                }
                removeHgwFromMonitor(devId);
            } else if (type == FrameTypeEnum.LAN_SUB_DEV_RESET.getType()) {
                LanAnalysisManager.instance.logBehavior(
                        "Sub-device removal report " + " Data length " + (data != null ? data.length : 0));
                handleSubDevReset(hResponse, data);
            } else if (type == FrameTypeEnum.DP_QUERY_NEW.type) {
                LanAnalysisManager.instance.logBehavior(
                        "Get device dp point information " + " Data length " + (data != null ? data.length : 0));
                // The reply {cid, dps} goes to handleDpReport with the replying gateway as mesh id
                // and isMesh false, so control listeners get no onStatusUpdate for a queried
                // sub-device.
                if (data != null && data.length > 0) {
                    String statusStr = new String(data, Charset.forName("UTF-8"));
                    LanAnalysisManager.instance.logBehavior(
                            "Get device dp point information data " + statusStr);
                    String gwId = hResponse.getDevId();
                    JSONObject statusObj = JSON.parseObject(statusStr);
                    if (statusObj != null) {
                        String deviceId = statusObj.getString("cid");
                        JSON dps = statusObj.getJSONObject("dps");
                        String jsonString = dps.toJSONString();
                        handleDpReport(gwId, deviceId, jsonString, false);
                    } else {
                        LanAnalysisManager.instance.logBehavior(
                                "Get device dp point information There is a problem with data analysis " + statusStr);
                    }
                } else {
                    LanAnalysisManager.instance.logBehavior(
                            "Get device dp point information There is a problem with the data " + data);
                }
            } else if (type == FrameTypeEnumExt.MULTIPLE_GW_SELECTION_PROTOCOL.getType()) {
                LanAnalysisManager.instance.logBehavior("Get the main gateway" + data);
                // Sets the master gateway and the vice list, or completes a pending DP send when
                // the payload is empty.
                handleMasterGwProtocol(data, devId);
            } else {
                // An upgrade-status frame that reports Lua ability with an engine version starts
                // the Lua script and pid table downloads for that gateway. The frame still falls
                // through to the response listeners below, and any parse error is swallowed.
                if (type == FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType()) {
                    try {
                        String data1 = new String(data, StandardCharsets.UTF_8);
                        if (!TextUtils.isEmpty(data1)) {
                            LuaProtocolData protocolData = JSON.parseObject(data1, LuaProtocolData.class);
                            // Returns from the whole callback, so a payload that parses to null
                            // never reaches the response listeners below.
                            if (protocolData == null) return;
                            LuaProtocolBean luaProtocolBean = protocolData.getData();
                            if (luaProtocolBean != null
                                    && TextUtils.equals(luaProtocolBean.getReqType(), LuaProtocolBean.LUA_REPORT_ABILITY)) {
                                String engineVer = luaProtocolBean.getEngineVer();
                                if (!TextUtils.isEmpty(engineVer)) {
                                    downloadLuaConfigs(devId, engineVer);
                                    requestTrdPidTable(devId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
                // 其余帧转发给响应监听
                if (responseListeners == null) {
                    return;
                }
                // Any frame type not handled above, including upgrade status, ends up here.
                // Listeners receive the shared HResponse object.
                for (IResponseListener listener : responseListeners) {
                    listener.onResponse(hResponse);
                }
            }
        }
    };

    /**
     * Carries the gateway and a resume flag into the anonymous restore callbacks, so their
     * onSuccess can pass both to handleOnlineDevice. Both callers here pass true, which becomes
     * the local bean's online state.
     */
    public abstract static class OnResumeAppCacheResultCallback implements IResultCallback {
        private HgwBean hgwBean;
        private boolean isResumeFlag;

        public OnResumeAppCacheResultCallback(HgwBean hgwBean, boolean isResumeFlag) {
            this.hgwBean = hgwBean;
            this.isResumeFlag = isResumeFlag;
        }

        public HgwBean getHgwBean() {
            return hgwBean;
        }

        public boolean isResumeFlag() {
            return isResumeFlag;
        }
    }

    /**
     * A null bean, a null device list and an empty device list all count as empty, and all three
     * lead to ERROR_DATA_EMPTY.
     */
    private static boolean isAppCacheEmpty(AppCacheBean appCacheBean) {
        return appCacheBean == null || appCacheBean.getDevices() == null || appCacheBean.getDevices().isEmpty();
    }

    /**
     * 是否只有一个“实际控制的网关”
     */
    private boolean hasSingleRealGateway() {
        // Counts gateways flagged as always-real, and only a count of exactly one returns true.
        // With two real gateways, removing one therefore leaves the house record's gateway id in
        // place.
        List<? extends FDeviceBean> gateways = FitmentManager.getInstance().getAllGateways();
        int count = 0;
        if (gateways != null && !gateways.isEmpty()) {
            for (FDeviceBean gateway : gateways) {
                if (gateway.isAlwaysRealDevice()) {
                    count++;
                }
            }
        }
        if (count == 1) {
            return true;
        }
        return false;
    }

    /**
     * DP 下发工具
     */
    private SimonSendDps sendDps = new SimonSendDps();
    /**
     * Returns true only the first time an address is seen, and records it. requestSubDevInfo
     * relies on this to query each address's DPs once, until removeRequestedMac forgets the
     * address.
     */
    private boolean tryAddRequestedMac(String mac) {
        if (requestedMacs.contains(mac)) {
            return false;
        }
        requestedMacs.add(mac);
        return true;
    }

    /**
     * 是否为新网关（当前网关列表中没有相同产品）
     */
    private boolean isNewGatewayProduct(HgwBean hgwBean) {
        // A gateway is new only when a non-empty gateway list holds no device with its product
        // key. A null bean, an empty key or an empty list all return false.
        if (hgwBean == null || TextUtils.isEmpty(hgwBean.getProductKey()))
            return false;
        List<? extends FDeviceBean> realGwList = FitmentManager.getInstance()
                .getAllGateways();
        if (realGwList == null || realGwList.isEmpty())
            return false;
        for (FDeviceBean fDeviceBean : realGwList) {
            if (TextUtils.equals(fDeviceBean.getProductId(), hgwBean.getProductKey())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新进度
     *
     * @param loadSize  已解析大小
     * @param totalSize 总大小
     */
    private void updateProgress(int loadSize, int totalSize) {
        // The field is read once into a local, so a concurrent destroyGatewayLogCall between the
        // check and the call cannot null it. For example, 512 of 2048 parsed reports 25.0.
        IRequestProgressCallBack<File> callback = gatewayLogCallback;
        if (callback != null) {
            callback.onProgress(100.0f * loadSize / totalSize);
        }
    }

    /**
     * DP数据接口调用
     *
     * @param gwId   网关ID
     * @param dpJson DP数据 .
     */
    private void sendDeviceDpsRequest(String gwId,
            String dpJson) {
        // A send success is ignored. The callback stored in dpSendCallbacks is completed by an
        // empty-payload multiple-gateway protocol frame in handleMasterGwProtocol, and only a send
        // error ends it here.
        LanControlModel.requestDeviceDps(gwId, dpJson, new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                IResultCallback callback = dpSendCallbacks.get(gwId);
                if (callback != null) {
                    callback.onError(code, error);
                    dpSendCallbacks.remove(gwId);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Addresses whose DPs have already been queried. An address is removed when its device is
     * removed, which allows a fresh query later.
     */
    HashSet<String> requestedMacs = new HashSet<>();

    /**
     * 发送Lua脚本到网关
     *
     * @param luaFile    文件
     * @param gwId       网关ID
     * @param name       脚本名称
     * @param size       文件大小
     */
    private void downloadLuaFile(File luaFile,
            String gwId,
            String name,
            long size) {
        // The script is read as UTF-8 text and sent with the size taken from the Lua config, not
        // measured from the file. Both outcomes are only logged.
        String encodedLuaFile = LuaConfigUtil.readFileText(luaFile, StandardCharsets.UTF_8.name());
        LanControlModel.downloadLuaFile(gwId, name, size, encodedLuaFile, new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                LanAnalysisManager.instance.logBehavior(
                        "call luaDevFileDownload onError");
            }

            @Override
            public void onSuccess() {
                LanAnalysisManager.instance.logBehavior(
                        "call luaDevFileDownload onSuccess");
            }
        });
    }

    /**
     * 发送场景数据，通过网关ID和规则
     *
     * @param gwId  网关ID
     * @param rules 场景规则
     */
    private void sendSceneRules(String gwId,
            String rules) {
        // A send success is ignored. The stored scene callback is completed by the scene rules
        // frame in onResponse, and only a send error ends it here.
        LanControlModel.requestSceneRules(gwId, rules, new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                IResultCallback resultCallback = sceneRuleCallbacks.get(gwId);
                if (resultCallback != null) {
                    resultCallback.onError(code, error);
                    sceneRuleCallbacks.remove(gwId);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Builds a local bean from the gateway and adds it only when a config record exists under its
     * gwId, copying fDevId and hid from that record. Unconfigured gateways are dropped. The online
     * argument is the resume flag, which is true from both callers.
     */
    private void handleOnlineDevice(HgwBean device,
            boolean online) {
        LanAnalysisManager.instance.logBehavior(
                "Device online: online a device that has been activated but not cached locally");
        DeviceLocalBean bean = new DeviceLocalBean();
        bean.setGwId(device.getGwId());
        bean.setPid(device.getProductKey());
        bean.setHgwBean(device);
        bean.setOnline(online);
        ConfigDeviceBean configDeviceBean = configDeviceBeanMap.get(bean.getGwId());
        if (configDeviceBean != null) {
            bean.setfDevId(configDeviceBean.getfDevId());
            bean.setHid(configDeviceBean.getHid());
            LanAnalysisManager.instance.logBehavior(
                    "Device online: the configured device, fill in the information and go online:" + bean.toString());
            NoneNetManagerFactory.getLocalDeviceManager()
                    .addLocalDevice(bean);
        } else {
            LanAnalysisManager.instance.logBehavior(
                    "Device online: devices that have not been configured, ignore");
        }

    }

    /**
     * The raw frame payload, decoded as UTF-8, goes to each IDevListener of the cloud device. A
     * device without listeners is skipped.
     */
    private void dispatchDpUpdate(HResponse hResponse, DeviceBean bean) {
        List<IDevListener> list = devListenersMap.get(bean.getDevId());
        if (list == null || list.isEmpty()) {
            return;
        }
        for (IDevListener listener : list) {
            String dps = new String(hResponse.getDataBinary(), Charset.forName("UTF-8"));
            listener.onDpUpdate(bean.getDevId(), dps);
        }
    }

    /**
     * Tells the cloud device's IDevListeners about an online change. handleDeviceStatus calls it
     * after setting the bean's flags.
     */
    private void dispatchStatusChanged(DeviceBean bean, boolean online) {
        List<IDevListener> list = devListenersMap.get(bean.getDevId());
        if (list == null || list.isEmpty()) {
            return;
        }
        for (IDevListener listener : list) {
            listener.onStatusChanged(bean.getDevId(), online);
        }
    }

    /**
     * 返回当前中枢的通道号
     *
     * @param gwId    网关ID
     * @param channel 通道号
     */
    private void onGetGwChannel(String gwId,
            int channel) {
        // Stores the channel on the matching standalone local bean of the current house, then
        // tells the device's IDevListeners and the fitment manager that the device info changed.
        // The channel is stored even when no cloud device is found.
        L.e("Localhuohuo", "onGetGwChanel gwId " + gwId + " chanel " + channel);
        updateGwChannel(gwId, channel);
        DeviceBean deviceBean = NoneNetManagerFactory.getFitmentManager()
                .getDeviceBeanByRealDevId(gwId);
        if (deviceBean != null) {
            List<IDevListener> list = devListenersMap.get(deviceBean.getDevId());
            if (list == null || list.isEmpty()) {
                LanAnalysisManager.instance.logBehavior("onGetGwChanel listener not found");
            } else {
                for (IDevListener listener : list) {
                    listener.onDevInfoUpdate(deviceBean.getDevId());
                }
            }
            // After the channel is recorded and listeners are told, the fitment manager's house
            // listeners are told the matching fitment device changed.
            FDeviceBean fDeviceBean = NoneNetManagerFactory.getFitmentManager().getFDeviceBeanByRealDevId(gwId);
            if (fDeviceBean != null) {
                FitmentManager.getInstance().dispatchDevInfoUpdate(fDeviceBean.getDevId());
            } else {
                LanAnalysisManager.instance.logBehavior("onGetGwChanel fDeviceBean not found");
            }
        } else {
            LanAnalysisManager.instance.logBehavior("onGetGwChanel device not found");
        }
    }


    /**
     * The payload has the form {"online":[...],"offline":[...]} listing addresses. For each
     * address, mesh beans under the replying gateway with that mac get the new state, and the
     * mapped cloud device gets its online flags set and its listeners told. Online entries are
     * processed before offline ones, so an address listed in both ends up offline. The fitment
     * cache is cleared at the end.
     */
    private void handleDeviceStatus(HResponse hResponse, byte[] data) {
        if (data != null && data.length > 0) {
            String statusStr = new String(data, Charset.forName("UTF-8"));
            L.e("Localhuohuo", "Request device status data " + statusStr);
            JSONObject statusObj = JSON.parseObject(statusStr);
            if (statusObj != null) {
                JSONArray online = statusObj.getJSONArray("online");
                JSONArray offline = statusObj.getJSONArray("offline");
                List<String> onlineList = new ArrayList<>();
                List<String> offlineList = new ArrayList<>();
                if (online != null) {
                    int length = online.size();
                    for (int i = 0; i < length; i++) {
                        String address = online.getString(i);
                        onlineList.add(address);
                    }
                }
                if (offline != null) {
                    int length = offline.size();
                    for (int i = 0; i < length; i++) {
                        String address = offline.getString(i);
                        offlineList.add(address);
                    }
                }
                String hid = FitmentManager.getInstance()
                        .getCurHid();
                // Without a current house nothing is updated, and the fitment cache is not
                // cleared.
                if (TextUtils.isEmpty(hid)) {
                    return;
                }
                List<DeviceLocalBean> localBeans = getDevicesByGw(hid);
                for (String address : onlineList) {
                    // 设备在线
                    DeviceBean deviceBean = NoneNetManagerFactory.getFitmentManager()
                            .getDeviceBeanByRealDevId(address);
                    for (DeviceLocalBean localBean : localBeans) {
                        if (DevUtil.isMeshLocalDevice(localBean)) {
                            if (address.equals(localBean.getMac()) && hResponse.getDevId()
                                    .equals(localBean.getMeshId())) {
                                localBean.setOnline(true);
                            }
                        }
                    }
                    if (deviceBean != null) {
                        deviceBean.setIsOnline(true);
                        deviceBean.setLocalOnline(true);
                        dispatchStatusChanged(deviceBean, true);
                    }
                }
                for (String address : offlineList) {
                    // 设备离线
                    DeviceBean deviceBean = NoneNetManagerFactory.getFitmentManager()
                            .getDeviceBeanByRealDevId(address);
                    for (DeviceLocalBean localBean : localBeans) {
                        if (DevUtil.isMeshLocalDevice(localBean)) {
                            if (address.equals(localBean.getMac()) && hResponse.getDevId()
                                    .equals(localBean.getMeshId())) {
                                localBean.setOnline(false);
                            }
                        }
                    }
                    if (deviceBean != null) {
                        deviceBean.setIsOnline(false);
                        deviceBean.setLocalOnline(false);
                        dispatchStatusChanged(deviceBean, false);
                    }
                }
                NoneNetManagerFactory.getFitmentManager()
                        .clearCache();
            } else {
                L.e("Localhuohuo", "Request device status There is a problem with data parsing " + statusStr);
            }
        } else {
            L.e("Localhuohuo", "Request device status Data problem " + hResponse.getDevId());
        }
    }

    /**
     * Reads the cid of the reset sub-device and removes it from the replying gateway's local list
     * and config records.
     */
    private void handleSubDevReset(HResponse hResponse, byte[] data) {
        if (data != null && data.length > 0) {
            String resetStr = new String(data, Charset.forName("UTF-8"));
            L.e("Localhuohuo", "Get and remove report data " + resetStr);
            JSONObject object = JSON.parseObject(resetStr);
            if (object != null) {
                String deviceId = object.getString("cid");
                removeSubDevice(hResponse.getDevId(), deviceId);
            } else {
                L.e("Localhuohuo", "Get removal report There is a problem with data parsing " + data);
            }
        } else {
            L.e("Localhuohuo", "Get the removal report There is a problem with the data " + data);
        }
    }

    /**
     * An empty device id is only logged, and nothing is removed.
     */
    private void handleGwReset(String devId) {
        if (!TextUtils.isEmpty(devId)) {
            removeLocalDevice(devId);
        } else {
            L.e("Localhuohuo", "Get the removal report There is a problem with the data " + devId);
        }
    }

    /**
     * Looks up the local bean for the report. A sub-device matches by mac and mesh id, so a null
     * meshId never matches that way, while a gateway matches by gwId equal to cid. A standalone
     * match goes to the control listeners' onSuccess. Otherwise the cloud device is looked up by
     * cid and mesh id, boolean switch dps are copied onto the fitment device, and IDevListeners
     * get the dps. After that the config record's dps are merged and the status cache is updated.
     */
    private void handleDpReport(String meshId,
            String cid,
            String dps,
            boolean isMesh) {
        // Every report is logged for analytics as a STATUS frame, before the house check below.
        JSONObject json = new JSONObject();
        json.put("cid", cid);
        json.put("dps", dps);
        LanAnalysisManager.instance.logEvent("receive_command", FrameTypeEnum.STATUS.type,
                json.toJSONString());
        String hid = FitmentManager.getInstance()
                .getCurHid();
        // Without a current house the report is only logged and reaches no listener or cache.
        if (TextUtils.isEmpty(hid)) {
            return;
        }
        List<DeviceLocalBean> localBeans = getDevicesByGw(hid);
        DeviceLocalBean deviceBean = null;
        // The first bean matching either rule wins. A sub-device entry earlier in the list can
        // therefore shadow a gateway whose gwId is the same cid.
        for (DeviceLocalBean localBean : localBeans) {
            if (TextUtils.equals(localBean.getMac(), cid)) {
                if (meshId != null) {
                    if (localBean.getMeshId() != null) {
                        if (TextUtils.equals(meshId, localBean.getMeshId())) {
                            deviceBean = localBean;
                            break;
                        }
                    }
                }
            }
            //网关
            if (TextUtils.equals(localBean.getGwId(), cid)) {
                deviceBean = localBean;
                break;
            }
        }
        // Standalone devices report to control listeners through onSuccess and never reach the
        // IDevListener path below.
        if (deviceBean != null && DevUtil.isStandaloneLocalDevice(deviceBean)) {
            for (IDeviceControlRespListener listener : deviceControlListeners) {
                listener.onSuccess(cid, dps);
            }
        } else {
            // A report with no mapped cloud device still falls through to the config merge and the
            // status cache below.
            DeviceBean bean = NoneNetManagerFactory.getFitmentManager()
                    .getDeviceBeanByRealDevId(cid, meshId);
            if (bean == null) {
                return;
            }
            // fill switchBeanList
            FDeviceBean fDeviceBean = NoneNetManagerFactory.getFitmentManager().getFDeviceBeanByRealDevId(cid, meshId);
            if (fDeviceBean != null) {
                List<NoneNetSwitchDpBean> switchBeanList = fDeviceBean.getSwitchDpBeans();
                if (switchBeanList != null && !switchBeanList.isEmpty()) {
                    // Only boolean values change a switch. For example, dps {"1":true,"2":5}
                    // enables the switch on dp 1 and leaves a switch on dp 2 unchanged.
                    JSONObject dpJSONObject = JSON.parseObject(dps);
                    if (dpJSONObject != null && dpJSONObject.getInnerMap() != null) {
                        Map<String, Object> dpMap = dpJSONObject.getInnerMap();
                        for (NoneNetSwitchDpBean switchBean : switchBeanList) {
                            String dpId = switchBean.getDpId();
                            if (dpMap.get(dpId) instanceof Boolean) {
                                switchBean.setEnable((Boolean) dpMap.get(dpId));
                            }
                        }
                    }
                }
            }
            List<IDevListener> list = devListenersMap.get(bean.getDevId());
            if (list != null && !list.isEmpty()) {
                for (IDevListener listener : list) {
                    listener.onDpUpdate(bean.getDevId(), dps);
                }
            }
            // Only sub-device reports, which pass isMesh true, also reach the control listeners'
            // onStatusUpdate.
            if (isMesh){
                for (IDeviceControlRespListener listener : deviceControlListeners) {
                    listener.onStatusUpdate(bean.getDevId(),dps);
                }
            }
        }
        //更新ConfigBeanMap,不会触发设备更新
        ConfigDeviceBean update = deviceBean == null ? null : configDeviceBeanMap.get(deviceBean.getMutipleId());
        // The merge keeps old keys and lets new values win. Old {"1":true,"2":3} plus new {"2":4}
        // stores {"1":true,"2":4}. Only the record's dps string changes, and no device update is
        // triggered.
        if (update != null) {
            JSONObject newOne = JSON.parseObject(dps);
            JSONObject oldOne = JSON.parseObject(update.getDps());
            Map<String, Object> newDps = newOne == null ? new HashMap<>() : newOne.getInnerMap();
            Map<String, Object> oldDps = oldOne == null ? new HashMap<>() : oldOne.getInnerMap();
            Map<String, Object> resultDps = new HashMap<>();
            resultDps.putAll(oldDps);
            resultDps.putAll(newDps);
            update.setDps(JSON.toJSONString(resultDps));
        }

        //存储临时状态数据
        if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(dps)) {
            // A cid's first report stores the whole parsed map. Later reports overwrite only the
            // dp ids already cached for that cid, so dp ids first seen later are not added.
            // fillCachedStatus reads this cache.
            HashMap<String, Object> statusMap = JSON.parseObject(dps, HashMap.class);
            if (statusCacheMap == null || statusCacheMap.isEmpty()) {
                statusCacheMap.put(cid, statusMap);
            } else {
                for (Map.Entry<String, Map<String, Object>> entry : statusCacheMap.entrySet()) {
                    tempStatusMap = statusCacheMap.get(cid);
                    if (TextUtils.equals(entry.getKey(), cid)) {
                        updateStatusValues(statusMap);
                    } else {
                        if (tempStatusMap == null) {
                            statusCacheMap.put(cid, statusMap);
                            break;
                        } else {
                            updateStatusValues(statusMap);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据MeshId移除当前网关所有子设备
     *
     * @param meshId 网关mesh标识
     */
    private void removeMeshSubDevices(String meshId) {
        // Removes every mesh bean of the current house whose mesh id is this gateway. Ids of
        // removed beans without an fDevId go to refreshDevices, and observers get onDataCleared
        // once if anything was removed.
        if (TextUtils.isEmpty(meshId)) {
            return;
        }
        String hid = FitmentManager.getInstance()
                .getCurHid();
        if (TextUtils.isEmpty(hid)) {
            return;
        }
        List<DeviceLocalBean> localBeans = getDevicesByGw(hid);
        List<DeviceLocalBean> removeList = new ArrayList<>();
        List<String> removeFdevIds = new ArrayList<>();
        for (DeviceLocalBean local : localBeans) {
            if (DevUtil.isMeshLocalDevice(local)) {
                if (meshId.equals(local.getMeshId())) {
                    removeList.add(local);
                    if (TextUtils.isEmpty(local.getfDevId())) {
                        removeFdevIds.add(local.getId());
                    }
                }
            }
        }
        if (!removeList.isEmpty()) {
            localBeans.removeAll(removeList);
            if (!removeFdevIds.isEmpty()) {
                FitmentManager.getInstance()
                        .refreshDevices(removeFdevIds);
            }
            if (!dataObservers.isEmpty()) {
                for (ILocalDataObserver observer : dataObservers) {
                    observer.onDataCleared();
                }
            }
        }
    }

    /**
     * Records targetChannel as the current channel, clears the gateway's mesh sub-devices and the
     * scene check state, and applies the channel to the device's room. It then reports success.
     * targetChannel is reset only after applyChannelToDevice has read it.
     */
    private void onChannelSwitched(HResponse hResponse) {
        if (channelCallback != null) {
            // 用目标通道号立即更新当前缓存的通道号
            onGetGwChannel(hResponse.getDevId(), targetChannel);
            // 更新设备通道号
            applyChannelToDevice(hResponse.getDevId());
            // 直接返回切换成功
            channelCallback.onSuccess();
            channelCallback = null;
            targetChannel = -1;
        }
    }

    /**
     * 更新网关及其子设备的在线状态
     */
    private void updateGwOnline(HgwBean hgwBean,
            boolean online) {
        // Finds the gateway's standalone bean and the mesh beans under it in the current house.
        // Coming online, the gateway is marked online and its channel, sub-device status and
        // sub-device list are requested again without a cache restore. Going offline, the gateway
        // and all its sub-devices are marked offline and the fitment cache is cleared. Nothing
        // happens when the gateway has no local bean.
        String gwId = hgwBean.getGwId();
        String hid = FitmentManager.getInstance()
                .getCurHid();
        if (TextUtils.isEmpty(gwId) || TextUtils.isEmpty(hid)) {
            return;
        }
        List<DeviceLocalBean> localBeans = getDevicesByGw(hid);
        if (localBeans == null || localBeans.isEmpty()) {
            return;
        }
        DeviceLocalBean gateway = null;
        List<DeviceLocalBean> subdevice = new ArrayList<>();
        for (DeviceLocalBean bean : localBeans) {

            if (DevUtil.isStandaloneLocalDevice(bean)) {
                if (TextUtils.equals(gwId, bean.getGwId())) {
                    gateway = bean;
                }
                continue;
            }
            if (TextUtils.equals(gwId, bean.getMeshId())) {
                subdevice.add(bean);
            }
        }
        if (online) {
            if (gateway != null) {
                gateway.setOnline(true);
                /*在线后重新请求通道与子设备信息*/
                setMasterGateway(hgwBean, false);
                FitmentManager.getInstance()
                        .notifyStatusChanged(gateway.getGwId(), true);
            }
        } else {
            if (gateway != null) {
                gateway.setOnline(false);
                if (!subdevice.isEmpty()) {
                    for (DeviceLocalBean bean : subdevice) {
                        bean.setOnline(false);
                    }
                }
                FitmentManager.getInstance()
                        .clearCache();
            }
        }
    }

    /**
     * Writes the binary to the home, house and gateway log path. The stream is opened without
     * append, so any previous content is replaced. Any write error returns null, and the stream is
     * closed in every case.
     */
    private File saveGatewayLog(String homeId,
            String hid,
            String gwId,
            byte[] binary) {
        File file = new File(FitmentUpgradeUtil.getGatewayLogFilePath(homeId, hid, gwId));
        FileUtils.createFile(file);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(binary);
            outputStream.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignore) {
                    // ignore
                }
            }
        }
    }

    /**
     * Collects the distinct product ids of the gateway's sub-devices and, for each, the newest Lua
     * config for the engine version from the home's cached task config. An empty id, a non-gateway
     * device, no sub-devices or no cached config all give an empty list. Products without a match
     * add nothing.
     */
    private List<LuaConfig> getLuaConfigsOfSubDevices(String gwId,
            String engVer) {
        List<LuaConfig> luaConfigList = new ArrayList<>();
        // 1.获取当前的家庭ID
        String homeId = FitmentManager.getInstance()
                .getCurHomeId();
        if (TextUtils.isEmpty(gwId) || TextUtils.isEmpty(homeId)) {
            return luaConfigList;
        }
        // 2.获取子设备的产品ID列表
        FDeviceBean fDeviceBean = FitmentManager.getInstance()
                .getFDeviceBeanByRealDevId(gwId);
        if (fDeviceBean != null && fDeviceBean instanceof FGatewayDeviceBean) {
            List<FDeviceBean> subDevices = ((FGatewayDeviceBean) fDeviceBean).getSubDevices();
            if (subDevices != null && !subDevices.isEmpty()) {
                Set<String> productIds = new HashSet<>();
                for (FDeviceBean f : subDevices) {
                    productIds.add(f.getProductId());
                }
                FitmentTaskConfigBean configBean = NoneNetManagerFactory.getConfigManager()
                        .getTaskConfigFromCache(homeId);
                if (configBean != null && configBean.getProductLuaMap() != null) {
                    Map<String, List<LuaConfig>> productLuaMap = configBean.getProductLuaMap();
                    for (String productId : productIds) {
                        List<LuaConfig> configs = productLuaMap.get(productId);
                        LuaConfig preferredConfig = selectLuaConfig(configs, engVer);
                        if (preferredConfig != null) {
                            luaConfigList.add(preferredConfig);
                        }
                    }
                }
            }
        }
        return luaConfigList;
    }

    /**
     * Uses the first config record in map order whose fDevId matches to get a device id. Without a
     * match, the cached-status overlay in getGwDeviceInfo is skipped, because fillCachedStatus
     * requires a non-empty id.
     */
    public Map<String, Object> buildDefaultDps(String fDevId,
            String productId) {
        ConfigDeviceBean configDeviceBean = null;
        for (ConfigDeviceBean bean : configDeviceBeanMap.values()) {
            if (TextUtils.equals(bean.getfDevId(), fDevId)) {
                configDeviceBean = bean;
                break;
            }
        }
        return getGwDeviceInfo(configDeviceBean == null ? "" : configDeviceBean.getDevId(),
                productId);
    }

    /**
     * Reads targetChannel instead of taking a channel argument, so it applies the channel of the
     * pending shiftChanel request. Called with no switch pending, it stores -1. It also clears the
     * gateway's mesh sub-devices and all scene check state.
     */
    public void applyChannelToDevice(String gwId){
        removeMeshSubDevices(gwId);
        NoneNetManagerFactory.getCheckManager()
                .clearSceneCheckState();
        DeviceLocalBean localBean = findLocalBean(gwId);
        if (localBean != null) {
            localBean.setChannel(targetChannel);
            NoneNetManagerFactory.getFitmentManager().checkDeviceRoom(gwId, targetChannel);
        }
    }

    // ====================== 构造与单例 ======================

    private LocalDeviceManager() {
        // Registering with the SDK event bus is what routes foreground changes to onEvent.
        ThingSdk.getEventBus()
                .register(this);
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing threads from
     * each building an instance.
     */
    public static LocalDeviceManager getInstance() {
        if (instance == null) {
            synchronized (LocalDeviceManager.class) {
                if (instance == null) {
                    instance = new LocalDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 移除网关下的子设备（或网关本身）及相关缓存
     *
     * @param meshId   网关ID
     * @param deviceId 设备cid
     */
    public void removeSubDevice(String meshId,
            String deviceId) {
        // Finds the bean by id and mesh id in the current house. A standalone match clears all
        // scene check state, and also the house record's gateway id when exactly one real gateway
        // exists. Otherwise the fitment device's scene state and scene panel are removed and the
        // house record is marked. Config records under the device-and-mesh key, the queried
        // address and the preset id are cleared whether or not a bean was found.
        String hid = FitmentManager.getInstance()
                .getCurHid();
        if (TextUtils.isEmpty(hid)) {
            return;
        }

        List<DeviceLocalBean> localBeans = getDevicesByGw(hid);
        DeviceLocalBean deviceBean = null;
        for (DeviceLocalBean localBean : localBeans) {
            if (TextUtils.equals(deviceId, localBean.getId()) && TextUtils.equals(meshId, localBean.getMeshId())) {
                deviceBean = localBean;
                break;
            }
        }
        if (deviceBean != null && DevUtil.isStandaloneLocalDevice(deviceBean)) {
            CheckManager.getInstance()
                    .clearSceneCheckState();
            boolean isRecord = NoneNetManagerFactory.getConfigManager()
                    .isSceneTask("");
            if (TextUtils.equals(NoneNetManagerFactory.getFitmentManager()
                    .getCurHid(), deviceBean.getHid())) {
                //一个网关时清除进度
                if (hasSingleRealGateway()) {
                    HouseTaskStatusDao.getInstance()
                            .clearRecordGatewayId(FitmentManager.getInstance()
                                            .getCurHomeId(),
                                    FitmentManager.getInstance()
                                            .getCurHid(), isRecord);
                }
            }
        } else {
            FDeviceBean fDeviceBean = FitmentManager.getInstance()
                    .getFDeviceBeanByRealDevId(deviceId, meshId);
            if (fDeviceBean != null && fDeviceBean.getRoom() != null) {
                CheckManager.getInstance()
                        .removeSceneCheckState(fDeviceBean.getDevId());
                if (fDeviceBean.getDeviceBean() != null && !TextUtils.isEmpty(fDeviceBean.getDeviceBean()
                        .getDevId())) {
                    CheckManager.getInstance()
                            .removeSendScenePanel(fDeviceBean.getDeviceBean()
                                    .getDevId());
                }
            }
            HouseTaskStatusDao.getInstance()
                    .markRecordAfterGatewayRemove(FitmentManager.getInstance()
                                    .getCurHomeId(),
                            FitmentManager.getInstance()
                                    .getCurHid());
        }
        // A found bean is removed and observers are told through onDeviceUpdated. A gateway in the
        // current house also has its mesh children removed.
        if (deviceBean != null) {
            localBeans.remove(deviceBean);
            for (ILocalDataObserver observer : dataObservers) {
                L.i("Localhuohuo",
                        "Method invoked " + observer + "#onNotifyDataUnActive()");
                observer.onDeviceUpdated(deviceId, deviceBean);
            }
            // 如果移除的是网关设备,同时移除相关mesh子设备缓存
            if (DevUtil.isStandaloneLocalDevice(deviceBean) && TextUtils.equals(deviceBean.getHid(),
                    NoneNetManagerFactory.getFitmentManager()
                            .getCurHid())) {
                removeMeshSubDevices(deviceBean.getGwId());
            }
        }
        // The config record key is joinKey(deviceId, meshId). For example, device "a1" under
        // gateway "g1" gives "a1:g1".
        removeConfigByMesh(deviceId, meshId);
        removeRequestedMac(deviceId);
        DevUtil.removePresetDevId(hid, deviceId);
    }

    /**
     * 用新上报的值更新临时状态缓存中已有的 DP
     */
    private void updateStatusValues(HashMap<String, Object> statusMap) {
        // Writes into the cached map that handleDpReport has just set for the reporting cid. Only
        // keys already cached are overwritten. For example, cached {"1":false} with new
        // {"1":true,"2":1} becomes {"1":true}.
        for (Map.Entry<String, Object> tempEntry : tempStatusMap.entrySet()) {
            for (Map.Entry<String, Object> entry : statusMap.entrySet()) {
                if (TextUtils.equals(entry.getKey(), tempEntry.getKey())) {
                    tempEntry.setValue(entry.getValue());
                }
            }
        }
    }

    /**
     * 注册硬件层监听与登录事件监听，并加载持久化的设备配置记录（初始化入口调用）。
     */
    public void init() {
        // Hardware listeners are attached first, then the login callback. After that the persisted
        // config records load asynchronously, and until that query returns, lookups in
        // configDeviceBeanMap see none of them.
        registerHardwareListeners();
        AbsLoginEventService service = (AbsLoginEventService) MicroServiceManager
                .getInstance()
                .findServiceByInterface(AbsLoginEventService.class.getName());
        if (service != null) {
            L.i("Localhuohuo", "LocalDeviceManager registered login event callback.");
            service.registerLoginEventCallback(this);
        }
        LanAnalysisManager.instance.logBehavior("LocalDeviceManager init completed.");
        ConfigDeviceBeanPersistence.getInstance()
                .queryAllConfigDevices(new IQueryResult<List<ConfigDeviceBean>>() {
                    @Override
                    public void onSuccess(List<ConfigDeviceBean> result) {
                        L.i("Localhuohuo",
                                "===========================[ The beginning of everything ] ===========================");
                        L.i("Localhuohuo", "Obtain device configuration records: " + result);
                        for (ConfigDeviceBean configDeviceBean : result) {
                            // Records are keyed by device id, so a later record with the same id
                            // replaces an earlier one.
                            configDeviceBeanMap.put(configDeviceBean.getDevId(), configDeviceBean);
                        }
                        L.i("Localhuohuo",
                                "Get persisted device local bean success " + System.currentTimeMillis());
                    }

                    @Override
                    public void onError(String errInfo) {
                        L.e("Localhuohuo", "error while loading device bean : " + errInfo);
                    }
                });
    }

    /**
     * 当前应用前后台切换时的回调。
     *
     * @param event 内含当前应用的前后台状态
     */
    @Override
    public void onEvent(ForeGroundStatusModel event) {
        // Only a switch to the foreground re-attaches the hardware listeners. Going to the
        // background changes nothing.
        if (event.isForeground()) {
            // 切换到前台时需要更新硬件的回调
            this.registerHardwareListeners();
        }
    }

    /**
     * Fetches the plugin again and hands it the same three listener instances. When no plugin is
     * found nothing is attached, and hardwarePlugin becomes null.
     */
    private void registerHardwareListeners() {
        hardwarePlugin = ManagerFactory.getHardwarePlugin();
        if (hardwarePlugin != null) {
            hardwarePlugin.getHardwareInstance()
                    .setDevResponseWithoutDpDataListener(devResponseListener);
            hardwarePlugin.getHardwareInstance()
                    .setDevLocalOnlineStatusListener(onlineStatusListener);
            hardwarePlugin.getHardwareInstance()
                    .setDevDpMessageListener(dpMessageListener);
            LanAnalysisManager.instance.logBehavior(
                    "LocalDeviceManager register listener to hardware manager completed.");
        }
    }

    /**
     * Logout leaves listeners and every cache in place.
     */
    @Override
    public void onLogout() {
    }

    @Override
    public void onLogin() {
        // 重新注册硬件层的回调
        this.registerHardwareListeners();
    }

    /**
     * Removes the record keyed "deviceId:meshId". If that record is standalone or its mesh id
     * equals deviceId, every mesh record whose mesh id is deviceId is removed too, each by its
     * multiple id. The matches are collected first because removing from a HashMap while iterating
     * its values throws ConcurrentModificationException.
     */
    private void removeConfigByMesh(String deviceId, String meshId) {
        List<ConfigDeviceBean> list = new LinkedList<>();
        ConfigDeviceBean deleteBean = removeConfigDeviceBean(joinKey(deviceId, meshId));
        if (deleteBean != null) {
            list.add(deleteBean);
        }
        if (deleteBean != null && (DevUtil.isStandaloneConfigDevice(deleteBean) || TextUtils.equals(
                deleteBean.getMeshId(), deviceId))) {
            for (ConfigDeviceBean bean : configDeviceBeanMap.values()) {
                if (DevUtil.isMeshConfigDevice(bean) && TextUtils.equals(deviceId, bean.getMeshId())) {
                    list.add(bean);
                }
            }
        }
        for (ConfigDeviceBean configDeviceBean : list) {
            removeConfigDeviceBean(configDeviceBean.getMutipleId());
        }
    }

    /**
     * 移除设备配置，若为网关则同时移除其下 Mesh 子设备配置
     */
    private void removeDeviceAndSubs(String devId) {
        // Same cascade as removeConfigByMesh, but the top record and the children are keyed by
        // plain device id rather than the device-and-mesh key.
        List<ConfigDeviceBean> list = new LinkedList<>();
        ConfigDeviceBean deleteBean = removeConfigDeviceBean(devId);
        if (deleteBean != null) {
            list.add(deleteBean);
        }
        if (deleteBean != null && (DevUtil.isStandaloneConfigDevice(deleteBean) || TextUtils.equals(
                deleteBean.getMeshId(), devId))) {
            for (ConfigDeviceBean bean : configDeviceBeanMap.values()) {
                if (DevUtil.isMeshConfigDevice(bean) && TextUtils.equals(devId, bean.getMeshId())) {
                    list.add(bean);
                }
            }
        }
        for (ConfigDeviceBean configDeviceBean : list) {
            removeConfigDeviceBean(configDeviceBean.getDevId());
        }
    }

    private void removeHgwFromMonitor(String devId) {
        // Looks the plugin up through PluginManager instead of using the cached hardwarePlugin
        // field, and skips the call when the plugin or its hardware instance is missing.
        IThingHardwarePlugin hardwarePlugin = PluginManager.service(IThingHardwarePlugin.class);
        if (hardwarePlugin != null && hardwarePlugin.getHardwareInstance() != null) {
            hardwarePlugin.getHardwareInstance()
                    .removeHgwFromMonitorService(devId);
        }
    }

    /**
     * 从已请求记录中移除设备地址
     *
     * @param address 设备地址
     */
    private void removeRequestedMac(String address) {
        requestedMacs.remove(address);
    }

    /**
     * Only sends the request. The channel comes back later as a get-channel frame handled in
     * onResponse.
     */
    private void requestGwChannel(String gwId) {
        L.e("Localhuohuo", "Get gateway channel  " + gwId);
        LanControlModel.getGwChannel(gwId, new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                L.e("Localhuohuo", "Failed to obtain gateway channel code " + code + " msg " + error);
            }

            @Override
            public void onSuccess() {
                L.e("Localhuohuo", "Get the gateway channel. The call is successful. Wait for the result ");
            }
        });
    }

    /**
     * Only sends the request. The list comes back as a sub-device list frame handled by
     * handleSubDevList.
     */
    private void requestSubDevList(String gwId) {
        LanControlModel.requestSubDevList(gwId, new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                L.e("Localhuohuo", "Request a list of child devices code " + code + " msg " + error);
            }

            @Override
            public void onSuccess() {
                L.e("Localhuohuo", "request sub device list success,now request current chanel..." + gwId);
            }
        });
    }


    /**
     * 更新网关通道号
     *
     * @param gwId 网关id
     * @param channel 通道号
     */
    public void updateGwChannel(String gwId,
            int channel) {
        // Sets the channel on every standalone bean of the current house with a matching gwId.
        // gwId must not be null, since equals is called on it.
        String hid = FitmentManager.getInstance()
                .getCurHid();
        if (TextUtils.isEmpty(hid)) {
            return;
        }
        List<DeviceLocalBean> localBeans = getDevicesByGw(hid);
        for (DeviceLocalBean localBean : localBeans) {
            if (DevUtil.isStandaloneLocalDevice(localBean)) {
                if (gwId.equals(localBean.getGwId())) {
                    localBean.setChannel(channel);
                }
            }
        }
    }

    /**
     * 处理子设备列表回包，缓存网关下的子设备
     *
     * @param hResponse 回包
     */
    private void handleSubDevList(HResponse hResponse) {
        // Only code 0 replies are used. Each product entry {pid, cid} becomes an online mesh bean
        // under the replying gateway. The batch is saved with overlay true, so an existing equal
        // bean whose online state differs is replaced.
        String gwId = hResponse.getDevId();
        L.e("Localhuohuo", "Get the list of sub-devices " + gwId);
        if (gwId == null) {
            return;
        }
        if (hResponse.getCode() == 0) {
            if (hResponse.getDataBinary().length != 0) {
                String data = new String(hResponse.getDataBinary(), Charset.forName("UTF-8"));
                L.e("Localhuohuo", "requestSubDevListDeal data " + data);
                if (TextUtils.isEmpty(data)) {
                    L.e("Localhuohuo", "Get the list of sub-devices End of processing");
                    return;
                }
                SubDevBean bean = JSON.parseObject(data, SubDevBean.class);
                List<DeviceLocalBean> deviceLocalBeanList = null;
                if (bean != null && bean.getProducts() != null && !bean.getProducts()
                        .isEmpty()) {
                    String singleGwId = getSingleGwId();
                    for (SubDevBean.SubDevInfo subDevInfo : bean.getProducts()) {
                        DeviceLocalBean deviceBean = new DeviceLocalBean();
                        deviceBean.setPid(subDevInfo.getPid());
                        deviceBean.setMac(subDevInfo.getCid());
                        deviceBean.setOnline(true);
                        deviceBean.setMeshId(gwId);
                        if (deviceLocalBeanList == null) {
                            deviceLocalBeanList = new ArrayList<>();
                        }
                        // An entry whose cid equals the house's first standalone gateway id is not
                        // added as a sub-device.
                        if (!TextUtils.equals(deviceBean.getMac(), singleGwId)) {
                            deviceLocalBeanList.add(deviceBean);
                        }
                    }
                }
                if (deviceLocalBeanList != null && !deviceLocalBeanList.isEmpty()) {
                    L.e("Localhuohuo", "Add cache for batch sub-devices... ");
                    saveLocalBeans(true, deviceLocalBeanList);
                }
                L.e("Localhuohuo", "Get the list of sub-devices End of processing");
            } else {
                L.e("Localhuohuo", "requestSubDevListDeal DataBinary length is 0");

            }
        }
    }

    /**
     * 请求网关下子设备的在线状态
     *
     * @param hgwBean 网关
     */
    private void requestSubDevOnlineStatus(HgwBean hgwBean) {
        // Only sends the request. The online lists come back as a status frame handled by
        // handleDeviceStatus.
        LanControlModel.requestSubDevOnlineStatus(hgwBean.getGwId(), new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                L.e("Localhuohuo", "Request child device online status code " + code + " msg " + error);
            }

            @Override
            public void onSuccess() {
                L.e("Localhuohuo", "Request the online status of the sub-device Call ok and wait for the result " + hgwBean.getGwId());
            }
        });
    }

    /**
     * 下发对应的Lua脚本
     *
     * @param gwId 网关id
     * @param engVer 引擎版本
     */
    private void downloadLuaConfigs(String gwId,
            String engVer) {
        // Sends one newest script per sub-device product that matches the engine version. Each
        // send reads its file on a worker thread.
        if (TextUtils.isEmpty(gwId) || TextUtils.isEmpty(engVer)) {
            return;
        }
        List<LuaConfig> configs = getLuaConfigsOfSubDevices(gwId, engVer);
        if (configs.isEmpty()) return;
        for (LuaConfig config : configs) {
            downloadLuaConfig(gwId, config);
        }
    }

    /**
     * A bean not in the house list, by DeviceLocalBean equality, is appended. An equal bean is
     * replaced only when overlay is set and a listed bean with the same id and an equal non-null
     * mesh id has a different online state. The replacement removes by equality and appends, so
     * the bean moves to the end of the list.
     */
    private void addOrUpdateLocalBean(DeviceLocalBean bean, boolean overlay) {
        String hid = FitmentManager.getInstance()
                .getCurHid();
        if (TextUtils.isEmpty(hid)) {
            return;
        }
        List<DeviceLocalBean> list = getDevicesByGw(hid);
        if (!list.contains(bean)) {
            list.add(bean);
            return;
        }
        if (!overlay) {
            return;
        }
        for (DeviceLocalBean localBean : list) {
            if (TextUtils.equals(bean.getId(), localBean.getId())
                    && bean.getMeshId() != null && localBean.getMeshId() != null
                    && TextUtils.equals(bean.getMeshId(), localBean.getMeshId())
                    && bean.isOnline() != localBean.isOnline()) {
                list.remove(bean);
                list.add(bean);
                return;
            }
        }
    }

    // ============= Lua 脚本相关 =============

    /**
     * 读取本地 Lua 脚本文件并在线程池中发送至网关。
     */
    private void downloadLuaConfig(String gwId, LuaConfig config) {
        // The file is found by product, engine version and version, and a missing file skips that
        // product silently. Reading and sending run on ThreadEnv's executor, off the calling
        // thread.
        if (config == null)
            return;
        String productId = config.getProductId();
        String engVer = config.getEngineVersion();
        String version = config.getVersion();
        String name = config.getName();
        long size = config.getSize();
        File targetFile = LuaConfigUtil.getLuaFile(productId, engVer, version);
        if (!targetFile.exists())
            return;
        ThreadEnv.g().execute(() -> downloadLuaFile(targetFile, gwId, name, size));
    }

    /**
     * Maps a gwId to its restore callback, set by restoreAppCache. A newer request for the same
     * gateway replaces the older callback, and handleAppConfigData reads the entry without
     * removing it.
     */
    private Map<String, IResultCallback> appCacheCallbacks = new HashMap<>();

    /**
     * App 缓存配置回包处理：解析并保存，再触发恢复回调。
     */
    private void handleAppConfigData(HResponse hResponse) {
        // A code 0 reply with a payload is parsed into appCacheBean. Empty devices give
        // ERROR_DATA_EMPTY. Otherwise the cache is saved, and a save result of 1 gives success
        // while any other result gives ERROR_CACHE_SAVE. A failed code or an empty payload gives
        // ERROR_DATA_EMPTY.
        L.e("Localhuohuo", "appConfigDataGetDeal..");
        IResultCallback callBack = appCacheCallbacks.get(hResponse.getDevId());
        if (hResponse.getCode() == 0 && hResponse.getDataBinary() != null && hResponse.getDataBinary().length > 0) {
            String dataStr = new String(hResponse.getDataBinary(), StandardCharsets.UTF_8);
            L.e("Localhuohuo", "got app cache .. " + dataStr);
            appCacheBean = JSON.parseObject(dataStr, AppCacheBean.class);
            LanAnalysisManager.instance.logBehavior(appCacheBean.toString());
            if (isAppCacheEmpty(appCacheBean)) {
                L.e("Localhuohuo", "app cache data is empty,none deal.");
                if (callBack != null) {
                    callBack.onError(ERROR_DATA_EMPTY, null);
                }
            } else {
                int result = NoneNetManagerFactory.getFitmentManager().saveAppCache(appCacheBean);
                if (callBack != null) {
                    if (result == 1) {
                        callBack.onSuccess();
                    } else {
                        callBack.onError(ERROR_CACHE_SAVE, null);
                    }
                }
            }
        } else {
            LanAnalysisManager.instance.logBehavior("app cache data is empty string,data error.");
            if (callBack != null) {
                callBack.onError(ERROR_DATA_EMPTY, null);
            }
        }
    }

    /**
     * Sends the home's cached pid table to the gateway. A missing home, config or table sends
     * nothing, and the result is only logged.
     */
    private void requestTrdPidTable(String gwId) {
        String homeId = FitmentManager.getInstance()
                .getCurHomeId();
        if (TextUtils.isEmpty(gwId) || TextUtils.isEmpty(homeId)) {
            return;
        }
        FitmentTaskConfigBean configBean = NoneNetManagerFactory.getConfigManager()
                .getTaskConfigFromCache(homeId);
        if (configBean == null || configBean.getPidTable() == null || configBean.getPidTable()
                .isEmpty()) {
            return;
        }
        LanControlModel.sendPidTable(gwId, configBean.getPidTable(), new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                LanAnalysisManager.instance.logBehavior("call luaTrdPidTable onError");
            }

            @Override
            public void onSuccess() {
                LanAnalysisManager.instance.logBehavior("call luaTrdPidTable onSuccess");
            }
        });
    }

    // ============= 配置缓存本地化存储 =============
    /**
     * 用已有配置补全本地设备的 fDevId 与 hid，并更新配置缓存。
     */
    private void cacheConfigBean(DeviceLocalBean localBean) {
        // If a record exists under the bean's config key, its fDevId and hid are first copied onto
        // the bean. A record built from the filled bean then replaces it under the same key.
        if (localBean == null) {
            return;
        }
        if (configDeviceBeanMap != null && !configDeviceBeanMap.isEmpty()) {
            ConfigDeviceBean update = this.configDeviceBeanMap.get(ConfigDeviceBean.getDevId(localBean));
            if (update != null) {
                localBean.setfDevId(update.getfDevId());
                localBean.setHid(update.getHid());
            }
        }
        String key = ConfigDeviceBean.getDevId(localBean);
        if (key != null && configDeviceBeanMap != null) {
            configDeviceBeanMap.put(key, ConfigDeviceBean.get(localBean));
        }
    }

    /**
     * An empty payload or empty gwId completes the pending DP send for that gateway with success.
     * Otherwise reqType eng_lan_gw_node makes the sender master and replaces the vice list with
     * its slaver_node list, keeping the old list when that field is null.
     * eng_lan_cluster_state_report makes the sender master only when its state is "master". Other
     * request types are only logged.
     */
    private void handleMasterGwProtocol(byte[] data,
            String gwId) {
        if (data == null || data.length == 0 || TextUtils.isEmpty(gwId)) {
            IResultCallback callback = dpSendCallbacks.get(gwId);
            if (callback != null) {
                callback.onSuccess();
                dpSendCallbacks.remove(gwId);
            }
        } else {
            String deviceStr = new String(data, StandardCharsets.UTF_8);
            MasterGwProtocolBean gwProtocol = JSON.parseObject(deviceStr, MasterGwProtocolBean.class);
            if (gwProtocol == null) {
                LanAnalysisManager.instance.logBehavior(
                        "There is a problem in obtaining the main gateway resolution" + deviceStr);
                return;
            }
            String reqType = gwProtocol.getReqType();
            LanAnalysisManager.instance.logBehavior("Gateway request type" + reqType);
            if (TextUtils.equals("eng_lan_gw_node", reqType)) {
                this.masterGwId = gwId;
                if (gwProtocol.getData() != null) {
                    List<String> slaverNodeList = gwProtocol.getData().getSlaver_node();
                    if (slaverNodeList != null) {
                        viceGwIds.clear();
                        viceGwIds.addAll(slaverNodeList);
                    }
                }
            } else if (TextUtils.equals("eng_lan_cluster_state_report", reqType)) {
                MasterGwProtocolBean gwProtocolBean;
                gwProtocolBean = gwProtocol.getData();
                if (gwProtocolBean != null && TextUtils.equals(gwProtocolBean.getState(), "master")) {
                    this.masterGwId = gwId;
                }
            }
        }
    }

    // ============= 公共业务操作 =============

    /**
     * 设置本地配置设备 fDevId。
     */
    public void setConfigFDevId(String devId, String fDevId) {
        // Does nothing when no config record has this device id.
        ConfigDeviceBean deviceBean = configDeviceBeanMap.get(devId);
        if (deviceBean != null) {
            deviceBean.setfDevId(fDevId);
        }
    }

    /**
     * Renames the gateway device through the device SDK.
     */
    @Override
    public void renameGateway(String gwId, String newName, IResultCallback callBack) {
        com.calverex.smart.home.sdk.ThingHomeSdk.newDeviceInstance(gwId).renameDevice(newName, callBack);
    }

    @Override
    public void updateGwName(String gwId, String newName, IResultCallback callBack) {
        // Same as renameGateway, with the same callback.
        renameGateway(gwId, newName, callBack);
    }

    /**
     * Deletes the gateway: the LAN removal frame goes out, and on success the gateway leaves the
     * local cache.
     */
    @Override
    public void removeGateway(String myId, IResultCallback callBack) {
        // On failure the local caches stay untouched and the error goes to the caller.
        LanControlModel.removeDevice(myId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callBack != null) {
                    callBack.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                removeLocalDevice(myId);
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * 移除一个网关或单品设备及其关联 Mesh 子设备。
     */
    public void removeLocalDevice(String devId) {
        // Unlike removeSubDevice, the bean is matched by id alone and the first match wins. Config
        // records are removed by plain device id together with their mesh children.
        String hid = FitmentManager.getInstance()
                .getCurHid();
        if (TextUtils.isEmpty(hid)) {
            return;
        }
        List<DeviceLocalBean> list = getDevicesByGw(hid);
        DeviceLocalBean gatewayBean = null;
        for (DeviceLocalBean bean : list) {
            if (TextUtils.equals(devId, bean.getId())) {
                gatewayBean = bean;
                break;
            }
        }
        // 查找设备对应的进度
        if (gatewayBean != null && DevUtil.isStandaloneLocalDevice(gatewayBean)) {
            CheckManager.getInstance()
                    .clearSceneCheckState();
            boolean isRecord = NoneNetManagerFactory.getConfigManager()
                    .isSceneTask("");
            if (TextUtils.equals(NoneNetManagerFactory.getFitmentManager()
                    .getCurHid(), gatewayBean.getHid())) {
                if (hasSingleRealGateway()) {
                    HouseTaskStatusDao.getInstance()
                            .clearRecordGatewayId(FitmentManager.getInstance()
                                            .getCurHomeId(),
                                    FitmentManager.getInstance()
                                            .getCurHid(), isRecord);
                }
            }
        } else {
            FDeviceBean fDeviceBean = FitmentManager.getInstance()
                    .getFDeviceBeanByRealDevId(devId);
            if (fDeviceBean != null && fDeviceBean.getRoom() != null) {
                CheckManager.getInstance()
                        .removeSceneCheckState(fDeviceBean.getDevId());
                if (fDeviceBean.getDeviceBean() != null && !TextUtils.isEmpty(fDeviceBean.getDeviceBean()
                        .getDevId())) {
                    CheckManager.getInstance()
                            .removeSendScenePanel(fDeviceBean.getDeviceBean()
                                    .getDevId());
                }
            }
            HouseTaskStatusDao.getInstance()
                    .markRecordAfterGatewayRemove(FitmentManager.getInstance()
                                    .getCurHomeId(),
                            FitmentManager.getInstance()
                                    .getCurHid());
        }

        // 通知观察者
        if (gatewayBean != null) {
            list.remove(gatewayBean);
            for (ILocalDataObserver observer : dataObservers) {
                L.i("Localhuohuo",
                        "Method invoked " + observer + "#onNotifyDataUnActive()");
                observer.onDeviceUpdated(devId, gatewayBean);
            }
            // 如果移除的是网关设备,同时移除相关mesh子设备缓存
            if (DevUtil.isStandaloneLocalDevice(gatewayBean) && TextUtils.equals(gatewayBean.getHid(),
                    NoneNetManagerFactory.getFitmentManager()
                            .getCurHid())) {
                removeMeshSubDevices(gatewayBean.getGwId());
            }
        }
        removeDeviceAndSubs(devId);
        removeRequestedMac(devId);
    }

    /**
     * 将缓存的布尔 DP 状态填充到状态映射中。
     */
    private void fillCachedStatus(String gwId, Map<String, Object> stutasMap, LocalSchemaInfo schemaInfo) {
        // Overlays one boolean dp from the status cache for gwId. For example, cache {"1":true}
        // with schema id 1 turns the false default into true. A non-boolean cached value leaves
        // the default.
        if (!TextUtils.isEmpty(gwId) && !statusCacheMap.isEmpty()) {
            L.i("xxxxxx", "3333存储状态：statusCacheMap：" + statusCacheMap.toString());
            for (Map.Entry<String, Map<String, Object>> entry : statusCacheMap.entrySet()) {
                if (TextUtils.equals(entry.getKey(), gwId)) {
                    Map<String, Object> cachedStatus = statusCacheMap.get(gwId);
                    L.i("xxxxxx", "4444存储状态：hashMap：" + cachedStatus.toString());
                    if (!cachedStatus.isEmpty()) {
                        int id = schemaInfo.getId();
                        Object status = cachedStatus.get(String.valueOf(id));
                        if (status instanceof Boolean) {
                            stutasMap.put(String.valueOf(id), status);
                        }
                    }
                }
            }
        }
    }

    /**
     * 按引擎版本筛选后选取版本号最大的 Lua 配置。
     */
    private LuaConfig selectLuaConfig(List<LuaConfig> configs,
            String engVer) {
        // Keeps configs whose engine version equals engVer exactly. A null list or no match
        // returns null.
        List<LuaConfig> matchedConfigs = new ArrayList<>();
        if (configs != null) {
            for (LuaConfig config : configs) {
                if (TextUtils.equals(engVer, config.getEngineVersion())) {
                    matchedConfigs.add(config);
                }
            }
        }
        return pickLatestLuaConfig(matchedConfigs);
    }

    /**
     * 选取版本号最大的 Lua 配置。
     */
    private LuaConfig pickLatestLuaConfig(List<LuaConfig> configs) {
        // A config replaces the current pick whenever compareVersion(current, config) is not
        // positive. Equal versions therefore go to the config later in the list.
        LuaConfig latest = null;
        if (configs != null) {
            for (LuaConfig config : configs) {
                if (latest == null) {
                    latest = config;
                } else if (FitmentUpgradeUtil.compareVersion(latest.getVersion(), config.getVersion()) <= 0) {
                    latest = config;
                }
            }
        }
        return latest;
    }

    /**
     * For example, ("a1","g1") gives "a1:g1". A null part becomes "null" through string
     * concatenation.
     */
    private String joinKey(String gw,
            String devId) {
        return gw + ":" + devId;
    }

    /**
     * 硬件层 DP 消息监听，处理下发响应、上报以及子设备上报。
     */
    private ILocalDpMessageRespListener dpMessageListener = new ILocalDpMessageRespListener() {
        // Both overloads return false for every device and sequence.
        @Override
        public boolean isDataUpdated(String devId,
                int sequence) {
            return false;
        }

        @Override
        public boolean isDataUpdated(String devId,
                int sequence,
                int type) {
            return false;
        }

        @Override
        public void onLocalDataReceived(String devId,
                int type,
                JSONObject data) {

        }

        @Override
        public void onLocalDpReceivedError(String deviceId,
                String resultCode,
                String resultDesc) {
            // Every control listener gets the error with the hardware layer's device id, code and
            // description.
            for (IDeviceControlRespListener listener : deviceControlListeners) {
                listener.onError(deviceId, resultCode, resultDesc);
            }
        }

        @Override
        public void onLocalDpReceivedSuccess(String devId,
                String dps,
                long time) {
            // A device-level report passes a null mesh id. Only a local gateway whose gwId equals
            // devId can match it, and isMesh false withholds onStatusUpdate.
            handleDpReport(null, devId, dps, false);
        }

        @Override
        public void onLocalDpSubDeviceReceivedSuccess(String devId,
                String cid,
                int type,
                String dps,
                long time) {
            // A sub-device report passes the gateway as mesh id along with the cid. isMesh true
            // makes control listeners also get onStatusUpdate.
            handleDpReport(devId, cid, dps,true);
        }

        @Override
        public void onLocalDpZigbeeGroupReceivedSuccess(String devId,
                String groupId,
                String dps) {
        }

        @Override
        public String getLocalKey(String devId) {
            return "YOUR_LOCAL_KEY";
        }

        @Override
        public String getLpv(String devId) {
            // Returns the version from the fitment device's hgw bean, or null when the device id
            // maps to no fitment device.
            FDeviceBean fDeviceBean = NoneNetManagerFactory.getFitmentManager()
                    .getFDeviceBeanByRealDevId(devId);
            return fDeviceBean != null ? fDeviceBean.getLocalBean()
                    .getHgwBean()
                    .getVersion() : null;
        }
    };

    /**
     * 根据设备 ID 与产品 ID 构建默认 DP，并合并已配置的 DP。
     */
    @Override
    public Map<String, Object> getGwDeviceInfo(String devId,
            String productId) {
        // Builds defaults from the current config's schema for the product. A bool gets false and
        // then any cached boolean, an enum gets its first range value or else an empty string, and
        // a value type gets its min; other types get no entry. The config record's dps for devId
        // then overwrite these. For example, schema [{1,bool},{2,value,min 0}] with record
        // {"2":30} gives {"1":false,"2":30}.
        Map<String, Object> dataMap = new HashMap<>();
        FitmentConfigBean configBean = FitmentManager.getInstance().getCurrentConfig();
        if (configBean != null) {
            AppConfigBean appConfigBean = configBean.getInfo();
            if (appConfigBean != null) {
                List<ProductConfigBean> products = appConfigBean.getProducts();
                if (products != null) {
                    for (ProductConfigBean product : products) {
                        if (TextUtils.equals(productId, product.getId())) {
                            ProductBean.SchemaInfo schemaInfo = product.getSchemaInfo();
                            if (schemaInfo != null && !TextUtils.isEmpty(schemaInfo.getSchema())) {
                                String schema = schemaInfo.getSchema();
                                List<LocalSchemaInfo> localSchemaInfos = JSON
                                        .parseArray(schema, LocalSchemaInfo.class);
                                if (localSchemaInfos != null && !localSchemaInfos.isEmpty()) {
                                    for (LocalSchemaInfo localSchemaInfo : localSchemaInfos) {
                                        if (localSchemaInfo != null) {
                                            LocalSchemaInfo.PropertyBean propertyBean = localSchemaInfo.getProperty();
                                            if (propertyBean != null) {
                                                if (TextUtils.equals(propertyBean.getType(), "bool")) {
                                                    dataMap.put(String.valueOf(localSchemaInfo.getId()), false);
                                                    fillCachedStatus(devId, dataMap, localSchemaInfo);
                                                } else if (TextUtils.equals(propertyBean.getType(), "enum")) {
                                                    List<?> rangeList = propertyBean.getRange();
                                                    Object toDp =
                                                            rangeList == null || rangeList.isEmpty() ? "" : rangeList.get(0);
                                                    dataMap.put(String.valueOf(localSchemaInfo.getId()), toDp);
                                                } else if (TextUtils.equals(propertyBean.getType(), "value")) {
                                                    dataMap.put(String.valueOf(localSchemaInfo.getId()),
                                                            propertyBean.getMin());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Only the first product with a matching id is used.
                            break;
                        }
                    }
                }
            }
        }
        // Configured dps are applied last, so they win over every schema default and cached value.
        ConfigDeviceBean configDeviceBean = configDeviceBeanMap.get(devId);
        Map<String, Object> map = new HashMap<>();
        if (configDeviceBean != null) {
            JSONObject dpJSONObject = JSON.parseObject(configDeviceBean.getDps());
            map = dpJSONObject == null ? map : dpJSONObject.getInnerMap();
        }
        dataMap.putAll(map);
        return dataMap;
    }

    /**
     * 通过当前网关查询设备 DP
     */
    @Override
    public void queryDeviceDp(String devId,
            IResultCallback resultCallback) {
        // The query always goes through the current house's first standalone gateway. Without one
        // the callback gets -1. The DP values come back as a DP query frame.
        String realDevId = getSingleGwId();
        if (TextUtils.isEmpty(realDevId)) {
            if (resultCallback != null) {
                resultCallback.onError("-1", "gwid is empty");
            }
            return;
        }
        LanControlModel.queryDp(realDevId, devId, resultCallback);
    }

    /**
     * 下发场景规则
     */
    @Override
    public void syncSceneRules(String gwId,
            String rules,
            IResultCallback resultCallback) {
        // The callback is stored per gateway, so a second sync for the same gateway replaces the
        // first. SimonSendDps sends the config's extra device dps, and in its completion the rules
        // are sent. The callback ends with the scene rules frame or a send error.
        if (TextUtils.isEmpty(gwId)) {
            if (resultCallback != null) {
                resultCallback.onError("-1", "gwid is empty");
            }
            return;
        }
        sceneRuleCallbacks.put(gwId, resultCallback);
        FitmentConfigBean configBean = FitmentManager.getInstance()
                .getCurrentConfig();
        List<SimonSceneDpInfo> dpSendList = null;
        if (configBean != null && configBean.getInfo() != null && configBean.getInfo()
                .getSendDeviceDps() != null) {
            dpSendList = configBean.getInfo()
                    .getSendDeviceDps();
        }
        sendDps.sendDps(dpSendList, () -> sendSceneRules(gwId, rules));
    }

    /**
     * Sends a cross-gateway scene rule in the multiple-gateway protocol frame.
     */
    @Override
    public void sendCrossGwSceneRule(String gwId, String rules, IResultCallback resultCallback) {
        // Unlike syncSceneRules, nothing is stored and no extra dps are sent. The callback goes
        // straight to the send.
        if (TextUtils.isEmpty(gwId)) {
            if (resultCallback != null) {
                resultCallback.onError("-1", "gwid is empty");
            }
            return;
        }
        LanControlModel.sendGatewayData(gwId, rules, resultCallback);
    }

    /**
     * 下发设备DP数据
     *
     * @param gwId 网关ID
     * @param dps  DP数据
     */
    @Override
    public void syncDeviceDps(String gwId,
            String dps,
            IResultCallback resultCallback) {
        // The callback is stored per gateway before the extra dps and then the DP request are
        // sent. It ends with an empty-payload multiple-gateway frame or a send error.
        if (TextUtils.isEmpty(gwId)) {
            if (resultCallback != null) {
                resultCallback.onError("-1", "gwid is empty");
            }
            return;
        }
        dpSendCallbacks.put(gwId, resultCallback);
        FitmentConfigBean configBean = FitmentManager.getInstance()
                .getCurrentConfig();
        List<SimonSceneDpInfo> sendDpsList = null;
        if (configBean != null && configBean.getInfo() != null && configBean.getInfo()
                .getSendDeviceDps() != null) {
            sendDpsList = configBean.getInfo()
                    .getSendDeviceDps();
        }
        sendDps.sendDps(sendDpsList, () -> sendDeviceDpsRequest(gwId, dps));
    }

    /**
     * 释放网关日志回调。
     */
    @Override
    public void destroyGatewayLogCall() {
        // After this, progress and results for a running log request no longer reach any caller.
        if (gatewayLogCallback != null) {
            gatewayLogCallback = null;
        }
    }

    /**
     * 请求网关日志,从网关获取日志.
     *
     * @param gwId     网关ID
     * @param callback 进度与结果回调
     */
    @Override
    public void requestGatewayLog(String gwId,
            IRequestProgressCallBack<File> callback) {
        // Only one log request's callback is held, and a new request replaces it. Frame parse
        // progress from the hardware layer feeds onProgress through parsePkgFrameListener, and the
        // log itself arrives as a gateway-log frame. A send error reports the failure and clears
        // the callback.
        gatewayLogCallback = callback;
        IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
        if (plugin != null && plugin.getHardwareInstance() != null) {
            plugin.getHardwareInstance().addOnParsePkgFrameChangeListener(parsePkgFrameListener);
        }
        LanControlModel.requestGatewayLog(gwId, new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
                gatewayLogCallback = null;
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * 注册设备控制listener.
     */
    @Override
    public void registerControlListener(IDeviceControlRespListener listener) {
        // Duplicates are ignored. The copy-on-write list lets report handlers iterate while
        // listeners register or unregister.
        if (!deviceControlListeners.contains(listener)) {
            deviceControlListeners.add(listener);
        }
    }

    /**
     * 卸载设备控制listener.
     */
    @Override
    public void unregisterControlListener(IDeviceControlRespListener listener) {
        // Null and unknown listeners are ignored.
        if (listener == null || deviceControlListeners == null || deviceControlListeners.isEmpty()) {
            return;
        }
        deviceControlListeners.remove(listener);
    }

    /**
     * 注册监听
     */
    @Override
    public void registerResponseListener(IResponseListener listener) {
        // Null and duplicate listeners are ignored. These listeners receive only frame types that
        // onResponse does not handle itself.
        if (listener != null && responseListeners != null && !responseListeners.contains(listener)) {
            responseListeners.add(listener);
        }
    }

    /**
     * 卸载监听
     */
    @Override
    public void unregisterResponseListener(IResponseListener listener) {
        if (listener == null || responseListeners == null || responseListeners.isEmpty()) {
            return;
        }
        responseListeners.remove(listener);
    }

    /**
     * 注册中枢在线状态监听
     */
    @Override
    public void registerOnlineListener(ILocalOnlineStatusListener listener) {
        // Null and duplicate listeners are ignored. Each one gets every hardware online event
        // after the internal handling, except events for real non-gateway devices.
        if (listener != null && onlineStatusListeners != null && !onlineStatusListeners.contains(listener)) {
            onlineStatusListeners.add(listener);
        }
    }

    /**
     * 卸载中枢在线状态监听
     */
    @Override
    public void unregisterOnlineListener(ILocalOnlineStatusListener listener) {
        if (listener == null || onlineStatusListeners == null || onlineStatusListeners.isEmpty()) {
            return;
        }
        onlineStatusListeners.remove(listener);
    }

    /**
     * 切换中枢的通道号
     *
     * @param gwId     网关ID
     * @param channel  目标通道号
     * @param callback 结果回调
     */
    @Override
    public void shiftChanel(String gwId,
            int channel,
            IResultCallback callback) {
        // The pending state is stored before sending, so the reply frame can find it. Only one
        // switch is tracked at a time, and a new call replaces the old callback. A send success is
        // ignored, and completion comes from onChannelSwitched.
        channelCallback = callback;
        targetChannel = channel;
        LanControlModel.setGwChannel(gwId, channel, new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                channelCallback = null;
                targetChannel = -1;
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * 取消数据观察者
     *
     * @param observer 观察者
     */
    @Override
    public void unregisterDataObserver(ILocalDataObserver observer) {
        L.i("Localhuohuo",
                "Gateway distribution network: [Cancel registration data monitoring] [" + observer + "][" + this + "]");
        // The observer list is a plain ArrayList, unlike the copy-on-write listener lists.
        dataObservers.remove(observer);
    }

    /**
     * 保存数据观察者
     *
     * @param observer 观察者
     */
    @Override
    public void registerDataObserver(ILocalDataObserver observer) {
        // Duplicates are ignored. Observers are told of batch saves, removals and cleared mesh
        // sub-devices.
        L.i("Localhuohuo",
                "Gateway distribution network: [Registration data monitoring] [" + observer + "] [" + this + "]");
        if (!dataObservers.contains(observer)) {
            dataObservers.add(observer);
        }
    }

    /**
     * 注册网关激活事件回调。
     */
    @Override
    public void registerZigbeeListener(IZigbeeActivatorListener zigbeeActivatorListener) {
        L.i("Localhuohuo",
                "Gateway distribution network: [Register Zigbee to activate monitoring] [" + zigbeeActivatorListener + "] [" + this + "]");
        this.zigbeeActivatorListener = zigbeeActivatorListener;
    }

    /**
     * 注册子设备激活事件回调。
     */
    @Override
    public void registerSubZigbeeListener(ISubZigbeeActivatorListener subZigbeeActivatorListener) {
        this.subZigbeeActivatorListener = subZigbeeActivatorListener;
    }

    /**
     * 记录一个设备
     *
     * @param overlay   是否覆盖在线状态不同的已有设备
     * @param localBean 设备
     */
    public void saveLocalBean(boolean overlay,
            DeviceLocalBean localBean) {
        // Wraps a single bean into a one-element list, so the same cache, query and observer steps
        // apply as for a batch.
        if (localBean == null) {
            return;
        }
        List<DeviceLocalBean> beans = new ArrayList<>(1);
        beans.add(localBean);
        saveLocalBeans(overlay, beans);
    }

    /**
     * 记录一组设备
     *
     * @param overlay 是否覆盖在线状态不同的已有设备
     * @param beans   设备列表
     */
    public void saveLocalBeans(boolean overlay,
            List<DeviceLocalBean> beans) {
        // For each bean, the config record is filled and updated, the bean is added to the house
        // list, and its dps are queried once per address. Observers then get the whole batch once,
        // including beans that were already present and unchanged.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        for (DeviceLocalBean localBean : beans) {
            if (localBean == null) {
                continue;
            }
            cacheConfigBean(localBean);
            addOrUpdateLocalBean(localBean, overlay);

            // 查询设备 DP
            requestSubDevInfo(localBean, false);
        }
        for (ILocalDataObserver observer : dataObservers) {
            observer.onDeviceListChanged(overlay, beans);
        }
    }

    /**
     * A mac is required. The address is recorded on its first call even when force is set, because
     * tryAddRequestedMac runs first. Values come back as a DP query frame.
     */
    public void requestSubDevInfo(DeviceLocalBean localBean, boolean force) {
        if (localBean == null || TextUtils.isEmpty(localBean.getMac())) {
            return;
        }
        // 每个地址只在首次（或强制时）查询 DP
        if (tryAddRequestedMac(localBean.getMac()) || force) {
            LanControlModel.queryDp(localBean.getMeshId(), localBean.getMac(), null);
        }
    }

    @Override
    public Map<LocalMapKey, List<DeviceLocalBean>> getLocalDeviceMap() {
        // Returns the live map, so changes by callers affect the cache directly.
        return localBeanMap;
    }

    @Override
    public List<DeviceLocalBean> getDevicesByGw(String hid) {
        // Takes a house id, and the key pairs the house's config id with that id. A missing key
        // gets an empty list stored, so callers always receive a non-null live list whose changes
        // alter the cache.
        String configId = NoneNetManagerFactory.getFitmentManager()
                .getConfigureId(hid);
        LocalMapKey key = new LocalMapKey(configId, hid);
        if (!localBeanMap.containsKey(key)) {
            List<DeviceLocalBean> devices = new ArrayList<>();
            localBeanMap.put(key, devices);
        }
        return localBeanMap.get(key);
    }

    /**
     * 获取当前房间的一个网关Id,如果存在才返回
     */
    @Override
    @Deprecated
    public String getSingleGwId() {
        // Returns the gwId of the first standalone bean in the current house's list. It returns
        // null when the config id or house id is empty, no list exists, or the list has no
        // standalone bean.
        String hid = NoneNetManagerFactory.getFitmentManager()
                .getCurHid();
        String configId = NoneNetManagerFactory.getFitmentManager()
                .getConfigureId(hid);
        LocalMapKey key = new LocalMapKey(configId, hid);
        if (TextUtils.isEmpty(configId) || TextUtils.isEmpty(hid) || !localBeanMap.containsKey(
                key) || localBeanMap.get(key) == null
                || localBeanMap.isEmpty()) {
            return null;
        }
        List<DeviceLocalBean> localBeans = localBeanMap.get(key);
        DeviceLocalBean gwBean = null;
        for (DeviceLocalBean localBean : localBeans) {
            if (DevUtil.isStandaloneLocalDevice(localBean)) {
                gwBean = localBean;
                break;
            }
        }
        return gwBean != null ? gwBean.getGwId() : null;
    }

    @Override
    public void unregisterDevListener(String devId,
            IDevListener listener) {
        // Removes one occurrence. The list stays in the map even when it becomes empty.
        if (devListenersMap.containsKey(devId)) {
            List<IDevListener> list = devListenersMap.get(devId);
            list.remove(listener);
            devListenersMap.put(devId, list);
        }
    }

    @Override
    public void registerDevListener(String devId,
            IDevListener listener) {
        // Duplicates are allowed, so a listener registered twice gets each update twice.
        List<IDevListener> list;
        if (devListenersMap.containsKey(devId)) {
            list = devListenersMap.get(devId);
        } else {
            list = new ArrayList<>();
        }
        list.add(listener);
        devListenersMap.put(devId, list);
    }

    @Override
    public String getMasterGwId() {
        // Empty until a multiple-gateway protocol frame names a master. It is never cleared when
        // that gateway is removed.
        return masterGwId;
    }

    @Override
    public List<String> getViceGwIds() {
        // The live list, replaced in place when an eng_lan_gw_node frame arrives.
        return viceGwIds;
    }

    /**
     * 向所有实际网关询问主从状态
     */
    @Override
    public void requestMasterGateway() {
        // Only sends the queries. Replies arrive as multiple-gateway protocol frames handled by
        // handleMasterGwProtocol.
        List<? extends FDeviceBean> gateways = FitmentManager.getInstance().getAllGateways();
        if (gateways != null && !gateways.isEmpty()) {
            for (FDeviceBean gateway : gateways) {
                if (gateway.isAlwaysRealDevice()) {
                    requestMasterGw(gateway.getLocalBean().getGwId());
                }
            }
        }
    }

    /**
     * 按网关ID（网关）或地址（子设备）查找当前房屋内的本地设备
     */
    public DeviceLocalBean findLocalBean(String devId) {
        // Gateways match by gwId and other beans by mac, in the current house only.
        String hid = FitmentManager.getInstance()
                .getCurHid();
        if (TextUtils.isEmpty(hid)) {
            return null;
        }
        for (DeviceLocalBean localBean : getDevicesByGw(hid)) {
            if (DevUtil.isStandaloneLocalDevice(localBean) ? localBean.getGwId().equals(devId)
                    : localBean.getMac().equals(devId)) {
                return localBean;
            }
        }
        return null;
    }

    /*========================*Mesh逻辑维护*=========================*/

    private final Map<String, ConfigDeviceBean> configDeviceBeanMap = new HashMap<>();

    /**
     * Maps a gwId to its version. The entry is removed when that gateway is removed or reset.
     */
    private final Map<String, DeviceVersionBean> deviceVersionMap = new HashMap<>();

    @Override
    public Map<String, ConfigDeviceBean> getDeviceConfigMap() {
        return configDeviceBeanMap;
    }

    /**
     * Sets hid on the bean and appends it when absent. If an equal bean exists and the new one has
     * an fDevId, that fDevId is copied onto each listed bean with the same id and an equal
     * non-null mesh id. Observers are not told, and no DP query is sent.
     */
    public void addLocalBean(String homeId, String hid, DeviceLocalBean localBean) {
        List<DeviceLocalBean> devices = getDevicesByGw(hid);
        localBean.setHid(hid);
        if (!devices.contains(localBean)) {
            devices.add(localBean);
        } else {
            if (!TextUtils.isEmpty(localBean.getfDevId())) {
                for (DeviceLocalBean bean : devices) {
                    if (TextUtils.equals(bean.getId(), localBean.getId())){
                        if (bean.getMeshId() != null){
                            if (TextUtils.equals(bean.getMeshId(), localBean.getMeshId())) {
                                bean.setfDevId(localBean.getfDevId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the removed record, or null for an empty key, an empty map or an unknown key.
     */
    public ConfigDeviceBean removeConfigDeviceBean(String key) {
        if (!TextUtils.isEmpty(key) && configDeviceBeanMap != null && !configDeviceBeanMap.isEmpty()) {
            return configDeviceBeanMap.remove(key);
        }
        return null;
    }

    /**
     * Changes only an existing record. An unknown device id is ignored.
     */
    public void updateConfigBean(String devId, String gwGfDevId, String hid) {
        if (!TextUtils.isEmpty(devId) && configDeviceBeanMap != null && !configDeviceBeanMap.isEmpty()) {
            ConfigDeviceBean update = this.configDeviceBeanMap.get(devId);
            if (update != null) {
                update.setfDevId(gwGfDevId);
                update.setHid(hid);
            }
        }
    }

    /**按配置与房屋缓存的本地设备列表*/
    private final Map<LocalMapKey, List<DeviceLocalBean>> localBeanMap = new
            HashMap<>();

    /**维护当前设备控制状态改变情况的listener*/
    private CopyOnWriteArrayList<IDeviceControlRespListener> deviceControlListeners = new CopyOnWriteArrayList<>();
    /**维护当前设备变化数据监听*/
    private CopyOnWriteArrayList<IResponseListener> responseListeners = new CopyOnWriteArrayList<>();
    /**网关在线状态监听*/
    private CopyOnWriteArrayList<ILocalOnlineStatusListener> onlineStatusListeners = new CopyOnWriteArrayList<>();
    /**设备监听：devId -> 监听列表*/
    private final Map<String, List<IDevListener>> devListenersMap = new HashMap<>();

    /**
     * Observers registered through registerDataObserver, told of list changes, removals and
     * cleared mesh devices.
     */
    private final List<ILocalDataObserver> dataObservers = new ArrayList<>();

    /**
     * 暂时存储需要恢复缓存数据状态的网关
     */
    private final Set<HgwBean> mResumeHgwBeans = new HashSet<>();

    /**
     * Requests the channel, the sub-device online status and the sub-device list from the gateway.
     * With fleshCache true, the app cache restore runs first, and the three requests follow
     * whichever way it ends. Each reply arrives as a frame.
     */
    @Override
    public void setMasterGateway(HgwBean hgwBean, boolean fleshCache) {
        if (!fleshCache) {
            requestGwChannel(hgwBean.getGwId());
            requestSubDevOnlineStatus(hgwBean);
            requestSubDevList(hgwBean.getGwId());
        } else {
            restoreAppCache(hgwBean, new IResultCallback() {
                @Override
                public void onError(String code,
                        String error) {
                    requestGwChannel(hgwBean.getGwId());
                    requestSubDevOnlineStatus(hgwBean);
                    requestSubDevList(hgwBean.getGwId());
                }

                @Override
                public void onSuccess() {
                    requestGwChannel(hgwBean.getGwId());
                    requestSubDevOnlineStatus(hgwBean);
                    requestSubDevList(hgwBean.getGwId());
                }
            });
        }
    }

    /**
     * The callback is stored before the export is sent, so the reply frame can find it. A send
     * error calls it directly but leaves it stored. The master-gateway query is sent right away,
     * without waiting for the export.
     */
    public void restoreAppCache(HgwBean hgwBean, IResultCallback callback) {
        if (hgwBean == null || TextUtils.isEmpty(hgwBean.getGwId())) {
            if (callback != null) {
                callback.onError(ERROR_GW_ID_EMPTY, null);
            }
            return;
        }
        String gwId = hgwBean.getGwId();
        // 保存下载App数据回包回调
        appCacheCallbacks.put(gwId, callback);
        LanControlModel.exportAppConfig(hgwBean.getGwId(), hgwBean.getVersion(), new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                IResultCallback resultCallback = appCacheCallbacks.get(gwId);
                if (resultCallback != null) {
                    resultCallback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                L.e("Localhuohuo", "Request to restore APP configuration data. The call is successful. Wait for the return.");
            }
        });
        requestMasterGw(gwId);
    }

    /**
     * Replies arrive as multiple-gateway protocol frames, and handleMasterGwProtocol updates the
     * master and vice gateways from them.
     */
    public void requestMasterGw(String gwId) {
        /*
         * 下发指令，询问网关主从状态
         */
        LanControlModel.getClusterState(gwId, new IResultCallback() {
            @Override
            public void onError(String code,
                    String error) {
                L.e("Localhuohuo", "requestMasterGateway onError");
            }

            @Override
            public void onSuccess() {
                L.e("Localhuohuo", "requestMasterGateway onSuccess");
            }
        });
    }

    @Override
    @Nullable
    public DeviceVersionBean getDeviceVersion(String devId) {
        // A null id returns null rather than querying the map.
        return devId == null ? null : deviceVersionMap.get(devId);
    }

    @Override
    public void setDeviceVersion(String devId, @Nonnull DeviceVersionBean deviceVersionBean) {
        // A null id is only logged, and nothing is stored.
        if (devId != null) {
            deviceVersionMap.put(devId, deviceVersionBean);
        } else {
            L.e("Localhuohuo", "putDeviceVersionBean devId == null");
        }
    }

    public void removeDeviceVersion(@Nonnull String devId) {
        deviceVersionMap.remove(devId);
    }

    /**
     * Overlay is false, so an equal bean already in the list is left as it is.
     */
    @Override
    public void addLocalDevice(DeviceLocalBean networkBean) {
        saveLocalBean(false, networkBean);
    }

    /**
     * Restores the app caches of gateways parked while no house manager existed. Gateways with a
     * new product and gateways already marked as real devices are skipped. Each successful restore
     * adds the gateway through handleOnlineDevice as online.
     */
    public void resumeHgwBeans() {
        LanAnalysisManager.instance.logBehavior("resumeHgwBeansResponse  mResumeHgwBeans size:" + mResumeHgwBeans.size());
        if (mResumeHgwBeans == null || mResumeHgwBeans.isEmpty()) return;
        FitmentLogUtil.getInstance()
                .log(JSON.toJSONString(mResumeHgwBeans));
        for (HgwBean hgwBean : mResumeHgwBeans) {
            if (!isNewGatewayProduct(hgwBean) && !isGwAlwaysRealDevice(hgwBean)) {
                LanAnalysisManager.instance.logBehavior(
                        "resumeHgwBeansResponse:" + hgwBean.toString());
                restoreAppCache(hgwBean, new OnResumeAppCacheResultCallback(hgwBean, true) {
                    @Override
                    public void onError(String code,
                            String error) {
                    }

                    @Override
                    public void onSuccess() {
                        handleOnlineDevice(getHgwBean(), isResumeFlag());
                    }
                });
            }
        }
    }

    /**
     * True only when the gateway maps to a fitment device flagged as always-real. A null bean
     * gives false.
     */
    private boolean isGwAlwaysRealDevice(HgwBean hgwBean) {
        if (hgwBean == null) {
            return false;
        }
        FDeviceBean fDeviceBean = FitmentManager.getInstance()
                .getFDeviceBeanByRealDevId(hgwBean.getGwId());
        if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice()) {
            return true;
        }
        return false;
    }
}
