/*
 * Mutable data holder for one row of the task list: location fields, gateway id, modified time,
 * task status, sync state and an upload-log flag. The adapter reads it when binding and on clicks.
 * A new bean has task status 0, sync state UN_SYNC and upload disabled until setters change them.
 */
package com.calverex.fitment.nonenet.task.bean;

public class NoneNetTaskBean {
    /**
     * Read as a time value and formatted for display only when task status is 10 and sync state is
     * not UN_SYNC.
     */
    private long gmtModified;
    private String gwId;
    private String houseId;
    private String doorModel;
    private String configId;
    private String building;
    private String unit;
    private String roomName;
    // 任务状态
    private int taskStatus;

    /**
     * With this default a new bean shows the unsynced label and keeps the sync icon even when its
     * status is 10.
     */
    private int syncStatus = SubTaskSyncStatus.TASK_SYNC_STATUS_UN_SYNC;

    // 是否能够上传网关日志 ，用于界面显示判断
    private boolean canUploadGateWayLog = false;

    public NoneNetTaskBean() {

    }

    public String getBuilding() {
        return building;
    }

    public String getConfigId() {
        return configId;
    }

    public String getDoorModel() {
        return doorModel;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getGwId() {
        return gwId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * The list adapter gives statuses 2, 3 and 10 their own labels and colors; the dialog adapter
     * treats 6 like 10.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    public String getUnit() {
        return unit;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    /**
     * Checked both when the row is bound and again when the upload button is tapped.
     */
    public boolean isCanUploadGateWayLog() {
        return canUploadGateWayLog;
    }

    public void setCanUploadGateWayLog(boolean canUploadGatewayLog) {
        this.canUploadGateWayLog = canUploadGatewayLog;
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

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }
}
