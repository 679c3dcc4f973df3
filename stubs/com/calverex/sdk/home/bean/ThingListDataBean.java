// Stand-in for the device SDK's ThingListDataBean (outside code, members as the app calls them).
package com.calverex.sdk.home.bean;

import java.util.List;
public class ThingListDataBean {
    private List<com.calverex.smart.interior.device.bean.DeviceRespBean> deviceRespBeen;
    private List<com.calverex.smart.interior.device.bean.GroupRespBean> groupBeen;
    private List<com.calverex.smart.sdk.bean.BlueMeshBean> meshBeen;
    private List<com.calverex.smart.sdk.bean.SigMeshBean> sigMeshBeen;
    private List<com.calverex.smart.sdk.bean.BeaconMeshBean> beacons;
    private List<com.calverex.smart.sdk.bean.BleMeshBean> bleMeshBeen;
    private List<com.calverex.smart.sdk.bean.ProductBean> productBeen;
    private List<com.calverex.smart.interior.device.bean.DeviceRespBean> deviceRespShareList;
    private List<com.calverex.smart.interior.device.bean.GroupRespBean> groupRespShareList;
    private HomeResponseBean homeResponseBean;
    private String relation;
    private List<DeviceSortResponseBean> deviceSortResponseBeans;

    public List<com.calverex.smart.interior.device.bean.DeviceRespBean> getDeviceRespBeen() {
        return deviceRespBeen;
    }

    public void setDeviceRespBeen(List<com.calverex.smart.interior.device.bean.DeviceRespBean> deviceRespBeen) {
        this.deviceRespBeen = deviceRespBeen;
    }

    public List<com.calverex.smart.interior.device.bean.GroupRespBean> getGroupBeen() {
        return groupBeen;
    }

    public void setGroupBeen(List<com.calverex.smart.interior.device.bean.GroupRespBean> groupBeen) {
        this.groupBeen = groupBeen;
    }

    public List<com.calverex.smart.sdk.bean.BlueMeshBean> getMeshBeen() {
        return meshBeen;
    }

    public void setMeshBeen(List<com.calverex.smart.sdk.bean.BlueMeshBean> meshBeen) {
        this.meshBeen = meshBeen;
    }

    public List<com.calverex.smart.sdk.bean.SigMeshBean> getSigMeshBeen() {
        return sigMeshBeen;
    }

    public void setSigMeshBeen(List<com.calverex.smart.sdk.bean.SigMeshBean> sigMeshBeen) {
        this.sigMeshBeen = sigMeshBeen;
    }

    public List<com.calverex.smart.sdk.bean.BeaconMeshBean> getBeacons() {
        return beacons;
    }

    public void setBeacons(List<com.calverex.smart.sdk.bean.BeaconMeshBean> beacons) {
        this.beacons = beacons;
    }

    public List<com.calverex.smart.sdk.bean.BleMeshBean> getBleMeshBeen() {
        return bleMeshBeen;
    }

    public void setBleMeshBeen(List<com.calverex.smart.sdk.bean.BleMeshBean> bleMeshBeen) {
        this.bleMeshBeen = bleMeshBeen;
    }

    public List<com.calverex.smart.sdk.bean.ProductBean> getProductBeen() {
        return productBeen;
    }

    public void setProductBeen(List<com.calverex.smart.sdk.bean.ProductBean> productBeen) {
        this.productBeen = productBeen;
    }

    public List<com.calverex.smart.interior.device.bean.DeviceRespBean> getDeviceRespShareList() {
        return deviceRespShareList;
    }

    public void setDeviceRespShareList(List<com.calverex.smart.interior.device.bean.DeviceRespBean> deviceRespShareList) {
        this.deviceRespShareList = deviceRespShareList;
    }

    public List<com.calverex.smart.interior.device.bean.GroupRespBean> getGroupRespShareList() {
        return groupRespShareList;
    }

    public void setGroupRespShareList(List<com.calverex.smart.interior.device.bean.GroupRespBean> groupRespShareList) {
        this.groupRespShareList = groupRespShareList;
    }

    public HomeResponseBean getHomeResponseBean() {
        return homeResponseBean;
    }

    public void setHomeResponseBean(HomeResponseBean homeResponseBean) {
        this.homeResponseBean = homeResponseBean;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public List<DeviceSortResponseBean> getDeviceSortResponseBeans() {
        return deviceSortResponseBeans;
    }

    public void setDeviceSortResponseBeans(List<DeviceSortResponseBean> deviceSortResponseBeans) {
        this.deviceSortResponseBeans = deviceSortResponseBeans;
    }
}
