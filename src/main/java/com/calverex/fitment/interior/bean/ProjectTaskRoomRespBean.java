/*
 * Holds the address parts and state of one room for a task, all as Strings.
 */
package com.calverex.fitment.interior.bean;

public class ProjectTaskRoomRespBean {
    private String building;
    private String door;
    /**
     * installStatus and roomStatus are Strings, unlike the int status codes on the task and
     * project beans, so any comparison with those codes needs conversion.
     */
    private String installStatus;
    private String note;
    /**
     * building, unit, door and room are stored as separate parts next to roomAddress; the class
     * does not build one from the others.
     */
    private String room;
    private String roomAddress;
    private String roomId;
    private String roomStatus;
    /**
     * taskId and roomId link back to the owning ProjectTaskRespBean only by value; no reference to
     * it is kept.
     */
    private String taskId;
    private String unit;

    public String getBuilding() {
        return building;
    }

    public String getDoor() {
        return door;
    }

    public String getInstallStatus() {
        return installStatus;
    }

    public String getNote() {
        return note;
    }

    public String getRoom() {
        return room;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUnit() {
        return unit;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setInstallStatus(String installStatus) {
        this.installStatus = installStatus;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
