/*
 * Plain data holder for one project and its task record: customer, address, template, room
 * progress counters, start and end times, and a list of ThingFitmentTaskListBean task entries. It
 * has no logic of its own. Each field has a matching getter and setter with no checks, so values,
 * including null strings and lists, stay exactly as set.
 */
package com.calverex.fitment.sdk.bean;

import java.util.List;

/**
 * 项目
 */
public class ThingFitmentProjectBean {
    //任务分布
    private List<ThingFitmentTaskListBean> taskListModel;
    //当前验收等级
    private int checkLevel;
    //提交类型
    private String commitType;
    //客户账号
    private String customerAccount;
    //客户名称
    private String customerName;
    //结束时间
    private long endTime;
    //项目创建时间
    private long gmtCreate;
    //项目修改时间
    private long gmtModified;
    //备注
    private String note;
    //项目地址
    private String projectAddress;
    //项目ID
    private String projectId;
    //项目名称
    private String projectName;
    //任务ID
    private String recordId;
    //任务名称
    private String recordName;
    //已完成房间数量
    private int roomDone;
    //总房间数量
    private int roomTotal;
    //待完成房间数量
    private int roomUnDone;
    //开始时间
    private long startTime;
    //任务状态
    private int status;
    //任务处理状态
    private String taskType;
    //模板ID
    private String templateId;
    //模板名称
    private String templateName;
    //模板类型
    private String type;

    /**
     * The int and long fields read 0 when never set, so a 0 from these getters cannot be told
     * apart from an unset value.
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

    /**
     * Times are kept as raw long values with no unit or time zone applied here, and 0 means never
     * set.
     */
    public long getEndTime() {
        return endTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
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

    public String getRecordName() {
        return recordName;
    }

    /**
     * roomDone, roomTotal and roomUnDone are stored separately. Nothing here keeps done plus
     * undone equal to total, so a caller that changes one count must set the others itself to keep
     * them consistent.
     */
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

    /**
     * Returns the stored list reference, which is null until setTaskListModel is called. Changes
     * made to it change this bean.
     */
    public List<ThingFitmentTaskListBean> getTaskListModel() {
        return taskListModel;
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

    /**
     * Setters assign directly with no range checks, so a negative level or count is kept as given.
     */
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

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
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

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list without copying it, so later edits by the caller show through
     * getTaskListModel.
     */
    public void setTaskListModel(List<ThingFitmentTaskListBean> taskListModel) {
        this.taskListModel = taskListModel;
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
