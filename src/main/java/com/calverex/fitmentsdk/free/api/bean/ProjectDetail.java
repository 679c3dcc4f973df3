/*
 * Mutable record for one project and its inspection record, holding customer, template, timing and
 * room-progress fields plus a list of TaskRecord entries. Every field is written only through its
 * setter and returned unchanged by its getter, with no checks across fields. Primitive fields
 * start at 0 or false, so an unset value cannot be told apart from a real zero.
 */
package com.calverex.fitmentsdk.free.api.bean;

import java.util.List;

public class ProjectDetail {
    /**
     * checkLevel is a plain int code, and no range is enforced.
     */
    private int checkLevel;
    private String commitType;
    private String customerAccount;
    private String customerName;
    /**
     * endTime and startTime are independent longs; nothing requires endTime to be at or after
     * startTime.
     */
    private long endTime;
    private boolean enhancedGroupFlag;
    /**
     * gmtCreate and gmtModified are stored as given, and setting any other field never updates
     * them.
     */
    private long gmtCreate;
    private long gmtModified;
    private String projectAddress;
    /**
     * projectId and recordId are plain strings; the bean neither generates nor checks them.
     */
    private String projectId;
    private String projectName;
    private String recordId;
    private String recordName;
    /**
     * roomDone, roomTotal and roomUnDone are each set on their own, and none is derived from the
     * others. The three can disagree unless the caller sets them together.
     */
    private int roomDone;
    private int roomTotal;
    private int roomUnDone;
    private long startTime;
    private int status;
    private String subType;
    private String taskType;
    /**
     * Starts null, not empty, so check for null before iterating.
     */
    private List<TaskRecord> tasks;
    private String templateId;
    private String templateName;
    private String templateType;
    /**
     * type, subType, taskType, templateType and commitType are free strings with no fixed set of
     * values enforced here.
     */
    private String type;

    public int getCheckLevel() {
        return checkLevel;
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

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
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

    public String getSubType() {
        return subType;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this bean's tasks.
     */
    public List<TaskRecord> getTasks() {
        return tasks;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getType() {
        return type;
    }

    /**
     * The boolean getter uses the is prefix, so bean-mapping tools see a property named
     * enhancedGroupFlag.
     */
    public boolean isEnhancedGroupFlag() {
        return enhancedGroupFlag;
    }

    public void setCheckLevel(int checkLevel) {
        this.checkLevel = checkLevel;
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

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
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

    /**
     * Any int is accepted; status codes are not checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setTasks(List<TaskRecord> tasks) {
        this.tasks = tasks;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
