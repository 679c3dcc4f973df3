// Stand-in for the device SDK's activator managers: tokens come from the cloud stand-in; gateway search finds the data file's on-line gateways;
// BLE / multi-mode / beacon pairing activates the data file's "bleNearby" devices, a gateway's sub-device pairing its "subPairing" devices,
// a Lightning search its "lightningNearby" devices.
package com.calverex.standin;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.api.IGwSearchListener;
import com.calverex.smart.home.sdk.api.IThingGwSearcher;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.android.ble.api.ActivateBLEDeviceListener;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.api.WiFiInfo;
import com.calverex.smart.android.ble.bean.BatchBeaconActivatorBean;
import com.calverex.smart.home.sdk.api.IThingLightningActivator;
import com.calverex.smart.home.sdk.bean.LightningSearchBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IBleActivatorListener;
import com.calverex.smart.sdk.api.IExtMultiModeActivatorListener;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.BleActivatorBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;
import com.calverex.smart.sdk.bean.MultiModeQueryBuilder;
import com.calverex.smart.sdk.bean.ResumeActivatorBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class Activators {
    private static final Activators INSTANCE = new Activators();
    private final Business business = new Business();

    public static Activators get() {
        return INSTANCE;
    }

    /** Asks the cloud for a pairing token of a home (or device group). */
    public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
        ApiParams params = new ApiParams("thing.m.device.token.create", "1.0");
        params.putPostData("homeId", homeId);
        params.setGid(homeId);
        business.asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    /** A token for a product that may replace another (ext: the request's extra JSON). */
    public void getActivatorToken(long homeId, String pid, String ext, IThingActivatorGetToken callback) {
        ApiParams params = new ApiParams("thing.m.device.token.create", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("pid", pid);
        params.putPostData("ext", ext);
        params.setGid(homeId);
        business.asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    /** A token for a product (no replacement). */
    public void getActivatorToken(long homeId, String pid, IThingActivatorGetToken callback) {
        getActivatorToken(homeId, pid, null, callback);
    }

    /** Whether a product may be activated in place of another (replace-pid). */
    public void checkPidRelation(String originProductId, String replaceProductId, com.calverex.smart.sdk.api.IThingDataCallback<Boolean> callback) {
        ApiParams params = new ApiParams("thing.m.product.pid.relation.check", "1.0");
        params.putPostData("originProductId", originProductId);
        params.putPostData("replaceProductId", replaceProductId);
        business.asyncRequestBoolean(params, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess(Boolean.TRUE.equals(bizResult));
            }
        });
    }

    /** The security settings devices are activated with, as the cloud's JSON text. */
    public void getDeviceSecurityConfigs(com.calverex.smart.sdk.api.IThingDataCallback<String> callback) {
        ApiParams params = new ApiParams("thing.m.device.security.config.get", "1.0");
        business.asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    /** The device that pairs as the "bleNearby" entry of this uuid, or null when none is near. */
    static DeviceBean nearbyDevice(String uuid) {
        JSONObject nearby = CloudServer.get().section("bleNearby");
        for (String id : nearby.keySet()) {
            JSONObject item = nearby.getJSONObject(id);
            if (uuid != null && uuid.equals(item.getString("uuid"))) {
                DeviceBean bean = new DeviceBean();
                bean.setDevId(item.getString("devId") != null ? item.getString("devId") : id);
                bean.setName(item.getString("name"));
                bean.setUuid(uuid);
                bean.setMac(item.getString("mac"));
                bean.setProductId(item.getString("productId"));
                bean.setIsOnline(true);
                return bean;
            }
        }
        return null;
    }

    public BleActivator newBleActivator() {
        return new BleActivator();
    }

    public MultiModeActivator newMultiModeActivator() {
        return new MultiModeActivator();
    }

    /** Pairs Bluetooth (single and beacon) devices that are near. */
    public static final class BleActivator {
        private static final Set<String> stopped = new HashSet<>();

        /**
         * Only the bean's uuid is read here, and no scan, connection or token exchange takes
         * place. The answer arrives on a posted task with no timeout, whereas the SDK's activator
         * pairs the device over Bluetooth.
         */
        public void startActivator(BleActivatorBean bean, IBleActivatorListener listener) {
            stopped.remove(bean.getUuid());
            DeviceBean device = nearbyDevice(bean.getUuid());
            Main.post(() -> {
                if (stopped.contains(bean.getUuid())) {
                    return;
                }
                if (device == null) {
                    listener.onFailure(1, "no device " + bean.getUuid() + " near", null);
                } else {
                    listener.onSuccess(device);
                }
            });
        }

        public void startBeaconActivator(BatchBeaconActivatorBean bean, ActivateBLEDeviceListener listener) {
            List<ScanDeviceBean> devices = bean.getScanDeviceList() == null ? new ArrayList<>() : bean.getScanDeviceList();
            Main.post(() -> {
                for (ScanDeviceBean scan : devices) {
                    if (stopped.contains(scan.getUuid())) {
                        continue;
                    }
                    DeviceBean device = nearbyDevice(scan.getUuid());
                    if (device == null) {
                        listener.onActivateFail(scan.getUuid(), "1", "no device near");
                    } else {
                        listener.onActivateSuccess(scan.getUuid(), device);
                    }
                }
                listener.onFinish();
            });
        }

        public void stopActivator(String uuid) {
            stopped.add(uuid);
        }
    }

    /** Pairs multi-mode (Bluetooth + Wi-Fi) devices that are near onto the given Wi-Fi. */
    public static final class MultiModeActivator {
        private static final Set<String> stopped = new HashSet<>();

        /**
         * Only the uuid is read. The Wi-Fi settings the bean carries never reach a device, so
         * pairing succeeds for any network, whereas the SDK's activator hands them to the device
         * over Bluetooth.
         */
        public void startActivator(MultiModeActivatorBean bean, IExtMultiModeActivatorListener listener) {
            stopped.remove(bean.getUuid());
            DeviceBean device = nearbyDevice(bean.getUuid());
            Main.post(() -> {
                if (stopped.contains(bean.getUuid())) {
                    return;
                }
                if (device == null) {
                    listener.onFailure(1, "no device " + bean.getUuid() + " near", null);
                } else {
                    listener.onSuccess(device);
                }
            });
        }

        /**
         * Resume type, ssid and password are ignored, and nothing is resumed. The answer only says
         * whether the uuid appears in bleNearby, and no pairing result follows.
         */
        public boolean resumeActivator(ResumeActivatorBean bean) {
            return nearbyDevice(bean.getUuid()) != null;
        }

        public void stopActivator(String uuid) {
            stopped.add(uuid);
        }

        /** The Wi-Fi networks the device sees: the data file's "network" ssid. */
        public void queryDeviceConfigState(MultiModeQueryBuilder builder, IThingResultCallback<List<WiFiInfo>> callback) {
            List<WiFiInfo> list = new ArrayList<>();
            String ssid = CloudServer.get().section("network").getString("ssid");
            if (ssid != null) {
                WiFiInfo info = new WiFiInfo();
                info.setSsid(ssid);
                // The signal strength is always -50 in this stub, not a measured value.
                info.setRssi(-50);
                list.add(info);
            }
            Main.post(() -> callback.onSuccess(list));
        }
    }

    /** Sub-devices of a gateway that join while it listens ("subPairing": devId: gwId, name, productId, uuid). */
    public IThingActivator newGwSubDevActivator(String gwId, long timeoutSeconds, IThingSmartActivatorListener listener) {
        return new IThingActivator() {
            private boolean running;

            @Override
            public void start() {
                running = true;
                JSONObject pairing = CloudServer.get().section("subPairing");
                for (String devId : pairing.keySet()) {
                    JSONObject item = pairing.getJSONObject(devId);
                    if (gwId == null || !gwId.equals(item.getString("gwId"))) {
                        continue;
                    }
                    DeviceBean bean = new DeviceBean();
                    bean.setDevId(devId);
                    bean.setName(item.getString("name"));
                    bean.setProductId(item.getString("productId"));
                    bean.setUuid(item.getString("uuid"));
                    bean.setParentId(gwId);
                    bean.setIsOnline(true);
                    Main.post(() -> {
                        if (running) {
                            listener.onActiveSuccess(bean);
                        }
                    });
                }
            }

            @Override
            public void stop() {
                running = false;
            }

            @Override
            public void onDestroy() {
                running = false;
            }
        };
    }

    /** Lightning search: the "lightningNearby" devices (uuid: pid, mac, gwId) of the given gateways. */
    public IThingLightningActivator newLightningActivator() {
        return new IThingLightningActivator() {
            private boolean running;

            @Override
            public void startSearch(List<String> devIds, long timeout, long searchTime, Consumer<LightningSearchBean> listener) {
                running = true;
                JSONObject nearby = CloudServer.get().section("lightningNearby");
                for (String uuid : nearby.keySet()) {
                    JSONObject item = nearby.getJSONObject(uuid);
                    if (devIds != null && !devIds.contains(item.getString("gwId"))) {
                        continue;
                    }
                    LightningSearchBean bean = new LightningSearchBean();
                    bean.setUuid(uuid);
                    bean.setPid(item.getString("pid"));
                    bean.setMac(item.getString("mac"));
                    Main.post(() -> {
                        if (running) {
                            listener.accept(bean);
                        }
                    });
                }
            }

            @Override
            public void stopSearch() {
                running = false;
            }
        };
    }

    public GwActivator newThingGwActivator() {
        return new GwActivator();
    }

    /** The gateway activator: its searcher hears the gateways on the LAN. */
    public static final class GwActivator {
        public IThingGwSearcher newSearcher() {
            return new IThingGwSearcher() {
                private IGwSearchListener listener;

                @Override
                public void registerGwSearchListener(IGwSearchListener searchListener) {
                    listener = searchListener;
                    JSONObject gateways = CloudServer.get().section("gateways");
                    for (String gwId : gateways.keySet()) {
                        JSONObject gateway = gateways.getJSONObject(gwId);
                        if (!gateway.getBooleanValue("online")) {
                            continue;
                        }
                        HgwBean bean = new HgwBean();
                        bean.setGwId(gwId);
                        bean.setProductKey(gateway.getString("productKey"));
                        bean.setVersion(gateway.getString("version"));
                        bean.setIp(gateway.getString("ip"));
                        bean.setOnline(true);
                        Main.post(() -> {
                            if (listener != null) {
                                listener.onDevFind(bean);
                            }
                        });
                    }
                }

                @Override
                public void unRegisterGwSearchListener() {
                    listener = null;
                }
            };
        }
    }
}
