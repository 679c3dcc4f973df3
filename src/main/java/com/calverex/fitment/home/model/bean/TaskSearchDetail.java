/*
 * Plain data holder for one project task record: room counts, template and customer details, time
 * stamps and a list of per-room sub records. Each field has one getter and one setter, and nothing
 * is computed, validated or defaulted beyond Java's zero, false and null.
 */
package com.calverex.fitment.home.model.bean;

import java.util.List;

public class TaskSearchDetail {
    /**
     * 总户数
     */
    private int roomTotal;

    /**
     * 已完成户数
     */
    private int roomDone;

    /**
     * 未完成户数
     */
    private int roomUnDone;

    /**
     * 项目任务id
     */
    private String recordId;

    /**
     * 项目名
     */
    private String projectName;

    /**
     * 模板类型
     */
    private String templateType;

    /**
     * Record name stands apart from recordId, and neither is checked against the other or against
     * the tasks list.
     */
    private String recordName;

    /**
     * 提报类型
     */
    private String commitType;


    /**
     * 客户姓名
     */
    private String customerName;

    /**
     * Held as a String here, while TaskSubRecord stores taskType as an int, so moving a value
     * between the two needs a conversion.
     */
    private String taskType;

    /**
     * 项目任务
     */
    private List<TaskSubRecord> tasks;

    /**
     * 项目gmt时间
     */
    private long gmtCreate;

    /**
     * 结束时间
     */
    private long endTime;

    /**
     * Reads false until set, since it is a primitive, and its accessor uses the is prefix.
     */
    private boolean enhancedGroupFlag;

    /**
     * 检查级别
     */
    private int checkLevel;

    /**
     * templateId, projectId and type are Strings and stay null when the source leaves them out.
     */
    private String templateId;

    private String projectId;

    private String type;

    /**
     * 客户账号
     */
    private String customerAccount;

    /**
     * gmtModified and startTime are longs like gmtCreate and endTime. This class fixes no unit for
     * them, and an absent value reads as 0.
     */
    private long gmtModified;

    private long startTime;

    /**
     * 项目地址
     */
    private String projectAddress;

    /**
     * 模板名
     */
    private String templateName;

    /**
     * A level that was never set reads as 0, which cannot be told apart from a real level 0.
     */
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

    /**
     * roomTotal, roomDone and roomUnDone are stored independently, and nothing here keeps done
     * plus undone equal to the total; for example, 10, 4 and 5 are all accepted together.
     */
    public int getRoomTotal() {
        return roomTotal;
    }

    public int getRoomUnDone() {
        return roomUnDone;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * Returns the stored list itself, which is null when never set, unlike
     * ProjectListBean.getData, which falls back to an empty list; changes made through it change
     * this object.
     */
    public List<TaskSubRecord> getTasks() {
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

    /**
     * Any long is stored, with no check that endTime comes after startTime.
     */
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

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Keeps the given list by reference rather than copying it, so later changes to that list show
     * through getTasks.
     */
    public void setTasks(List<TaskSubRecord> tasks) {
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
