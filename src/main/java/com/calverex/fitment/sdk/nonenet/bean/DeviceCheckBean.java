/*
 * Holds the mac, name and room name of a device under check, each a string stored and returned as
 * given.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DeviceCheckBean implements Serializable {
    private String mac;
    private String name;
    private String roomName;


    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

}
