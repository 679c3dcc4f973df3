/*
 * Mutable configuration bean that groups data-point lists, a version string, gateway configs, a
 * scene config, per-device data-point maps, a gateway map and product configs. Each accessor
 * returns or stores the reference itself, so a caller that changes a returned list or map changes
 * this bean too.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.util.List;
import java.util.Map;

public class AppConfigBean {
    private List<SimonSceneDpInfo> sendDeviceDps;
    private String version;
    /**
     * GatewayConfigBean entries, each of which can carry its own sub-device configs.
     */
    private List<GatewayConfigBean> gateways;
    private SceneConfigBean scenes;
    /**
     * Nested map: each outer key leads to an inner String-to-String map. No key format is enforced
     * here.
     */
    private Map<String, Map<String, String>> deviceDP;
    /**
     * Maps each key to a list of DeviceDpInfoBean entries, each holding a dp code, id, type, value
     * and valid marker.
     */
    private Map<String, List<DeviceDpInfoBean>> deviceDPValue;
    private Map<String, String> gatewayMap;
    private List<ProductConfigBean> products;

    public Map<String, Map<String, String>> getDeviceDP() {
        return deviceDP;
    }

    public Map<String, List<DeviceDpInfoBean>> getDeviceDPValue() {
        return deviceDPValue;
    }

    public Map<String, String> getGatewayMap() {
        return gatewayMap;
    }

    public List<GatewayConfigBean> getGateways() {
        return gateways;
    }

    public List<ProductConfigBean> getProducts() {
        return products;
    }

    public SceneConfigBean getScenes() {
        return scenes;
    }

    public List<SimonSceneDpInfo> getSendDeviceDps() {
        return sendDeviceDps;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceDP(Map<String, Map<String, String>> deviceDP) {
        this.deviceDP = deviceDP;
    }

    public void setDeviceDPValue(Map<String, List<DeviceDpInfoBean>> deviceDPValue) {
        this.deviceDPValue = deviceDPValue;
    }

    public void setGatewayMap(Map<String, String> gatewayMap) {
        this.gatewayMap = gatewayMap;
    }

    public void setGateways(List<GatewayConfigBean> gateways) {
        this.gateways = gateways;
    }

    public void setProducts(List<ProductConfigBean> products) {
        this.products = products;
    }

    public void setScenes(SceneConfigBean scenes) {
        this.scenes = scenes;
    }

    public void setSendDeviceDps(List<SimonSceneDpInfo> sendDeviceDps) {
        this.sendDeviceDps = sendDeviceDps;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Concatenates all eight fields, and a null field prints as "null". Nested lists use each
     * element's own toString, so gateway entries print without their subDevices.
     */
    @Override
    public String toString() {
        return "AppConfigBean{" +
                "sendDeviceDps=" + sendDeviceDps +
                ", version='" + version + '\'' +
                ", gateways=" + gateways +
                ", scenes=" + scenes +
                ", deviceDP=" + deviceDP +
                ", deviceDPValue=" + deviceDPValue +
                ", gatewayMap=" + gatewayMap +
                ", products=" + products +
                '}';
    }
}
