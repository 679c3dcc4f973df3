/*
 * Carries the value nested in SubDevicesBean.subDeviceValue. Its fields are paired ids and names
 * (brandId/brandName, spId/spName, areaId/areaName) plus remoteId, devTypeId, type, devName,
 * iptvType and productId. It has only plain getters and setters with no checks. It defines no
 * equals, hashCode or toString, so two instances compare by identity and print as an object
 * reference.
 */
package com.calverex.fitment.hotel.room.roomDevice.bean;

public class SubDevicesValue {
    /**
     * Every int field starts at 0 and every String at null, so a 0 read back may mean unset rather
     * than a real id.
     */
    private int remoteId;

    private int brandId;

    private String brandName;

    private int spId;

    private String spName;

    private int devTypeId;

    private int areaId;

    private String areaName;

    private int type;

    private String devName;

    private int iptvType;

    /**
     * A separate String from PositionsBean.productId; nothing in these classes keeps the two in
     * step.
     */
    private String productId;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDevName() {
        return devName;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public int getIptvType() {
        return iptvType;
    }

    public String getProductId() {
        return productId;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public int getSpId() {
        return spId;
    }

    public String getSpName() {
        return spName;
    }

    public int getType() {
        return type;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setIptvType(int iptvType) {
        this.iptvType = iptvType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
