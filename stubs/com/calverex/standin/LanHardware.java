// Stand-in for the gateways on the LAN: online state, frame answers, install-code joins and unprompted frames come from the data file's "gateways" and "gatewayFrames"; sent frames are recorded.
package com.calverex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.config.bean.EnableWifiBean;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.hardware.IDevResponseWithoutDpDataListener;
import com.calverex.smart.interior.hardware.ILocalDpMessageRespListener;
import com.calverex.smart.interior.hardware.ILocalOnlineStatusListener;
import com.calverex.smart.interior.hardware.IParsePkgFrameListener;
import com.calverex.smart.interior.hardware.IThingHardware;
import com.calverex.smart.interior.hardware.ThingLocalControlBean;
import com.calverex.smart.interior.hardware.ThingLocalNormalControlBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * "gateways": gwId to {"productKey", "version", "ip", "online", "answers": {FRAME_NAME (or the number of a type the enum lacks): {"success", "data"}}};
 * an answer with a "type" (FRAME_NAME) comes back as that frame (a sub-device that joins on ENABLE_WIFI, say);
 * "subDevices": [{"cid", "pid", "mac", "installCode"}], the devices that join the gateway by their install code.
 * "gatewayFrames": [{"gwId", "type": FRAME_NAME, "success", "data"}], sent when {@link #sendGatewayFrames()} runs.
 */
public final class LanHardware implements IThingHardware {
    public static final String NOT_LOCAL_ONLINE = "11005";
    /** The gateway request frame (a "reqType" in its data: install codes, Lua files and abilities). */
    private static final int GW_REQUEST = 33;
    /** How long a device takes to join a gateway's open window. */
    private static final long JOIN_MS = 1000;
    private static final LanHardware INSTANCE = new LanHardware();

    private final Map<String, HgwBean> hgwBeans = new ConcurrentHashMap<>();
    private final List<IParsePkgFrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private IDevResponseWithoutDpDataListener responseListener;
    private ILocalOnlineStatusListener onlineListener;
    private ILocalDpMessageRespListener dpListener;

    public static LanHardware get() {
        return INSTANCE;
    }

    private static JSONObject gateway(String gwId) {
        return gwId == null ? null : CloudServer.get().section("gateways").getJSONObject(gwId);
    }

    private static boolean online(String gwId) {
        JSONObject gateway = gateway(gwId);
        return gateway != null && gateway.getBooleanValue("online");
    }

    private static HgwBean bean(String gwId, JSONObject gateway) {
        HgwBean bean = new HgwBean();
        bean.setGwId(gwId);
        bean.setProductKey(gateway.getString("productKey"));
        bean.setVersion(gateway.getString("version"));
        bean.setIp(gateway.getString("ip"));
        bean.setOnline(gateway.getBooleanValue("online"));
        return bean;
    }

    private void record(String kind, String gwId, int type, Object data, boolean answered) {
        Map<String, Object> sent = new HashMap<>();
        sent.put("gwId", gwId);
        sent.put("type", FrameTypeEnum.to(type).name());
        sent.put("data", data);
        CloudServer.get().record(kind, "lan", sent, answered);
    }

    private static void answer(IResultCallback callback, boolean online, String gwId) {
        Main.post(() -> {
            if (callback == null) {
                return;
            }
            if (online) {
                callback.onSuccess();
            } else {
                callback.onError(NOT_LOCAL_ONLINE, "device is not local online: " + gwId);
            }
        });
    }

    /** The gateway's answer to a frame type, when the data file gives one. */
    private void respond(String gwId, int type) {
        JSONObject gateway = gateway(gwId);
        JSONObject answers = gateway == null ? null : gateway.getJSONObject("answers");
        FrameTypeEnum named = FrameTypeEnum.to(type);
        JSONObject answer = answers == null ? null : answers.getJSONObject(named == FrameTypeEnum.DEFAULT && type != 0 ? String.valueOf(type) : named.name());
        if (answer != null) {
            deliver(gwId, answer.containsKey("type") ? FrameTypeEnum.valueOf(answer.getString("type")).type : type, answer);
        }
    }

    private void deliver(String gwId, int type, JSONObject frame) {
        IDevResponseWithoutDpDataListener listener = responseListener;
        if (listener == null) {
            return;
        }
        boolean success = !frame.containsKey("success") || frame.getBooleanValue("success");
        Object data = frame.get("data");
        byte[] bytes = data == null ? null : (data instanceof String ? (String) data : JSON.toJSONString(data)).getBytes(StandardCharsets.UTF_8);
        Main.post(() -> listener.onResponse(gwId, type, success, bytes));
    }

    /**
     * A "scan_code" request: the gateway lets the devices of the install codes it carries join for the request's time (s);
     * each of its data-file "subDevices" named by a code (or mac) joins a moment later, reported as LAN_REPORT_SUB_DEV.
     */
    private void scanInstallCodes(String gwId, JSONObject request) {
        JSONArray known = gateway(gwId).getJSONArray("subDevices");
        if (known == null) {
            return;
        }
        JSONArray products = new JSONArray();
        for (Object code : request.getJSONArray("installCodes")) {
            JSONObject sent = (JSONObject) code;
            for (Object device : known) {
                JSONObject held = (JSONObject) device;
                if (sent.getString("installcode").equalsIgnoreCase(held.getString("installCode")) || sent.getString("mac").equalsIgnoreCase(held.getString("mac"))) {
                    JSONObject product = new JSONObject();
                    product.put("cid", held.getString("cid"));
                    product.put("pid", held.getString("pid"));
                    products.add(product);
                }
            }
        }
        if (!products.isEmpty() && request.getIntValue("time") * 1000L > JOIN_MS) {
            JSONObject report = new JSONObject();
            report.put("data", Collections.singletonMap("products", products));
            Main.postDelayed(() -> deliver(gwId, FrameTypeEnum.LAN_REPORT_SUB_DEV.type, report), JOIN_MS);
        }
    }

    /** Sends the data file's unprompted gateway frames to the app. */
    public void sendGatewayFrames() {
        JSONArray frames = CloudServer.get().list("gatewayFrames");
        for (Object item : frames) {
            JSONObject frame = (JSONObject) item;
            deliver(frame.getString("gwId"), FrameTypeEnum.valueOf(frame.getString("type")).type, frame);
        }
    }

    @Override
    public void control(ThingLocalControlBean bean, IResultCallback callback) {
        String devId = bean.b();
        com.calverex.smart.sdk.bean.DeviceBean device = DeviceHost.get().getDeviceBean(devId);
        String gwId = device != null && device.getParentId() != null ? device.getParentId() : devId;
        boolean online = online(gwId);
        record("lan.dp.control", devId, bean.c(), bean.a(), online);
        answer(callback, online, gwId);
        ILocalDpMessageRespListener listener = dpListener;
        if (online && listener != null) {
            // The published dps come back as the addressed device's report: a sub-device's (cid) through its gateway, else the gateway's own.
            JSONObject command = bean.a() instanceof String ? JSON.parseObject((String) bean.a()) : (JSONObject) JSON.toJSON(bean.a());
            String dps = JSON.toJSONString(command.get("dps"));
            String cid = command.getString("cid");
            long time = System.currentTimeMillis();
            Main.post(() -> {
                if (cid == null) {
                    listener.onLocalDpReceivedSuccess(devId, dps, time);
                } else {
                    listener.onLocalDpSubDeviceReceivedSuccess(devId, cid, FrameTypeEnum.STATUS.type, dps, time);
                }
            });
        }
    }

    @Override
    public void control(String gwId, int type, byte[] data, IResultCallback callback) {
        boolean online = online(gwId);
        record("lan.frame", gwId, type, data == null ? null : data.length + " bytes", online);
        answer(callback, online, gwId);
        if (online) {
            respond(gwId, type);
        }
    }

    @Override
    public void normalControl(ThingLocalNormalControlBean bean, IResultCallback callback) {
        boolean online = online(bean.b());
        record("lan.frame", bean.b(), bean.c(), bean.a(), online);
        answer(callback, online, bean.b());
        // ENABLE_WIFI with time 0 closes the join window: no sub-device joins on it.
        boolean closesJoin = bean.a() instanceof EnableWifiBean && ((EnableWifiBean) bean.a()).getTime() == 0;
        Object sent = bean.c() == GW_REQUEST ? JSON.toJSON(bean.a()) : null;
        JSONObject request = sent instanceof JSONObject ? ((JSONObject) sent).getJSONObject("data") : null;
        if (online && request != null && "scan_code".equals(request.getString("reqType"))) {
            scanInstallCodes(bean.b(), request.getJSONObject("data"));
        } else if (online && !closesJoin) {
            respond(bean.b(), bean.c());
        }
    }

    @Override
    public void lanGwUpdate(String gwId, String pro, IResultCallback callback) {
        boolean online = online(gwId);
        record("lan.gw.update", gwId, FrameTypeEnum.LAN_GW_UPDATE.type, pro, online);
        answer(callback, online, gwId);
        if (online) {
            respond(gwId, FrameTypeEnum.LAN_GW_UPDATE.type);
        }
    }

    @Override
    public void addOnParsePkgFrameChangeListener(IParsePkgFrameListener listener) {
        if (listener != null) {
            frameListeners.add(listener);
        }
    }

    @Override
    public void setDevResponseWithoutDpDataListener(IDevResponseWithoutDpDataListener listener) {
        responseListener = listener;
    }

    /** Setting the listener tells it which gateways of the data file are on line. */
    @Override
    public void setDevLocalOnlineStatusListener(ILocalOnlineStatusListener listener) {
        onlineListener = listener;
        if (listener == null) {
            return;
        }
        JSONObject gateways = CloudServer.get().section("gateways");
        for (String gwId : gateways.keySet()) {
            JSONObject gateway = gateways.getJSONObject(gwId);
            if (gateway.getBooleanValue("online")) {
                HgwBean bean = bean(gwId, gateway);
                hgwBeans.put(gwId, bean);
                Main.post(() -> listener.onDevUpdate(bean, true));
            }
        }
    }

    @Override
    public void setDevDpMessageListener(ILocalDpMessageRespListener listener) {
        dpListener = listener;
    }

    @Override
    public void addHgw(HgwBean bean) {
        if (bean != null && bean.getGwId() != null) {
            hgwBeans.put(bean.getGwId(), bean);
        }
    }

    @Override
    public void putHgwBean(String gwId, HgwBean bean) {
        if (gwId != null && bean != null) {
            hgwBeans.put(gwId, bean);
        }
    }

    @Override
    public HgwBean getDevId(String gwId) {
        HgwBean bean = gwId == null ? null : hgwBeans.get(gwId);
        if (bean == null && online(gwId)) {
            bean = bean(gwId, gateway(gwId));
        }
        return bean;
    }

    @Override
    public void removeHgwFromMonitorService(String gwId) {
        if (gwId != null) {
            hgwBeans.remove(gwId);
        }
    }


    @Override
    public void deleteDev(String devId) {
        removeHgwFromMonitorService(devId);
    }
}
