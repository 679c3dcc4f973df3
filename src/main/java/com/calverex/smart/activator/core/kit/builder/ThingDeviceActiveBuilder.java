/*
 * Gathers everything one device activation needs into a single mutable object that the caller
 * fills before passing it on. Only setContext, setListener, setActiveModel, setTimeOut and setGwId
 * return this; the other setters return void, so a chain has to end before any of them is called.
 * Nothing is validated: unset objects and strings stay null, homeId stays 0, timeout starts at 120
 * and the list and both maps start empty.
 */
package com.calverex.smart.activator.core.kit.builder;

import android.content.Context;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.activator.core.kit.bean.ApnInfoActiveBean;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.sdk.bean.ConnectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything one activation needs: the mode, the device (as scanned), the home, the Wi-Fi, the
 * pairing token, the time allowed (seconds) and the listener told how it goes.
 */
public class ThingDeviceActiveBuilder {
    private Context context;
    private IThingDeviceActiveListener listener;
    private ThingDeviceActiveModeEnum activeMode;
    private long homeId;
    private String homeName;
    private String token;
    private String authToken;
    private String ssid;
    private String bssid;
    private String password;
    private String uid;
    private String region;
    private String countryCode;
    /**
     * 120 means seconds, unlike the 120000 ms default of ThingActivatorScanBuilder; passing
     * milliseconds here asks for a wait a thousand times longer.
     */
    private long timeout = 120;
    private String uuid;
    private String mac;
    private String gwId;
    private String productId;
    private String deviceName;
    private String replacePid;
    private String extra;
    private ScanDeviceBean scanDeviceBean;
    private ThingActivatorScanDeviceBean thingActivatorScanDeviceBean;
    /**
     * Starts as an empty list, so getMeshSearchBeans returns null only if setMeshSearchBeans was
     * given null; that setter keeps the caller's list, not a copy.
     */
    private List<ThingActivatorScanDeviceBean> meshSearchBeans = new ArrayList<>();
    private HgwBean hgwBean;
    private ApnInfoActiveBean apnInfo;
    private ConnectResult connectResult;
    private SetupPayload setupPayload;
    /**
     * extendParams and extensions are two separate maps, each starting empty. getExtendParams and
     * getExtendsData both return extendParams, so writes through either reach the same map, while
     * extensions stays apart from it.
     */
    private Map<String, Object> extendParams = new HashMap<>();
    private Map<String, Object> extensions = new HashMap<>();

    public Context getContext() { return context; }

    public ThingDeviceActiveBuilder setContext(Context context) { this.context = context; return this; }

    public IThingDeviceActiveListener getListener() { return listener; }

    public ThingDeviceActiveBuilder setListener(IThingDeviceActiveListener listener) { this.listener = listener; return this; }

    public ThingDeviceActiveModeEnum getActiveMode() { return activeMode; }

    public void setActiveMode(ThingDeviceActiveModeEnum activeMode) { this.activeMode = activeMode; }

    /**
     * Writes activeMode exactly as setActiveMode does, but returns this; setActiveMode returns
     * nothing, so only this form can sit in a chain.
     */
    public ThingDeviceActiveBuilder setActiveModel(ThingDeviceActiveModeEnum activeMode) { this.activeMode = activeMode; return this; }

    public long getHomeId() { return homeId; }

    public void setHomeId(long homeId) { this.homeId = homeId; }

    public String getHomeName() { return homeName; }

    public void setHomeName(String homeName) { this.homeName = homeName; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String getAuthToken() { return authToken; }

    public void setAuthToken(String authToken) { this.authToken = authToken; }

    public String getSsid() { return ssid; }

    public void setSsid(String ssid) { this.ssid = ssid; }

    public String getBssid() { return bssid; }

    public void setBssid(String bssid) { this.bssid = bssid; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String getRegion() { return region; }

    public void setRegion(String region) { this.region = region; }

    public String getCountryCode() { return countryCode; }

    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

    /** Seconds. */
    public long getTimeout() { return timeout; }

    public void setTimeout(long timeout) { this.timeout = timeout; }

    /**
     * Chaining form of setTimeout; both store the same field, in seconds, as getTimeout reads it.
     */
    public ThingDeviceActiveBuilder setTimeOut(long timeout) { this.timeout = timeout; return this; }

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getMac() { return mac; }

    public void setMac(String mac) { this.mac = mac; }

    public String getGwId() { return gwId; }

    /**
     * Of the device-identity setters (uuid, mac, productId, gwId), only this one returns this, so
     * it alone can be chained.
     */
    public ThingDeviceActiveBuilder setGwId(String gwId) { this.gwId = gwId; return this; }

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getDeviceName() { return deviceName; }

    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public String getReplacePid() { return replacePid; }

    public void setReplacePid(String replacePid) { this.replacePid = replacePid; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public ScanDeviceBean getScanDeviceBean() { return scanDeviceBean; }

    public void setScanDeviceBean(ScanDeviceBean scanDeviceBean) { this.scanDeviceBean = scanDeviceBean; }

    public ThingActivatorScanDeviceBean getThingActivatorScanDeviceBean() { return thingActivatorScanDeviceBean; }

    /**
     * Writes the same field as setScanDevice. The scanned device is held apart from
     * scanDeviceBean, uuid, mac and productId; neither setter fills those from it or updates the
     * other.
     */
    public void setThingActivatorScanDeviceBean(ThingActivatorScanDeviceBean bean) { this.thingActivatorScanDeviceBean = bean; }

    /** The device chosen from a scan (same as setThingActivatorScanDeviceBean). */
    public void setScanDevice(ThingActivatorScanDeviceBean bean) { this.thingActivatorScanDeviceBean = bean; }

    public List<ThingActivatorScanDeviceBean> getMeshSearchBeans() { return meshSearchBeans; }

    public void setMeshSearchBeans(List<ThingActivatorScanDeviceBean> meshSearchBeans) { this.meshSearchBeans = meshSearchBeans; }

    public HgwBean getHgwBean() { return hgwBean; }

    public void setHgwBean(HgwBean hgwBean) { this.hgwBean = hgwBean; }

    public ApnInfoActiveBean getApnInfo() { return apnInfo; }

    public void setApnInfo(ApnInfoActiveBean apnInfo) { this.apnInfo = apnInfo; }

    public ConnectResult getConnectResult() { return connectResult; }

    public void setConnectResult(ConnectResult connectResult) { this.connectResult = connectResult; }

    public SetupPayload getSetupPayload() { return setupPayload; }

    public void setSetupPayload(SetupPayload setupPayload) { this.setupPayload = setupPayload; }

    /** Extra parameters handed to the SDK's activator as they are. */
    public Map<String, Object> getExtendParams() { return extendParams; }

    /**
     * A second name for getExtendParams, returning the same map rather than a copy. With no setter
     * for this map, callers add entries to the returned map.
     */
    public Map<String, Object> getExtendsData() { return extendParams; }

    public Map<String, Object> getExtensions() { return extensions; }

    /**
     * Replaces the map outright, dropping the empty default; passing null makes getExtensions
     * return null.
     */
    public void setExtensions(Map<String, Object> extensions) { this.extensions = extensions; }

    @Override
    public String toString() {
        // Logs only mode, homeId, uuid and timeout, leaving out password, tokens and the rest;
        // adding those would write them into any log that prints the builder.
        return "ThingDeviceActiveBuilder{mode=" + activeMode + ", homeId=" + homeId + ", uuid=" + uuid
                + ", timeout=" + timeout + "}";
    }
}
