/*
 * Describes a device on the local network by mac, product, room, name, devId and place detail.
 * subDevices holds the same type, so gateways and their children form a tree. The class defines no
 * equals or toString, so instances compare by identity.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.List;

/**
 * @Description: 局域网设备
 */
public class LanDevice {

    private String mac;
    private String productId;
    private String roomId;
    private String name;
    private String devId;
    private String roomName;
    private String placeDetail;
    /**
     * Each child is itself a LanDevice with its own subDevices, so the tree can be any depth. This
     * class never walks it.
     */
    private List<LanDevice> subDevices;

    public String getDevId() {
        return devId;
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

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<LanDevice> getSubDevices() {
        return subDevices;
    }

    public void setDevId(String devId) {
        this.devId = devId;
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

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSubDevices(List<LanDevice> subDevices) {
        this.subDevices = subDevices;
    }
}
