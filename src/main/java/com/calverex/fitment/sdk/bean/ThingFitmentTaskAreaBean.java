/*
 * Groups one room area of a task: its id and name, plus the DeviceBean list and
 * ThingFitmentPositionBean positions placed in it. The accessors store and return the lists by
 * reference, with no copying and no empty-list defaults.
 */
package com.calverex.fitment.sdk.bean;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * 任务-房间区域实体类
 */
public class ThingFitmentTaskAreaBean {
    //房间id
    private String areaId;
    //房间名称
    private String areaName;
    //设备列表
    private List<DeviceBean> deviceList;
    //工位列表
    private List<ThingFitmentPositionBean> positions;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Returns null until setDeviceList is called; no empty list is put in its place.
     */
    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public List<ThingFitmentPositionBean> getPositions() {
        return positions;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setPositions(List<ThingFitmentPositionBean> positions) {
        this.positions = positions;
    }
}
