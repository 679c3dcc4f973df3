/*
 * Describes one project record together with its tasks: project, record, customer and template
 * details, room progress counts, and a list of ProjectTaskRespBean entries. Several fields repeat
 * ones in ProjectRespBean but with other types, such as String times and a String task type, so
 * values copied between the two need conversion. The class only stores what its setters receive.
 */
package com.calverex.fitment.interior.bean;

import java.util.List;

public class ProjectTaskListRespBean {
    /**
     * An int here, while each ProjectTaskRespBean holds its checkLevel as a String.
     */
    private int checkLevel;
    private String commitType;
    private String customerAccount;
    private String customerName;
    /**
     * Start and end times are Strings here, not the long values used in ProjectRespBean and
     * ProjectTaskRespBean.
     */
    private String endTime;
    private String projectAddress;
    private String projectId;
    private String projectName;
    /**
     * Each task also carries a recordId; nothing here keeps the two equal.
     */
    private String recordId;
    private String recordName;
    /**
     * The three room counts are independent fields with no check that they add up.
     */
    private int roomDone;
    private int roomTotal;
    private int roomUnDone;
    private String startTime;
    private int status;
    private String taskType;
    /**
     * Null until setTasks is called; the getter returns the stored list itself, so changes made
     * through it change this bean.
     */
    private List<ProjectTaskRespBean> tasks;
    /**
     * Each task in tasks carries its own templateId, which nothing here keeps equal to this one.
     */
    private String templateId;
    private String templateName;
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

    public String getEndTime() {
        return endTime;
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

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskType() {
        return taskType;
    }

    public List<ProjectTaskRespBean> getTasks() {
        return tasks;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTasks(List<ProjectTaskRespBean> tasks) {
        this.tasks = tasks;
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
