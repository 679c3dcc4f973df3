// Stand-in for the device SDK's HomeBean (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.bean;

import java.util.List;

public class HomeBean {
    private long homeId;
    private String name;
    private String geoName;
    private double lon;
    private double lat;
    private boolean admin;
    private int role;
    private List<com.calverex.smart.sdk.bean.DeviceBean> deviceList;
    private List<com.calverex.smart.sdk.bean.GroupBean> groupList;
    private List<com.calverex.smart.sdk.bean.SigMeshBean> sigMeshList;
    private List<com.calverex.smart.sdk.bean.BlueMeshBean> meshList;
    private List<RoomBean> rooms;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public List<com.calverex.smart.sdk.bean.DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<com.calverex.smart.sdk.bean.DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<com.calverex.smart.sdk.bean.GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<com.calverex.smart.sdk.bean.GroupBean> groupList) {
        this.groupList = groupList;
    }

    public List<com.calverex.smart.sdk.bean.SigMeshBean> getSigMeshList() {
        return sigMeshList;
    }

    public void setSigMeshList(List<com.calverex.smart.sdk.bean.SigMeshBean> sigMeshList) {
        this.sigMeshList = sigMeshList;
    }

    public List<com.calverex.smart.sdk.bean.BlueMeshBean> getMeshList() {
        return meshList;
    }

    public void setMeshList(List<com.calverex.smart.sdk.bean.BlueMeshBean> meshList) {
        this.meshList = meshList;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }

    private List<com.calverex.smart.sdk.bean.DeviceBean> sharedDeviceList = new java.util.ArrayList<>();

    public List<com.calverex.smart.sdk.bean.DeviceBean> getSharedDeviceList() {
        return sharedDeviceList;
    }

    public void setSharedDeviceList(List<com.calverex.smart.sdk.bean.DeviceBean> sharedDeviceList) {
        this.sharedDeviceList = sharedDeviceList;
    }
}
