/*
 * Builds local-network command frames for gateways and devices and sends them through the hardware
 * plugin, which is read once when the class loads. Most public methods look the gateway up in the
 * fitment manager to find its firmware version. They then fill a ThingLocalNormalControlBean with
 * a body, a frame type and that version, and pass it to sendNormalControl, which writes a
 * send_command analysis record and then calls normalControl. sendDpControl goes through
 * sendLocalControl and sendControl with a ThingLocalControlBean instead, while sendOtaPackage and
 * upgradeGateway call the hardware instance directly. Every transport call gets a
 * ResultCallbackWrapper around the caller's callback. The calls do not depend on each other, and
 * the only state they share is the static plugin reference.
 */
package com.calverex.fitment.sdk.nonenet.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.sdk.api.model.bean.LuaPidMapBean;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.OTAInfoBean;
import com.calverex.fitment.sdk.api.nonenet.bean.ScanInstallCodeBean;
import com.calverex.fitment.sdk.api.nonenet.bean.ScanRootBean;
import com.calverex.fitment.sdk.api.util.FitmentUtils;
import com.calverex.fitment.sdk.base.ManagerFactory;
import com.calverex.fitment.sdk.nonenet.R;
import com.calverex.fitment.sdk.nonenet.bean.LuaProtocolBean;
import com.calverex.fitment.sdk.nonenet.bean.LuaProtocolData;
import com.calverex.fitment.sdk.nonenet.bean.MasterGwProtocolBean;
import com.calverex.fitment.sdk.nonenet.bean.SendScanModeBean;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.manager.FrameTypeEnumExt;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.sdk.config.bean.EnableWifiBean;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.confusebean.SandO;
import com.calverex.smart.interior.hardware.ThingLocalControlBean;
import com.calverex.smart.interior.hardware.ThingLocalNormalControlBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only helper: the private constructor blocks instances, so every entry point is a static
 * method and the single static field is the only shared state.
 */
public class LanControlModel {
    /**
     * Assigned once at class load and never reassigned in this class, so if ManagerFactory
     * returned null then, every send path that checks it skips the transport for the life of the
     * process.
     */
    private static IThingHardwarePlugin hardwarePlugin = ManagerFactory.getHardwarePlugin();

    private LanControlModel() {
    }

