/*
 * Holds the details of one engineering task as plain mutable fields with getters and setters and
 * no logic. Nothing is validated or defaulted beyond Java's null, 0 and false. taskList holds
 * per-room entries as TaskRoomBean beside the roomDone and roomUnDone counters. The setters store
 * each value as given and do not keep the counters in step with the list, so a reader must not
 * assume roomDone plus roomUnDone equals taskList's size.
 */
package com.calverex.fitment.sdk.api.task.bean;

import com.calverex.fitment.sdk.api.base.ApiMark;

import java.util.List;

/**
 * 工程模板的详细信息。
 */
public class TaskDetailBean implements ApiMark {

    /**
     * 户型ID
     */
    private String baseLocationId;

    private String commitType;

    private String customerAccount;

    private String customerName;

    /**
     * Plain long, 0 when never set; startTime uses the same type.
     */
    private long endTime;

    private String note;

    private String projectAddress;

    /**
     * 工程ID
     */
    private String projectId;

    private String projectName;

    /**
     * Kept apart from projectId. The task interfaces pass a recordId as the project id, as in
     * commitTask(recordId, confirm, callback), so the two ids must not be swapped.
     */
    private String recordId;

    /**
     * Counter set directly through setRoomDone, not counted from taskList.
     */
    private int roomDone;

    private int roomUnDone;

    private long startTime;

    /**
     * Raw int, 0 until set; the bean gives its values no meaning.
     */
    private int status;

    /**
     * getTaskList and setTaskList pass this reference through unchanged, so changes made to the
     * list through either reach the same list held here. It is null until set.
     */
    private List<TaskRoomBean> taskList;

    private String taskType;

    /**
     * 模板ID
     */
    private String templateId;

    private String templateName;

    private String type;

    /**
     * The only boolean field; following the JavaBeans convention, its getter is
     * isEnhancedGroupFlag rather than getEnhancedGroupFlag.
     */
    private boolean enhancedGroupFlag;

    public String getBaseLocationId() {
        return baseLocationId;
    }

    public String getCommitType() {
        return commitType;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public long getEndTime() {
        return endTime;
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

    public int getRoomDone() {
        return roomDone;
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

    public List<TaskRoomBean> getTaskList() {
        return taskList;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getType() {
        return type;
    }

    public boolean isEnhancedGroupFlag() {
        return enhancedGroupFlag;
    }

    public void setBaseLocationId(String baseLocationId) {
        this.baseLocationId = baseLocationId;
    }

    public void setCommitType(String commitType) {
        this.commitType = commitType;
    }

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEnhancedGroupFlag(boolean enhancedGroupFlag) {
        this.enhancedGroupFlag = enhancedGroupFlag;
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

    public void setRoomDone(int roomDone) {
        this.roomDone = roomDone;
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

    public void setTaskList(List<TaskRoomBean> taskList) {
        this.taskList = taskList;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
