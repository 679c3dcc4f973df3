/*
 * Plain holder for one fitment task: record and project identity, site name and address, a start
 * and end time, a note, type codes, the task content, room counts, a status and an untyped
 * payload. It carries Realm's @PrimaryKey and @Ignore annotations but neither extends RealmObject
 * nor implements RealmModel. Its getters and setters read and write the fields directly.
 */
package com.calverex.fitment.sdk.base.bean;

import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class FitmentTaskRealmBean {

    /**
     * Marked as the primary key. Nothing in this class fills or checks it.
     */
    @PrimaryKey
    private String recordId;
    /**
     * 项目id
     */
    private String projectId;
    /**
     * 工地名
     */
    private String projectName;
    /**
     * 工地地址
     */
    private String projectAddress;
    /**
     * 任务开始时间
     */
    private long startTime;
    /**
     * 任务结束时间
     */
    private long endTime;
    /**
     * 任务的备注
     */
    private String note;
    /**
     * 任务类型
     */
    private String type;
    /**
     * 用户标记任务类型
     */
    private int taskType;
    /**
     * 任务内容
     */
    private FitmentTaskConfigBean taskContent;
    /**
     * 该任务对应房间数
     */
    private int roomTotal;
    /**
     * roomDone and roomUnDone are stored independently of roomTotal, and nothing here keeps their
     * sum equal to it.
     */
    private int roomDone;
    private int roomUnDone;
    /**
     * 任务状态
     */
    private int status;
    /**
     * 任务额外数据
     */
    @Ignore
    private Object payload;

    /**
     * No documented meaning. It is stored and returned as given.
     */
    private String baseLocationId;

    public String getBaseLocationId() {
        return baseLocationId;
    }

    public void setBaseLocationId(String baseLocationId) {
        this.baseLocationId = baseLocationId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public FitmentTaskConfigBean getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(FitmentTaskConfigBean taskContent) {
        this.taskContent = taskContent;
    }

    public int getRoomTotal() {
        return roomTotal;
    }

    /**
     * Accepts any int, including zero or negative counts; there is no range check.
     */
    public void setRoomTotal(int roomTotal) {
        this.roomTotal = roomTotal;
    }

    public int getRoomDone() {
        return roomDone;
    }

    public void setRoomDone(int roomDone) {
        this.roomDone = roomDone;
    }

    public int getRoomUnDone() {
        return roomUnDone;
    }

    public void setRoomUnDone(int roomUnDone) {
        this.roomUnDone = roomUnDone;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted as the status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns whatever object was last set, or null. Callers must cast it to the type they stored.
     */
    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
