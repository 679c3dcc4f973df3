/*
 * Carries one project record as flat fields: ids and names for the project and record, address and
 * note, timestamps, room progress counts, and integer status and task type codes. Values are only
 * stored and returned; no field is derived from another.
 */
package com.calverex.fitment.interior.bean;

public class ProjectRespBean {

    private String baseLocationId;
    /**
     * The four time fields are longs here, while ProjectTaskListRespBean keeps its start and end
     * times as Strings, so time values cannot pass between the two beans without conversion.
     */
    private long endTime;
    private long gmtCreate;
    private long gmtModified;
    private String note;
    private String projectAddress;
    private String projectId;
    private String projectName;
    private String recordId;
    private String recordName;
    /**
     * roomDone, roomTotal and roomUnDone are set independently, and nothing checks that done plus
     * undone equals total; for example, 3, 10 and 5 can all be stored together.
     */
    private int roomDone;
    private int roomTotal;
    private int roomUnDone;
    private long startTime;
    /**
     * An int code with no range check; it stays 0 when never set.
     */
    private int status;
    /**
     * An int here but a String in ProjectTaskListRespBean.
     */
    private int taskType;
    private String type;


    public String getBaseLocationId() {
        return baseLocationId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getNote() {
        return note;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectId() {
        return projectId;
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

    public int getRoomDone() {
        return roomDone;
    }

    public int getRoomTotal() {
        return roomTotal;
    }

    public int getRoomUnDone() {
        return roomUnDone;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getType() {
        return type;
    }

    public void setBaseLocationId(String baseLocationId) {
        this.baseLocationId = baseLocationId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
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

    public void setRoomDone(int roomDone) {
        this.roomDone = roomDone;
    }

    public void setRoomTotal(int roomTotal) {
        this.roomTotal = roomTotal;
    }

    public void setRoomUnDone(int roomUnDone) {
        this.roomUnDone = roomUnDone;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
