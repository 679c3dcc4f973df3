/*
 * Carries one task's room entry: the task id, room name, an int status and a long modified time,
 * each with a plain getter and setter that keeps any value as given.
 */
package com.calverex.fitment.sdk.api.task.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskRoomBean implements Serializable {
    private String taskId;
    private String roomName;
    /**
     * An int field reads 0 until setStatus runs, so an unset status and a status of 0 look alike.
     */
    private int status;
    private long gmtModified;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

}
