/*
 * Mutable bean describing one configured device: device, product and room ids, naming and
 * placement text, a product type, sub-device entries and a flag for preset data points.
 * GatewayConfigBean extends it, so these fields also describe each gateway.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.util.List;

public class DeviceConfigBean {
    private String devId;
    private String productId;
    private String roomId;
    private String roomName;
    private String name;
    private String placeDetail;
    private String productType;
    /**
     * A list of SubDeviceVOS entries, kept apart from the subDevices list that GatewayConfigBean
     * adds.
     */
    private List<SubDeviceVOS> subDeviceVOS;
    /**
     * A primitive boolean, so it reads false until setNeedPreSetDp(true) is called.
     */
    private boolean needPreSetDp;

    public String getDevId() {
        return devId;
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

    public String getProductType() {
        return productType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<SubDeviceVOS> getSubDeviceVOS() {
        return subDeviceVOS;
    }

    public boolean isNeedPreSetDp() {
        return needPreSetDp;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedPreSetDp(boolean needPreSetDp) {
        this.needPreSetDp = needPreSetDp;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSubDeviceVOS(List<SubDeviceVOS> subDeviceVOS) {
        this.subDeviceVOS = subDeviceVOS;
    }

    /**
     * Wraps each String field in quotes, so a null prints as 'null'. subDeviceVOS uses the list's
     * own toString, and needPreSetDp does not appear in the result.
     */
    @Override
    public String toString() {
        return "DeviceConfigBean{" +
                "devId='" + devId + '\'' +
                ", productId='" + productId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", name='" + name + '\'' +
                ", placeDetail='" + placeDetail + '\'' +
                ", productType='" + productType + '\'' +
                ", subDeviceVOS=" + subDeviceVOS +
                '}';
    }
}
