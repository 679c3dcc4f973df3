/*
 * Describes one task in a fitment task list: its ids (dgId, taskId, roomId, recordId, templateId),
 * the room name, an int status and check level, and creation and modification times as longs. Each
 * field has a plain getter and a setter that stores the value unchanged, with no validation or
 * conversion, so the bean is filled and read field by field.
 */
package com.calverex.fitment.sdk.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ThingFitmentTaskListBean implements Serializable {
    /**
     * dgId is a long, unlike the string ids beside it, so it reads 0 rather than null when never
     * set.
     */
    private long dgId;
    private String taskId;
    private int status;
    private String roomName;
    private String roomId;
    private String recordId;
    private String templateId;
    private int checkLevel;
    /**
     * The two gmt times are longs in no unit shown here; the bean neither converts nor compares
     * them.
     */
    private long gmtCreate;
    private long gmtModified;


    public long getDgId() {
        return dgId;
    }

    public void setDgId(long dgId) {
        this.dgId = dgId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getCheckLevel() {
        return checkLevel;
    }

    public void setCheckLevel(int checkLevel) {
        this.checkLevel = checkLevel;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

}
