/*
 * Extends DeviceBindBean with device details such as category, names, icon, status codes, mesh id
 * and current, previous and origin identifiers, each held in its own field behind a plain getter
 * and setter with no checks.
 */
package com.calverex.fitment.free.ui.bean;

import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;

/**
 * Only the fields declared below are handled by the accessors in this class; whatever
 * DeviceBindBean carries stays with that parent type.
 */
public class LimitDeviceInfoBean extends DeviceBindBean {

    private String category;
    /**
     * Both status fields are raw ints that start at 0 and accept any value; no setter checks a
     * range or maps a code to a meaning.
     */
    private int constructionStatus;
    private String deviceId;
    private String deviceName;
    private int deviceStatus;
    private String icon;
    /**
     * lastDeviceId and lastUuid are never filled from deviceId or uuid by this class; setting the
     * current id leaves the previous ones as they were, so a caller that tracks a change must set
     * both.
     */
    private String lastDeviceId;
    private String lastUuid;
    private String meshId;
    /**
     * Stored separately from deviceId; neither is derived from the other.
     */
    private String originDeviceId;
    private String secondCategory;
    private String serviceType;
    private String uuid;

    public String getCategory() {
        return category;
    }

    public int getConstructionStatus() {
        return constructionStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public String getIcon() {
        return icon;
    }

    public String getLastDeviceId() {
        return lastDeviceId;
    }

    public String getLastUuid() {
        return lastUuid;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getOriginDeviceId() {
        return originDeviceId;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConstructionStatus(int constructionStatus) {
        this.constructionStatus = constructionStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastDeviceId(String lastDeviceId) {
        this.lastDeviceId = lastDeviceId;
    }

    public void setLastUuid(String lastUuid) {
        this.lastUuid = lastUuid;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public void setOriginDeviceId(String originDeviceId) {
        this.originDeviceId = originDeviceId;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
