/*
 * Mutable record for one room of a construction task: its identity, address, note, task id and
 * three integer status codes. ProjectDetailBean reads roomStatus and installStatus to decide
 * whether the project can be submitted and how many rooms are waiting. Every other field only
 * passes through getters and setters.
 */
package com.calverex.fitment.apartment.project.bean;

import androidx.annotation.Keep;

@Keep
public class TaskRoomBean {

    private String roomId;
    private String roomAddress;
    private String note;
    /**
     * ProjectDetailBean.isSubmittable needs 6 here on every room.
     */
    private int roomStatus;
    private int authStatus;
    /**
     * A value of 3 counts toward ProjectDetailBean.getWaitRecord.
     */
    private int installStatus;
    private String taskId;

    public int getAuthStatus() {
        return authStatus;
    }

    public int getInstallStatus() {
        return installStatus;
    }

    public String getNote() {
        return note;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setInstallStatus(int installStatus) {
        this.installStatus = installStatus;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