    /**
     * Sends the caller's JSON command text to gateway gwId under the multi-gateway selection frame
     * type; text that is not a JSON object makes fastjson's parseObject throw before any frame is
     * built or sent.
     */
    public static void sendGatewayData(String gwId, String command,
                                          IResultCallback callback) {
        L.e("LanHuohuo", "requestScenesRules " + gwId);
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        // Follows FDeviceBean to local bean to HgwBean; if any link is missing, gwVersion stays
        // null and the frame is still sent with a null version rather than rejected.
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }
        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .g(JSON.parseObject(command))
                .h(gwId)
                .k(gwVersion)
                .i(FrameTypeEnumExt.MULTIPLE_GW_SELECTION_PROTOCOL.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Built the same way as sendGatewayData but under LAN_GW_UPGRADE_STATUS, a frame type that
     * sendScanConfigInfo, sendScanInstallCodes, downloadLuaFile, sendPidTable and
     * requestEngineLuaAbility also use, so those requests differ only in their body.
     */
    public static void sendGwUpgradeStatus(String gwId, String command,
                                           IResultCallback callback) {

        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .h(gwId)
                .g(JSON.parseObject(command))
                .k(gwVersion)
                .i(FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Builds an eng_lan_join request for gwId: every known gateway with a non-empty local gwId
     * goes in the success list, and every entry of subGws not in that list goes in the fail list.
     * Example: known ids [A, B] and subGws [B, C] give success [A, B] and fail [C]; with no usable
     * known ids, fail is a copy of subGws.
     */
    public static void sendLanJoin(String gwId, List<String> subGws,
                                   IResultCallback callback) {
        // A null or empty gwId is reported through onError with an empty code and an empty
        // message, and nothing is sent.
        if (TextUtils.isEmpty(gwId)) {
            callback.onError("", "");
            return;
        }

        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        // Two instances of the same class: the outer one carries the request type, and the inner
        // one, attached as its data, carries the success list, fail list and key map.
        MasterGwProtocolBean masterGwProtocolBean = new MasterGwProtocolBean();
        MasterGwProtocolBean data = new MasterGwProtocolBean();
        masterGwProtocolBean.setData(data);
        masterGwProtocolBean.setReqType("eng_lan_join");

        List<String> allSucGws = new ArrayList<>();
        Map<String, String> localKeyMap = new HashMap<>();
        // Gateways with no local bean or an empty local gwId are skipped; a repeated id appears
        // twice in the success list but gives a single key-map entry, because the later put
        // overwrites the earlier one.
        List<? extends FDeviceBean> gateways = NoneNetManagerFactory.getFitmentManager().getAllGateways();
        // When the manager returns null or an empty list, this method never calls setSuccess or
        // setKeyMap on the inner bean, so those fields keep whatever the bean holds after
        // construction.
        if (gateways != null && gateways.size() > 0) {
            for (FDeviceBean gw : gateways) {
                if (gw.getLocalBean() != null && !TextUtils.isEmpty(gw.getLocalBean().getGwId())) {
                    allSucGws.add(gw.getLocalBean().getGwId());
                    localKeyMap.put(gw.getLocalBean().getGwId(), "YOUR_LOCAL_KEY");
                }
            }
            L.i("LanHuohuo", "--allSucGws:-- " + allSucGws.toString());
            data.setSuccess(allSucGws);
            data.setKeyMap(localKeyMap);
        }

        List<String> allFailGws = new ArrayList<>();
        // fail is set only when subGws is non-empty; List.contains is a linear scan, so the work
        // grows with the size of subGws times the number of known gateway ids.
        if (subGws != null && subGws.size() > 0) {
            L.i("LanHuohuo", "subGws: " + subGws.toString());
            if (allSucGws.size() > 0) {
                for (String item : subGws) {
                    if (!allSucGws.contains(item)) {
                        allFailGws.add(item);
                    }
                }
            } else {
                allFailGws.addAll(subGws);
            }
            L.i("LanHuohuo", "allFailGws: " + allFailGws.toString());
            data.setFail(allFailGws);
        }

        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .g(masterGwProtocolBean)
                .h(gwId)
                .k(gwVersion)
                .i(FrameTypeEnumExt.MULTIPLE_GW_SELECTION_PROTOCOL.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Sends the install code and token, with the current time in milliseconds and the string
     * snd_install_code, inside a SendScanModeBean under LAN_GW_UPGRADE_STATUS.
     */
    public static void sendScanConfigInfo(String gwId, String code, String token, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        SendScanModeBean sendScanModeBean = new SendScanModeBean(
                "snd_install_code", code, token, System.currentTimeMillis());
        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .h(gwId)
                .g(sendScanModeBean)
                .k(gwVersion)
                .i(FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Packs the install-code list with ScanRootBean.buildScanData and sends it under
     * LAN_GW_UPGRADE_STATUS to the gateway found by gwId.
     */
    public static void sendScanInstallCodes(String gwId, List<ScanInstallCodeBean> ScanInstallCodeBeans, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        if (ScanInstallCodeBeans != null && !ScanInstallCodeBeans.isEmpty()) {
            normalControlBean
                    .h(gwId).
                    g(ScanRootBean.buildScanData(ScanInstallCodeBeans))
                    .k(gwVersion)
                    .i(FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType())
                    .j("YOUR_LOCAL_KEY");
            sendNormalControl(normalControlBean, callback);
        } else {
            // For a null or empty list no frame is sent; the only trace is a behavior log entry
            // naming the frame type.
            LanAnalysisManager.instance.logBehavior(FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType() + " data is null");
        }
    }

    /**
     * Apart from using FrameTypeEnum.LAN_REQUEST_SCENE_RULES as the frame type, this is built
     * exactly like sendGatewayData.
     */
    public static void requestSceneRules(String gwId, String command,
                                         IResultCallback callback) {
        L.e("LanHuohuo", "requestScenesRules " + gwId);
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }
        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .g(JSON.parseObject(command))
                .h(gwId)
                .k(gwVersion)
                .i(FrameTypeEnum.LAN_REQUEST_SCENE_RULES.type)
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Takes the gateway's HgwBean directly, so both the target id and the version come from it and
     * no manager lookup is made.
     */
    public static void syncTimeStamp(HgwBean hgwBean, String command, IResultCallback callback) {
        // This 11005 error goes straight to the caller's callback rather than through
        // ResultCallbackWrapper, so the caller gets the literal English message, not the localized
        // one.
        if (hgwBean == null) {
            if (callback != null)
                callback.onError("11005", "device is not local online");
            return;
        }

        String gwVersion = hgwBean.getVersion();
        ThingLocalNormalControlBean bean = new ThingLocalNormalControlBean();
        bean
                .g(JSON.parseObject(command))
                .h(hgwBean.getGwId())
                .k(gwVersion)
                .i(FrameTypeEnumExt.SYNCHRONIZE_TIME_STAMP.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(bean, callback);
    }

    /**
     * Sends LAN_REMOVE_GW with no body object built; capturing the local bean inside the condition
     * gives the same version result as the lookups elsewhere.
     */
    public static void removeDevice(String gwId, IResultCallback callback) {
        L.i("LanHuohuo", "unActiveLanGW devid:" + gwId);
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        DeviceLocalBean localBean = null;
        if (gwDevBean != null && (localBean = gwDevBean.getLocalBean()) != null) {
            HgwBean bgw = localBean.getHgwBean();
            if (bgw != null) {
                gwVersion = bgw.getVersion();
            }
        }


        ThingLocalNormalControlBean bean = new ThingLocalNormalControlBean();
        bean.h(gwId)
                .i(FrameTypeEnum.LAN_REMOVE_GW.type)
                .j("YOUR_LOCAL_KEY")
                .k(gwVersion);
        sendNormalControl(bean, callback);
    }

    /**
     * Sends a local control frame and records it for analysis.
     */
    private static void sendControl(ThingLocalControlBean thingLocalControlBean,
                                    IResultCallback callback) {
        // Unlike sendNormalControl, the analysis record below is written even when the plugin is
        // null and nothing was sent.
        if (hardwarePlugin != null) {
            hardwarePlugin.getHardwareInstance()
                    .control(thingLocalControlBean, new ResultCallbackWrapper(callback));
        }

        // The record is tab-separated lpv, devId, localkey, protocol and data fields; the key
        // field is always the literal *** so the key value never reaches the analysis log.
        StringBuffer buffer = new StringBuffer()
                .append("lpv:").append(thingLocalControlBean.e()).append("\t")
                .append("devId:").append(thingLocalControlBean.b()).append("\t")
                .append("localkey:").append("***").append("\t")
                .append("protocol:").append(thingLocalControlBean.g()).append("\t")
                .append("data:").append(JSON.toJSONString(thingLocalControlBean.a()));

        LanAnalysisManager.instance.logEvent("send_command", thingLocalControlBean.c(), buffer.toString());
    }

    private static void sendNormalControl(ThingLocalNormalControlBean normalControlBean,
                                          IResultCallback callback) {
        // Logging and sending are skipped together when the plugin is null, so a missing plugin
        // leaves no send_command record and the callback is not invoked.
        if (hardwarePlugin != null) {
            // Logged before the send, so the record exists even if normalControl throws.
            logSendCommand(normalControlBean);
            hardwarePlugin.getHardwareInstance()
                    .normalControl(normalControlBean, new ResultCallbackWrapper(callback));
        }
    }

    /**
     * Sends the parsed activation data under LAN_GW_ACTIVE, taking id and version from hgwBean; a
     * null hgwBean is reported directly to the raw callback, as in syncTimeStamp.
     */
    public static void activateLanGw(HgwBean hgwBean, String data, IResultCallback callback) {
        if (hgwBean == null) {
            if (callback != null)
                callback.onError("11005", "device is not local online");
            return;
        }

        String gwVersion = hgwBean.getVersion();
        ThingLocalNormalControlBean bean = new ThingLocalNormalControlBean();
        bean
                .g(JSON.parseObject(data))
                .h(hgwBean.getGwId())
                .k(gwVersion)
                .i(FrameTypeEnum.LAN_GW_ACTIVE.type)
                .j(null);
        sendNormalControl(bean, callback);
    }

    /**
     * Sends the OTAInfoBean as the body under LAN_CHECK_GW_UPDATE; checkSubDeviceVersion below is
     * identical except for LAN_CHECK_SUB_DEV_UPDATE.
     */
    public static void checkGatewayVersion(String gwId, OTAInfoBean otaInfoBean, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        ThingLocalNormalControlBean bean = new ThingLocalNormalControlBean();
        bean
                .g(otaInfoBean)
                .h(gwId)
                .k(gwVersion)
                .i(FrameTypeEnum.LAN_CHECK_GW_UPDATE.type)
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(bean, callback);
    }

    /**
     * Same lookup and body as checkGatewayVersion; only the frame type, LAN_CHECK_SUB_DEV_UPDATE,
     * differs.
     */
    public static void checkSubDeviceVersion(String gwId, OTAInfoBean otaInfoBean, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        ThingLocalNormalControlBean bean = new ThingLocalNormalControlBean();
        bean
                .g(otaInfoBean)
                .h(gwId)
                .k(gwVersion)
                .i(FrameTypeEnum.LAN_CHECK_SUB_DEV_UPDATE.type)
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(bean, callback);
    }

    /**
     * Wraps cid in a one-key JSON object, for example cid a1 becomes {"cid":"a1"}, and sends it to
     * the gateway, not to the sub-device, under LAN_DELETE_SUB_DEV.
     */
    public static void removeSubDevice(String gwId, String cid, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        JSONObject data = new JSONObject();
        data.put("cid", cid);
        ThingLocalNormalControlBean bean = new ThingLocalNormalControlBean();
        bean
                .g(data)
                .h(gwId)
                .k(gwVersion)
                .i(FrameTypeEnum.LAN_DELETE_SUB_DEV.type)
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(bean, callback);
    }

    /**
     * Does not use the bean builders: the raw bytes go to the byte-array control overload with
     * gwId and LAN_DOWNLOAD_OTA_PACKAGE, no version is attached, and the analysis record is
     * written only when the plugin exists.
     */
    public static void sendOtaPackage(String gwId, byte[] Package, IResultCallback callback) {

        if (hardwarePlugin != null) {
            hardwarePlugin.getHardwareInstance().control(gwId,
                    FrameTypeEnum.LAN_DOWNLOAD_OTA_PACKAGE.type,
                    Package, new ResultCallbackWrapper(callback));
            StringBuffer buffer = new StringBuffer()
                    .append("devId:").append(gwId).append("\t")
                    .append("data:").append(Package.toString());
            LanAnalysisManager.instance.logEvent("send_command",
                    FrameTypeEnum.LAN_DOWNLOAD_OTA_PACKAGE.type,
                    buffer.toString());
        }
    }

    /**
     * Uses the caller's frameVersion instead of a manager lookup, so it works for a gateway the
     * fitment manager does not hold.
     */
    public static void enableWifi(String gwId, int timeout, String frameVersion, IResultCallback callback) {
        L.i("LanHuohuo", "enableWifi");
        EnableWifiBean enableWifiBean = new EnableWifiBean();
        enableWifiBean.setType(0);
        // Narrowing to short wraps values outside its range: a timeout of 40000 becomes -25536,
        // while 300 stays 300.
        enableWifiBean.setTime((short) timeout);
        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .g(enableWifiBean)
                .h(gwId)
                .i(FrameTypeEnum.ENABLE_WIFI.type)
                .j("YOUR_LOCAL_KEY")
                .k(frameVersion);
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Uses the same field layout as the record in sendControl but reads the normal-control bean's
     * own accessors, because it is a different bean class.
     */
    private static void logSendCommand(ThingLocalNormalControlBean normalControlBean) {
        StringBuffer buffer = new StringBuffer()
                .append("lpv:").append(normalControlBean.e()).append("\t")
                .append("devId:").append(normalControlBean.b()).append("\t")
                .append("localkey:").append("***").append("\t")
                .append("protocol:").append(normalControlBean.f()).append("\t")
                .append("data:").append(JSON.toJSONString(normalControlBean.a()));

        LanAnalysisManager.instance
                .logEvent("send_command", normalControlBean.c(), buffer.toString());
    }

    /**
     * Sends {"sceneId": sceneId} under SCENE_EXECUTE_NEW; the bean is built and passed in a single
     * expression.
     */
    public static void sendScene(String gwId, String sceneId, IResultCallback callback) {

        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        JSONObject data = new JSONObject();
        data.put("sceneId", sceneId);
        sendNormalControl(new ThingLocalNormalControlBean()
                .g(data).h(gwId).k(gwVersion).i(FrameTypeEnum.SCENE_EXECUTE_NEW.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Delegates to the hardware instance's lanGwUpdate with the pro string; no frame bean is built
     * and no send_command record is written.
     */
    public static void upgradeGateway(String gwId, String pro, IResultCallback callback) {
        if (hardwarePlugin != null) {
            hardwarePlugin.getHardwareInstance().lanGwUpdate(gwId, pro, new ResultCallbackWrapper(callback));
        }
    }

    /**
     * A non-empty gwVersion from the caller is used as is; only a null or empty one triggers the
     * manager lookup, which can still leave it null. No body object is built for this frame.
     */
    public static void exportAppConfig(String gwId, String gwVersion, IResultCallback callback) {
        if (TextUtils.isEmpty(gwVersion)) {
            FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                    getFDeviceBeanByRealDevId(gwId);
            gwVersion = null;
            if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
                gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
            }
        }

        sendNormalControl(new ThingLocalNormalControlBean()
                .h(gwId).
                k(gwVersion).i(FrameTypeEnum.LAN_EXPORT_APP_CONFIG.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * 获取gw信道
     */
    public static void getGwChannel(String gwId, IResultCallback callback) {
        // The LAN_GET_GW_CHANNEL frame gets no body, only id and version; setGwChannel is the
        // counterpart that sends a value.
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }
        sendNormalControl(new ThingLocalNormalControlBean()
                .h(gwId).k(gwVersion)
                .i(FrameTypeEnum.LAN_GET_GW_CHANNEL.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Puts file name, size and file data into a LuaProtocolBean typed LUA_DEV_FILE_DOWNLOAD, wraps
     * it in LuaProtocolData, and sends it under LAN_GW_UPGRADE_STATUS; an empty gwId fails at once
     * with empty code and message.
     */
    public static void downloadLuaFile(String gwId, String fileName, long fileSize, String luaFileData, IResultCallback callback) {
        if (TextUtils.isEmpty(gwId)) {
            callback.onError("", "");
            return;
        }

        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        LuaProtocolBean luaProtocolBean = new LuaProtocolBean();
        luaProtocolBean.setReqType(LuaProtocolBean.LUA_DEV_FILE_DOWNLOAD);
        luaProtocolBean.setFileName(fileName);
        luaProtocolBean.setFileSize(fileSize);
        luaProtocolBean.setLuaFileData(luaFileData);
        LuaProtocolData luaProtocolData = new LuaProtocolData(luaProtocolBean);

        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .g(luaProtocolData)
                .h(gwId).k(gwVersion)
                .i(FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Same envelope as downloadLuaFile, but the request type is LUA_TRD_PID_TABLE and the only
     * payload is the pid table list.
     */
    public static void sendPidTable(String gwId, List<LuaPidMapBean> pidTable, IResultCallback callback) {
        if (TextUtils.isEmpty(gwId)) {
            callback.onError("", "");
            return;
        }

        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        LuaProtocolBean luaProtocolBean = new LuaProtocolBean();
        luaProtocolBean.setReqType(LuaProtocolBean.LUA_TRD_PID_TABLE);
        luaProtocolBean.setPidTable(pidTable);
        LuaProtocolData luaProtocolData = new LuaProtocolData(luaProtocolBean);

        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .g(luaProtocolData)
                .h(gwId).k(gwVersion)
                .i(FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Targets a device rather than a gateway: it resolves a DeviceBean by devId, takes the version
     * from that device's HgwBean, and sends through sendLocalControl and the control path instead
     * of normalControl.
     */
    public static void sendDpControl(String devId, JSONObject command,
                                         SandO sandO, FrameTypeEnum frameType, IResultCallback callback) {
        DeviceBean devBean = NoneNetManagerFactory.getFitmentManager()
                .getDeviceBeanByRealDevId(devId);
        // Both failed lookups report 11005 to the raw callback, with the messages device is not
        // exist and device is not local online, and send nothing.
        if (devBean == null) {
            if (callback != null) {
                callback.onError("11005", "device is not exist");
            }
            return;
        }

        HgwBean hgwBean = devBean.getHgwBean();
        if (hgwBean == null) {
            if (callback != null) {
                callback.onError("11005", "device is not local online");
            }
            return;
        }

        // The callback is wrapped here and again in sendControl; on 11005 the inner wrapper puts
        // in the localized text, then the outer one sees 11005 again and puts in the same text.
        sendLocalControl(devId, command, hgwBean.getVersion(),
                sandO, frameType, new ResultCallbackWrapper(callback));
    }

    /**
     * isCloud selects the frame type: true sends LAN_PUBLISH_CLOUD_CONFIG and false sends
     * LAN_PUBLISH_APP_CONFIG, with the parsed command as the body either way.
     */
    public static void publishConfig(String gwId, String command, boolean isCloud,
                                     IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        sendNormalControl(new ThingLocalNormalControlBean()
                .g(JSON.parseObject(command))
                .h(gwId).k(gwVersion)
                .i(isCloud ? FrameTypeEnum.LAN_PUBLISH_CLOUD_CONFIG.type : FrameTypeEnum.LAN_PUBLISH_APP_CONFIG.type)
                .j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Sends the parsed command under LAN_PUBLISH_SCENE_PANEL; a command that is not JSON object
     * text throws from parseObject before sending.
     */
    public static void publishScenePanel(String gwId, String command, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        sendNormalControl(new ThingLocalNormalControlBean()
                .g(JSON.parseObject(command)).h(gwId).k(gwVersion)
                .i(FrameTypeEnum.LAN_PUBLISH_SCENE_PANEL.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Sends a DP JSON of the gateway's devices as a control frame.
     */
    public static void requestDeviceDps(String gwId, String dpJson, IResultCallback callback) {
        // The frame type is CONTROL_NEW, and dpJson is parsed with parseObject, so it must be JSON
        // object text.
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        sendNormalControl(new ThingLocalNormalControlBean()
                .g(JSON.parseObject(dpJson)).h(gwId).k(gwVersion)
                .i(FrameTypeEnum.CONTROL_NEW.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Body is {"cid": cid} under DP_QUERY_NEW, the same body shape removeSubDevice uses, addressed
     * to the gateway id.
     */
    public static void queryDp(String gwId, String cid, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        JSONObject data = new JSONObject();
        data.put("cid", cid);
        sendNormalControl(new ThingLocalNormalControlBean()
                .g(data)
                .h(gwId).k(gwVersion)
                .i(FrameTypeEnum.DP_QUERY_NEW.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * The request carries only the LUA_GET_ABILITY type, with no file or table fields; an empty
     * gwId fails at once.
     */
    public static void requestEngineLuaAbility(String gwId, IResultCallback callback) {
        if (TextUtils.isEmpty(gwId)) {
            callback.onError("", "");
            return;
        }

        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        LuaProtocolBean luaProtocolBean = new LuaProtocolBean();
        luaProtocolBean.setReqType(LuaProtocolBean.LUA_GET_ABILITY);
        LuaProtocolData protocolData = new LuaProtocolData(luaProtocolBean);
        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .g(protocolData)
                .h(gwId).k(gwVersion)
                .i(FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * No body is built; the LAN_REQUEST_GW_LOG frame carries only the gateway id and version.
     */
    public static void requestGatewayLog(String gwId, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        sendNormalControl(new ThingLocalNormalControlBean()
                .h(gwId).k(gwVersion)
                .i(FrameTypeEnum.LAN_REQUEST_GW_LOG.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Unlike sendLanJoin, the eng_lan_cluster_get_state request gets no nested data bean; only the
     * request type is set.
     */
    public static void getClusterState(String gwId, IResultCallback callback) {
        if (TextUtils.isEmpty(gwId)) {
            callback.onError("", "");
            return;
        }

        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        MasterGwProtocolBean masterGwProtocolBean = new MasterGwProtocolBean();
        masterGwProtocolBean.setReqType("eng_lan_cluster_get_state");

        ThingLocalNormalControlBean normalControlBean = new ThingLocalNormalControlBean();
        normalControlBean
                .g(masterGwProtocolBean)
                .h(gwId).k(gwVersion)
                .i(FrameTypeEnumExt.MULTIPLE_GW_SELECTION_PROTOCOL.getType())
                .j("YOUR_LOCAL_KEY");
        sendNormalControl(normalControlBean, callback);
    }

    /**
     * Sends an OTAInfoBean under LAN_REQUEST_DEV_UPDATE, the same body type the two version-check
     * methods send.
     */
    public static void requestFirmwareOta(String gwId, OTAInfoBean otaInfoBean, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        sendNormalControl(new ThingLocalNormalControlBean()
                .g(otaInfoBean).h(gwId).k(gwVersion)
                .i(FrameTypeEnum.LAN_REQUEST_DEV_UPDATE.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * No body is built; LAN_SUB_DEV_REQUEST is sent with only id and version, and
     * requestSubDevOnlineStatus below follows the same pattern.
     */
    public static void requestSubDevList(String gwId, IResultCallback callback) {
        L.e("LanHuohuo", "requestSubDevList " + gwId);
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }
        sendNormalControl(new ThingLocalNormalControlBean()
                .h(gwId).i(FrameTypeEnum.LAN_SUB_DEV_REQUEST.type)
                .k(gwVersion)
                .j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Same pattern as requestSubDevList, using the LAN_SUB_DEV_STAUS_REQUEST frame type.
     */
    public static void requestSubDevOnlineStatus(String gwId, IResultCallback callback) {
        L.e("LanHuohuo", "requestSubDevOnlineStatus " + gwId);
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        sendNormalControl(new ThingLocalNormalControlBean()
                .h(gwId).k(gwVersion).i(FrameTypeEnum.LAN_SUB_DEV_STAUS_REQUEST.type)
                .j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * frameType and sandO must be non-null, because frameType.type and sandO's accessors are read
     * while the bean is filled, before sendControl is reached.
     */
    private static void sendLocalControl(String devId, JSONObject command,
                                         String frameVersion, SandO sandO, FrameTypeEnum frameType, IResultCallback callback) {

        ThingLocalControlBean thingLocalControlBean = new ThingLocalControlBean();
        thingLocalControlBean
                .j(command)
                .k(devId)
                .l(frameType.type)
                .m("YOUR_LOCAL_KEY")
                .n(frameVersion)
                .o(sandO.b())
                .q(sandO.c());

        sendControl(thingLocalControlBean, callback);
    }

    /**
     * Body is a four-key object; for example, action 1, gid g1, sid s1 and cids [c1, c2] give
     * action 1, cids as the JSON array [c1, c2], sid s1 and gid g1, sent under LAN_SCENE.
     */
    public static void sendSceneAction(String gwId, int action, String gid, String sid, List<String> cids, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        JSONObject data = new JSONObject();
        data.put("action", action);
        data.put("cids", cids);
        data.put("sid", sid);
        data.put("gid", gid);
        sendNormalControl(new ThingLocalNormalControlBean()
                .g(data).h(gwId).k(gwVersion).i(FrameTypeEnum.LAN_SCENE.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Body is {"channel": channel}; for example, channel 15 gives {"channel":15} under
     * LAN_SET_GW_CHANNEL.
     */
    public static void setGwChannel(String gwId, int channel, IResultCallback callback) {
        FDeviceBean gwDevBean = NoneNetManagerFactory.getFitmentManager().
                getFDeviceBeanByRealDevId(gwId);
        String gwVersion = null;
        if (gwDevBean != null && gwDevBean.getLocalBean() != null && gwDevBean.getLocalBean().getHgwBean() != null) {
            gwVersion = gwDevBean.getLocalBean().getHgwBean().getVersion();
        }

        JSONObject data = new JSONObject();
        data.put("channel", channel);
        sendNormalControl(new ThingLocalNormalControlBean()
                .g(data).h(gwId).k(gwVersion).i(FrameTypeEnum.LAN_SET_GW_CHANNEL.type).j("YOUR_LOCAL_KEY"), callback);
    }

    /**
     * Every transport call in this class uses one of these, so a null caller callback is tolerated
     * on both success and error.
     */
    public static class ResultCallbackWrapper implements IResultCallback {

        /**
         * Can be null; each forwarding method checks it before use.
         */
        private IResultCallback callback;

        ResultCallbackWrapper(IResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // "11005" is replaced by a localized message
            if (TextUtils.equals(errorCode, "11005")) {
                // With a null callback the 11005 branch does not return and falls through to the
                // general check below, which also does nothing.
                if (callback != null) {
                    // Needs FitmentUtils.getContext() to return a non-null context, because the
                    // resource is looked up on every 11005 error.
                    callback.onError(errorCode, FitmentUtils.getContext().getString(R.string.s));
                    return;
                }
            }
            if (callback != null) {
                callback.onError(errorCode, errorMessage);
            }
        }

        @Override
        public void onSuccess() {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
