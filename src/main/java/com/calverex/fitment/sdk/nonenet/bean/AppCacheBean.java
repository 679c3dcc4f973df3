/*
 * Data holder for an app-side cache record. It stores a timestamp, the home, hid and configuration
 * ids, four string-keyed maps of boolean flags and the list of cached devices. Every member is a
 * plain getter and setter with no checks, so nulls pass through. The maps and the list are stored
 * and returned by reference, which lets callers change the cached state directly. toString prints
 * every field, including each device through DeviceCacheBean.toString.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import java.util.List;
import java.util.Map;

public class AppCacheBean {

    /**
     * Primitive long, so an unset timestamp reads as 0; this class fixes no unit for it.
     */
    private long timestamp;
    private String homeId;
    private String hid;
    private String configureId;
    /**
     * All four flag maps start null, so a caller must set a map before calling put on what a
     * getter returns.
     */
    private Map<String, Boolean> sceneIsCheck;
    private Map<String, Boolean> sendScenePanel;
    private Map<String, Boolean> sendCondition;
    private Map<String, Boolean> sceneConditionCheck;
    /**
     * Devices cached under this record; the list starts null until set.
     */
    private List<DeviceCacheBean> devices;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getConfigureId() {
        return configureId;
    }

    public void setConfigureId(String configureId) {
        this.configureId = configureId;
    }

    public List<DeviceCacheBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceCacheBean> devices) {
        // Keeps the caller's list itself rather than a copy, so the caller's later edits show up
        // here.
        this.devices = devices;
    }

    public Map<String, Boolean> getSceneIsCheck() {
        return sceneIsCheck;
    }

    public void setSceneIsCheck(Map<String, Boolean> sceneIsCheck) {
        this.sceneIsCheck = sceneIsCheck;
    }

    public Map<String, Boolean> getSendScenePanel() {
        return sendScenePanel;
    }

    public void setSendScenePanel(Map<String, Boolean> sendScenePanel) {
        this.sendScenePanel = sendScenePanel;
    }

    public Map<String, Boolean> getSendCondition() {
        return sendCondition;
    }

    public void setSendCondition(Map<String, Boolean> sendCondition) {
        this.sendCondition = sendCondition;
    }

    public Map<String, Boolean> getSceneConditionCheck() {
        return sceneConditionCheck;
    }

    public void setSceneConditionCheck(Map<String, Boolean> sceneConditionCheck) {
        this.sceneConditionCheck = sceneConditionCheck;
    }

    @Override
    public String toString() {
        return "AppCacheBean{" +
                "timestamp=" + timestamp +
                ", homeId='" + homeId + '\'' +
                ", hid='" + hid + '\'' +
                ", configureId='" + configureId + '\'' +
                ", devices=" + devices +
                ", sceneIsCheck=" + sceneIsCheck +
                ", sendScenePanel=" + sendScenePanel +
                ", sendCondition=" + sendCondition +
                ", sceneConditionCheck=" + sceneConditionCheck +
                '}';
    }
}
