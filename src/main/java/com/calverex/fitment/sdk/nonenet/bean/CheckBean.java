/*
 * Data holder for one check record. It stores ids, version and timestamp, the scene configuration,
 * the gateways with their sub-devices and two per-device data-point maps. All members are
 * unvalidated getter and setter pairs that store and return references, so nested maps and lists
 * are shared with whoever set them. toString prints every field and relies on the nested beans'
 * own toString for gateways, scenes and dp values.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import com.calverex.fitment.sdk.api.model.bean.DeviceDpInfoBean;
import com.calverex.fitment.sdk.api.model.bean.SceneConfigBean;

import java.util.List;
import java.util.Map;

public class CheckBean {

    /**
     * Primitive long, so an unset timestamp reads as 0, while the String and object fields read as
     * null.
     */
    private long timestamp;
    private String version;
    private String recordId;
    private String hid;
    private String configId;
    private SceneConfigBean scenes;
    private String constructionId;
    /**
     * Two-level map from a string key to an inner string-to-string map; deviceDP.get(a).get(b)
     * yields one string value, or throws if the outer key is missing, because get(a) then returns
     * null.
     */
    private Map<String, Map<String, String>> deviceDP;
    /**
     * Each entry is a GwDeviceCheckBean, meaning a DeviceCheckBean that also carries its own
     * subDevices list.
     */
    private List<GwDeviceCheckBean> gateways;
    /**
     * Unlike deviceDP, each key here maps to a list of DeviceDpInfoBean objects instead of a flat
     * string map.
     */
    private Map<String, List<DeviceDpInfoBean>> deviceDPValue;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, Map<String, String>> getDeviceDP() {
        return deviceDP;
    }

    public void setDeviceDP(Map<String, Map<String, String>> deviceDP) {
        this.deviceDP = deviceDP;
    }

    public Map<String, List<DeviceDpInfoBean>> getDeviceDPValue() {
        return deviceDPValue;
    }

    public void setDeviceDPValue(Map<String, List<DeviceDpInfoBean>> deviceDPValue) {
        this.deviceDPValue = deviceDPValue;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public SceneConfigBean getScenes() {
        return scenes;
    }

    public void setScenes(SceneConfigBean scenes) {
        this.scenes = scenes;
    }

    public String getConstructionId() {
        return constructionId;
    }

    public void setConstructionId(String constructionId) {
        this.constructionId = constructionId;
    }

    public List<GwDeviceCheckBean> getGateways() {
        return gateways;
    }

    public void setGateways(List<GwDeviceCheckBean> gateways) {
        this.gateways = gateways;
    }

    @Override
    public String toString() {
        return "CheckBean{" +
                "timestamp=" + timestamp +
                ", version='" + version + '\'' +
                ", recordId='" + recordId + '\'' +
                ", hid='" + hid + '\'' +
                ", configId='" + configId + '\'' +
                ", gateways=" + gateways +
                ", scenes=" + scenes +
                ", constructionId='" + constructionId + '\'' +
                ", deviceDP=" + deviceDP +
                ", deviceDPValue=" + deviceDPValue +
                '}';
    }
}
