/*
 * Plain data holder for one room-level sub record of a project task, with room, template, record,
 * group and status identifiers plus creation and modification times. It has no constructor of its
 * own, so it is built empty and filled through its setters.
 */
package com.calverex.fitment.home.model.bean;

public class TaskSubRecord {
    /**
     * 房间名
     */
    private String roomName;
    /**
     * 模板id
     */
    private String templateId;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * These record id and name fields sit beside the room fields; TaskSearchDetail carries the
     * same pair and holds these objects in its tasks list.
     */
    private String recordId;

    private String recordName;
    /**
     * 检查级别
     */
    private int checkLevel;

    private String type;

    private String subType;
    private String taskId;
    private String templateType;
    /**
     * taskType is an int here, unlike the String taskType on TaskSearchDetail, so the two cannot
     * be compared without converting.
     */
    private int taskType;

    /**
     * dgId and groupId are longs, so an unset value reads as 0 rather than null, and it cannot be
     * told apart from a real zero id.
     */
    private long dgId;
    /**
     * Read through isCnstrTag, following the is prefix for boolean accessors, and false when never
     * set.
     */
    private boolean cnstrTag;
    private String commitType;

    /**
     * gmtModified and gmtCreate are longs with no unit fixed by this class, and they read as 0
     * when absent.
     */
    private long gmtModified;

    private long groupId;

    private String projectName;

    /**
     * authStatus and status are plain ints with no range check in their setters, so any value
     * passed in is stored as given.
     */
    private int authStatus;

    private long gmtCreate;
    /**
     * status reads 0 when never set, which cannot be told apart from a real status 0.
     */
    private int status;

    public int getAuthStatus() {
        return authStatus;
    }

    public int getCheckLevel() {
        return checkLevel;
    }

    public String getCommitType() {
        return commitType;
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

    public String getProjectName() {
        return projectName;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordName() {
        return recordName;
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

    public String getSubType() {
        return subType;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getType() {
        return type;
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

    public void setCnstrTag(boolean cnstrTag) {
        this.cnstrTag = cnstrTag;
    }

    public void setCommitType(String commitType) {
        this.commitType = commitType;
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

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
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

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
