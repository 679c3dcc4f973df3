/*
 * Describes one device for upload with its identifiers, name, product id, place detail and a map
 * of data points. The map is typed String to Object, so its values can be of any type and readers
 * must cast them. RoomDevices groups these entries under a name.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.Map;

public class UploadDevice {
    private String devId;
    private String mac;
    private Map<String, Object> dpMap;
    private String name;
    private String productId;
    private String placeDetail;


    public String getDevId() {
        return devId;
    }

    public Map<String, Object> getDpMap() {
        return dpMap;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getPlaceDetail() {
        return placeDetail;
    }

    public String getProductId() {
        return productId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * The map is stored as given, so later changes to it by the caller are visible through
     * getDpMap.
     */
    public void setDpMap(Map<String, Object> dpMap) {
        this.dpMap = dpMap;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
