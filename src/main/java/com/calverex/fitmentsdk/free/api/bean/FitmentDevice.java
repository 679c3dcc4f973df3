/*
 * Describes one device with identity, display, mesh-type flags, online state and a long time
 * value. It is built either through the full constructor or through the empty one followed by
 * setters. Identity rests on devId alone, because equals and hashCode both read only that field.
 * Two objects with the same id but different names or flags therefore count as one in sets and
 * maps.
 */
package com.calverex.fitmentsdk.free.api.bean;

import java.util.Objects;

public class FitmentDevice {
    private int capability;
    private String devId;
    private String iconUrl;
    private boolean isBleMesh;
    private boolean isBleMeshWifi;
    private boolean isBlueMesh;
    private boolean isOnline;
    private boolean isSigMesh;
    private String meshId;
    private String name;
    private String nodeId;
    private String productCategory;
    private long time;

    /**
     * Arguments are positional, and four adjacent booleans arrive as isBleMesh, isBleMeshWifi,
     * isSigMesh, isBlueMesh, an order that differs from the field declarations; swapping two of
     * them still compiles.
     */
    public FitmentDevice(String devId, String meshId, String nodeId, String iconUrl, String name, String productCategory, int capability, boolean isBleMesh, boolean isBleMeshWifi, boolean isSigMesh, boolean isBlueMesh, boolean isOnline, long time) {
        this.devId = devId;
        this.meshId = meshId;
        this.nodeId = nodeId;
        this.iconUrl = iconUrl;
        this.name = name;
        this.productCategory = productCategory;
        this.capability = capability;
        this.isBleMesh = isBleMesh;
        this.isBleMeshWifi = isBleMeshWifi;
        this.isSigMesh = isSigMesh;
        this.isBlueMesh = isBlueMesh;
        this.isOnline = isOnline;
        this.time = time;
    }

    // Devices are equal when their device ids match
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and it lets subclasses compare equal by id.
        if (!(obj instanceof FitmentDevice)) {
            return false;
        }
        // Objects.equals treats two null ids as equal, so any two devices built with the empty
        // constructor are equal.
        return Objects.equals(getDevId(), ((FitmentDevice) obj).getDevId());
    }

    public int getCapability() {
        return this.capability;
    }

    public String getDevId() {
        return this.devId;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getMeshId() {
        return this.meshId;
    }

    public String getName() {
        return this.name;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public String getProductCategory() {
        return this.productCategory;
    }

    public long getTime() {
        return this.time;
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, which gives 31 plus the id's hash: devId "a" gives 31 + 97 =
        // 128, and a null id gives 31. This stays consistent with equals because both use only
        // devId.
        return Objects.hash(new Object[]{getDevId()});
    }

    public boolean isBleMesh() {
        return this.isBleMesh;
    }

    public boolean isBleMeshWifi() {
        return this.isBleMeshWifi;
    }

    public boolean isBlueMesh() {
        return this.isBlueMesh;
    }

    public boolean isOnline() {
        return this.isOnline;
    }

    public boolean isSigMesh() {
        return this.isSigMesh;
    }

    public void setBleMesh(boolean isBleMesh) {
        this.isBleMesh = isBleMesh;
    }

    public void setBleMeshWifi(boolean isBleMeshWifi) {
        this.isBleMeshWifi = isBleMeshWifi;
    }

    public void setBlueMesh(boolean isBlueMesh) {
        this.isBlueMesh = isBlueMesh;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    /**
     * Changing devId changes both equality and hash, so do not call this while the device sits in
     * a HashSet or serves as a HashMap key.
     */
    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setSigMesh(boolean isSigMesh) {
        this.isSigMesh = isSigMesh;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public FitmentDevice() {
    }
}
