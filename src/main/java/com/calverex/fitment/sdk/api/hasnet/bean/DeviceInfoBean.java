/*
 * Mutable bean describing one device record: identity (deviceId, uuid, originDeviceId, meshId),
 * category fields, display name and icon, status ints, and a last device id and uuid, with the
 * bind status inherited from DeviceBindBean. Getters and setters are plain field access. The only
 * derived values are the two checks on meshId.
 */
package com.calverex.fitment.sdk.api.hasnet.bean;

public class DeviceInfoBean extends DeviceBindBean{
    private String category;
    /**
     * The int fields constructionStatus, deviceStatus and serviceType read 0 until set.
     */
    private int constructionStatus;
    private String deviceId;
    private String deviceName;
    private int deviceStatus;
    private String icon;
    private String lastDeviceId;
    private String lastUuid;
    /**
     * meshId alone decides isGatway and isZigbeeSubDev, so setting it changes how the record is
     * classified.
     */
    private String meshId;
    private String originDeviceId;
    private String secondCategory;
    private int serviceType;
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

    public int getServiceType() {
        return serviceType;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * True only while meshId is null, so setMeshId(null) makes it true again. It is the exact
     * negation of isZigbeeSubDev, so every instance answers true to exactly one of the two.
     */
    public boolean isGatway() { return meshId == null; }

    /**
     * True for any non-null meshId, e.g. after setMeshId("m1") this returns true and isGatway
     * returns false.
     */
    public boolean isZigbeeSubDev() { return meshId != null; }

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

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
