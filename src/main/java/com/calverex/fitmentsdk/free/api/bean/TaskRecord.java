/*
 * One task entry within a project record, carrying room, template and group ids, several int
 * status codes, and creation and modification times. It keeps Object's equals and hashCode. Unlike
 * FitmentDevice, two records with the same taskId are therefore distinct objects in sets and maps.
 */
package com.calverex.fitmentsdk.free.api.bean;

public class TaskRecord {
    /**
     * authStatus, executeStatus and status are separate int codes; each defaults to 0 and none is
     * derived from another.
     */
    private int authStatus;
    private int checkLevel;
    private boolean cnstrTag;
    /**
     * dgId and groupId default to 0 when not set.
     */
    private long dgId;
    private int executeStatus;
    /**
     * gmtCreate and gmtModified are plain longs, and no other setter touches them.
     */
    private long gmtCreate;
    private long gmtModified;
    private long groupId;
    /**
     * recordId, roomId, taskId and templateId share names with fields in TaskDetail and
     * ProjectDetail, but nothing in these beans links matching instances.
     */
    private String recordId;
    private String roomId;
    private String roomName;
    private int status;
    private String taskId;
    private String templateId;

    public int getAuthStatus() {
        return authStatus;
    }

    public int getCheckLevel() {
        return checkLevel;
    }

    public long getDgId() {
        return dgId;
    }

    public int getExecuteStatus() {
        return executeStatus;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean isCnstrTag() {
        return cnstrTag;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setCheckLevel(int checkLevel) {
        this.checkLevel = checkLevel;
    }

    /**
     * Stores the flag as given; it defaults to false.
     */
    public void setCnstrTag(boolean cnstrTag) {
        this.cnstrTag = cnstrTag;
    }

    public void setDgId(long dgId) {
        this.dgId = dgId;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
