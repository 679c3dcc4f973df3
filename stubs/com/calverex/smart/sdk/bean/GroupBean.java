// Stand-in for the device SDK's GroupBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

import java.util.List;
import java.util.Map;

public class GroupBean {
    private long id;
    private String name;
    private String productId;
    private String category;
    private String iconUrl;
    private long homeId;
    private String localId;
    private String meshId;
    private int deviceNum;
    private Boolean isOnline;
    private Boolean isLocalOnline;
    private boolean isShare;
    private Map<String, Object> dps;
    private List<String> devIds;
    private ProductBean productBean;
    private boolean zigBeeWifi;
    private boolean singleBle;
    private boolean bluetooth;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Boolean getIsLocalOnline() {
        return isLocalOnline;
    }

    public void setIsLocalOnline(Boolean isLocalOnline) {
        this.isLocalOnline = isLocalOnline;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public boolean isZigBeeWifi() {
        return zigBeeWifi;
    }

    public void setZigBeeWifi(boolean zigBeeWifi) {
        this.zigBeeWifi = zigBeeWifi;
    }

    public boolean isSingleBle() {
        return singleBle;
    }

    public void setSingleBle(boolean singleBle) {
        this.singleBle = singleBle;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }
}
