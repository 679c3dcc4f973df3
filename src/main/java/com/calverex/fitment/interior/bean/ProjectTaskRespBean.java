/*
 * Describes one task within a project record: its ids, timestamps, status and a flag. The room it
 * covers appears both as flat roomId and roomName fields and as a nested ProjectTaskRoomRespBean.
 */
package com.calverex.fitment.interior.bean;

public class ProjectTaskRespBean {
    /**
     * A String here, although ProjectTaskListRespBean stores checkLevel as an int.
     */
    private String checkLevel;
    private boolean cnstrTag;
    /**
     * A long here, while MultiControlGroupsBean holds its dgId as a String.
     */
    private long dgId;
    private long gmtCreate;
    private long gmtModified;
    private long groupId;
    private String recordId;
    /**
     * The nested room has its own roomId and taskId, which nothing here keeps equal to this bean's
     * roomId and taskId; room stays null until setRoom is called.
     */
    private ProjectTaskRoomRespBean room;
    private String roomId;
    private String roomName;
    private int status;
    private String taskId;
    private String templateId;

    public String getCheckLevel() {
        return checkLevel;
    }

    public long getDgId() {
        return dgId;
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

    public ProjectTaskRoomRespBean getRoom() {
        return room;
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

    /**
     * The boolean getter uses the is prefix, so JavaBeans-style tools see the property as
     * cnstrTag.
     */
    public boolean isCnstrTag() {
        return cnstrTag;
    }

    public void setCheckLevel(String checkLevel) {
        this.checkLevel = checkLevel;
    }

    public void setCnstrTag(boolean cnstrTag) {
        this.cnstrTag = cnstrTag;
    }

    public void setDgId(long dgId) {
        this.dgId = dgId;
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

    public void setRoom(ProjectTaskRoomRespBean room) {
        this.room = room;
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
