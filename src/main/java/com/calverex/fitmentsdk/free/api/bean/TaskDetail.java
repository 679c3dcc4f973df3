/*
 * Mutable description of one task in one room. It ties the task's ids, template, status codes and
 * note to nested DeliveryInfo and ExtendInfo objects and a list of HistoryDevice entries. Fields
 * are only stored and returned. The nested objects and the list start null and are shared by
 * reference, not copied.
 */
package com.calverex.fitmentsdk.free.api.bean;

import java.util.List;

public class TaskDetail {
    private int checkStatus;
    private String commitType;
    private DeliveryInfo deliveryInfo;
    /**
     * Defaults to false until set.
     */
    private boolean deviceOfflineCanSubmitTask;
    /**
     * The getter and setter pass this list reference through, so edits made on either side are
     * seen by both.
     */
    private List<HistoryDevice> devices;
    /**
     * dgId and groupId default to 0, so a missing id reads as 0.
     */
    private long dgId;
    private ExtendInfo extendInfo;
    private long groupId;
    private String note;
    private String recordId;
    private String roomId;
    private String roomName;
    /**
     * status and checkStatus are separate int codes, and setting one never changes the other.
     */
    private int status;
    private String taskId;
    /**
     * This is an int code, whereas ProjectDetail holds its taskType as a String, so the two values
     * cannot be compared directly.
     */
    private int taskType;
    private String templateId;
    /**
     * templateId and templateName are set independently, and nothing keeps the name matching the
     * id.
     */
    private String templateName;

    public int getCheckStatus() {
        return this.checkStatus;
    }

    public String getCommitType() {
        return this.commitType;
    }

    /**
     * Returns null until set, so a chained call such as getDeliveryInfo().getAppInfo() needs a
     * null check first.
     */
    public DeliveryInfo getDeliveryInfo() {
        return this.deliveryInfo;
    }

    public List<HistoryDevice> getDevices() {
        return this.devices;
    }

    public long getDgId() {
        return this.dgId;
    }

    /**
     * Like deliveryInfo, this is null until set, so check it before reading the hidden device ids.
     */
    public ExtendInfo getExtendInfo() {
        return this.extendInfo;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public String getNote() {
        return this.note;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public int getTaskType() {
        return this.taskType;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public boolean isDeviceOfflineCanSubmitTask() {
        return this.deviceOfflineCanSubmitTask;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCommitType(String commitType) {
        this.commitType = commitType;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDeviceOfflineCanSubmitTask(boolean deviceOfflineCanSubmitTask) {
        this.deviceOfflineCanSubmitTask = deviceOfflineCanSubmitTask;
    }

    public void setDevices(List<HistoryDevice> devices) {
        this.devices = devices;
    }

    public void setDgId(long dgId) {
        this.dgId = dgId;
    }

    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setNote(String note) {
        this.note = note;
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

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
