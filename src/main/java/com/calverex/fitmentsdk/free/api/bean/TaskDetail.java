package com.calverex.fitmentsdk.free.api.bean;

import java.util.List;

/**
 * Mutable holder with no validation. Object fields stay null and numbers stay 0 until set.
 */
public class TaskDetail {
    private int checkStatus;
    private String commitType;
    /**
     * deliveryInfo and extendInfo may be null, so their getters can return null.
     */
    private DeliveryInfo deliveryInfo;
    /**
     * Reads false when never set.
     */
    private boolean deviceOfflineCanSubmitTask;
    /**
     * Stored by reference, and getDevices returns null when the list was never set.
     */
    private List<HistoryDevice> devices;
    /**
     * dgId and groupId are longs defaulting to 0, so 0 also means never set.
     */
    private long dgId;
    private ExtendInfo extendInfo;
    private long groupId;
    private String note;
    private String recordId;
    private String roomId;
    private String roomName;
    private int status;
    private String taskId;
    /**
     * This is an int here, unlike the String taskType in ProjectDetail.
     */
    private int taskType;
    private String templateId;
    private String templateName;

    public int getCheckStatus() {
        return this.checkStatus;
    }

    public String getCommitType() {
        return this.commitType;
    }

    public DeliveryInfo getDeliveryInfo() {
        return this.deliveryInfo;
    }

    public List<HistoryDevice> getDevices() {
        return this.devices;
    }

    public long getDgId() {
        return this.dgId;
    }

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

    /**
     * Setter parameters carry a str prefix even where the type is int or long. The prefix says
     * nothing about the type.
     */
    public void setCheckStatus(int strCheckStatus) {
        this.checkStatus = strCheckStatus;
    }

    public void setCommitType(String strCommitType) {
        this.commitType = strCommitType;
    }

    public void setDeliveryInfo(DeliveryInfo strDeliveryInfo) {
        this.deliveryInfo = strDeliveryInfo;
    }

    public void setDeviceOfflineCanSubmitTask(boolean deviceOfflineCanSubmitTask) {
        this.deviceOfflineCanSubmitTask = deviceOfflineCanSubmitTask;
    }

    public void setDevices(List<HistoryDevice> strDevices) {
        this.devices = strDevices;
    }

    public void setDgId(long strDgId) {
        this.dgId = strDgId;
    }

    public void setExtendInfo(ExtendInfo strExtendInfo) {
        this.extendInfo = strExtendInfo;
    }

    public void setGroupId(long strGroupId) {
        this.groupId = strGroupId;
    }

    public void setNote(String strNote) {
        this.note = strNote;
    }

    public void setRecordId(String strRecordId) {
        this.recordId = strRecordId;
    }

    public void setRoomId(String strRoomId) {
        this.roomId = strRoomId;
    }

    public void setRoomName(String strRoomName) {
        this.roomName = strRoomName;
    }

    public void setStatus(int strStatus) {
        this.status = strStatus;
    }

    public void setTaskId(String strTaskId) {
        this.taskId = strTaskId;
    }

    public void setTaskType(int strTaskType) {
        this.taskType = strTaskType;
    }

    public void setTemplateId(String strTemplateId) {
        this.templateId = strTemplateId;
    }

    public void setTemplateName(String strTemplateName) {
        this.templateName = strTemplateName;
    }
}
