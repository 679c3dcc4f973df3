/*
 * Holds one house record as a plain mutable bean: location text (building, unit, room name, door
 * model), identifiers (hid, configId, taskId), two integer status codes, two long gmt values and a
 * gateway log file. Each field is set and read only through its own setter and getter, with no
 * checks, conversion or derived values. A new instance therefore starts with null references and
 * zero numbers until the caller fills it.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.io.File;

public class HouseBean {
    private String building;
    private String configId;
    private String doorModel;
    /**
     * A File object only names a path. Storing it here does not read, create or open the file, so
     * the path may not exist when a caller later uses it.
     */
    private File gatewayLogFile;
    private long gmtCreate;
    private long gmtModified;
    private String hid;
    private String roomName;
    private int syncStatus;
    private String taskId;
    private int taskStatus;
    private String unit;

    public String getBuilding() {
        return building;
    }

    public String getConfigId() {
        return configId;
    }

    public String getDoorModel() {
        return doorModel;
    }

    public File getGatewayLogFile() {
        return gatewayLogFile;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getHid() {
        return hid;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getUnit() {
        return unit;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setDoorModel(String doorModel) {
        this.doorModel = doorModel;
    }

    public void setGatewayLogFile(File gatewayLogFile) {
        this.gatewayLogFile = gatewayLogFile;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
