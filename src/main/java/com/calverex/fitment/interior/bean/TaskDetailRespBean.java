/*
 * Holds the detail of one task as a mutable bean, with nested TaskDeliveryInfoBean,
 * TaskExtendInfo, TaskLinkageRules and TaskAreaRespBean values carrying deeper structure. No
 * method validates or derives anything. Setters store the reference they are given and getters
 * hand it back, so a caller and the bean share the same list objects. Only the two device-id list
 * getters replace null with an empty list. Every other reference getter returns null until its
 * setter runs, while primitive fields start at 0 or false.
 */
package com.calverex.fitment.interior.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists. Every field keeps
 * its Java default until a setter or a reflective deserializer fills it.
 */
public class TaskDetailRespBean {
    /**
     * This is a boxed Boolean rather than a boolean, so it has three states: null when never set,
     * and true or false otherwise.
     */
    private Boolean asyncExecuteTask;
    private int checkLevel;
    private int checkStatus;
    private String commitType;
    private TaskDeliveryInfoBean deliveryInfo;
    /**
     * This is also a boxed Boolean that stays null until set. Reading it into a primitive boolean
     * without a null check throws NullPointerException.
     */
    private Boolean devRemoveAppNotAutoDeleteRule;
    private long dgId;
    private int executeStatus;
    private TaskExtendInfo extendInfo;
    private long groupId;
    private List<TaskLinkageRules> linkageRules;
    private List<String> maintainDeviceIds;
    private String namespace;
    private boolean needBindGateway;
    private List<String> notMaintainDeviceIds;
    private String note;
    private int offgwUploadLogEnable;
    private List<TaskAreaRespBean> places;
    private String projectId;
    private String recordId;
    private String roomId;
    private String roomName;
    private List<String> specialGatewayPidList;
    private int status;
    private List<String> supportInfraredDevicePidList;
    private String taskId;
    private int taskType;
    private String templateId;
    private String templateName;
    private String templateType;
    private String type;
    private List<String> whitePassGatewayBindPids;

    /**
     * Returns the boxed value as stored, including null. A caller writing if
     * (bean.getAsyncExecuteTask()) unboxes it and fails when it was never set.
     */
    public Boolean getAsyncExecuteTask() {
        return this.asyncExecuteTask;
    }

    public int getCheckLevel() {
        return this.checkLevel;
    }

    public int getCheckStatus() {
        return this.checkStatus;
    }

    public String getCommitType() {
        return this.commitType;
    }

    public TaskDeliveryInfoBean getDeliveryInfo() {
        return this.deliveryInfo;
    }

    public Boolean getDevRemoveAppNotAutoDeleteRule() {
        return this.devRemoveAppNotAutoDeleteRule;
    }

    public long getDgId() {
        return this.dgId;
    }

    public int getExecuteStatus() {
        return this.executeStatus;
    }

    public TaskExtendInfo getExtendInfo() {
        return this.extendInfo;
    }

    public long getGroupId() {
        return this.groupId;
    }

    /**
     * Unlike the two device-id getters, this returns null when no list was set.
     */
    public List<TaskLinkageRules> getLinkageRules() {
        return this.linkageRules;
    }

    /**
     * Falls back to an empty list when the field is null, so callers can iterate without a null
     * check.
     */
    public List<String> getMaintainDeviceIds() {
        List<String> arrayList = this.maintainDeviceIds;
        // The fallback list is made anew on each call and never stored. With the field null,
        // getMaintainDeviceIds().add("d1") followed by another getMaintainDeviceIds() still yields
        // an empty list. A non-null field is returned itself, so the same add would change the
        // bean.
        return arrayList == null ? new ArrayList() : arrayList;
    }

    public String getNamespace() {
        return this.namespace;
    }

    /**
     * Follows the same null-to-empty rule as getMaintainDeviceIds, with the same catch: items
     * added to the fallback list are lost because it is not kept in notMaintainDeviceIds.
     */
    public List<String> getNotMaintainDeviceIds() {
        List<String> arrayList = this.notMaintainDeviceIds;
        return arrayList == null ? new ArrayList() : arrayList;
    }

    public String getNote() {
        return this.note;
    }

    public int getOffgwUploadLogEnable() {
        return this.offgwUploadLogEnable;
    }

    /**
     * There is no empty-list fallback here, so check for null before iterating.
     */
    public List<TaskAreaRespBean> getPlaces() {
        return this.places;
    }

    public String getProjectId() {
        return this.projectId;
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

    public List<String> getSpecialGatewayPidList() {
        return this.specialGatewayPidList;
    }

    public int getStatus() {
        return this.status;
    }

    public List<String> getSupportInfraredDevicePidList() {
        return this.supportInfraredDevicePidList;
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

    public String getTemplateType() {
        return this.templateType;
    }

    public String getType() {
        return this.type;
    }

    public List<String> getWhitePassGatewayBindPids() {
        return this.whitePassGatewayBindPids;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, which JavaBeans-style property
     * lookup pairs with setNeedBindGateway. It reads false until set.
     */
    public boolean isNeedBindGateway() {
        return this.needBindGateway;
    }

    public void setAsyncExecuteTask(Boolean asyncExecuteTask) {
        this.asyncExecuteTask = asyncExecuteTask;
    }

    public void setCheckLevel(int checkLevel) {
        this.checkLevel = checkLevel;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCommitType(String commitType) {
        this.commitType = commitType;
    }

    public void setDeliveryInfo(TaskDeliveryInfoBean taskDeliveryInfoBean) {
        this.deliveryInfo = taskDeliveryInfoBean;
    }

    public void setDevRemoveAppNotAutoDeleteRule(Boolean devRemoveAppNotAutoDeleteRule) {
        this.devRemoveAppNotAutoDeleteRule = devRemoveAppNotAutoDeleteRule;
    }

    public void setDgId(long dgId) {
        this.dgId = dgId;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public void setExtendInfo(TaskExtendInfo taskExtendInfo) {
        this.extendInfo = taskExtendInfo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setLinkageRules(List<TaskLinkageRules> linkageRules) {
        this.linkageRules = linkageRules;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through
     * getMaintainDeviceIds. Passing null brings back that getter's empty-list fallback.
     */
    public void setMaintainDeviceIds(List<String> maintainDeviceIds) {
        this.maintainDeviceIds = maintainDeviceIds;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setNeedBindGateway(boolean needBindGateway) {
        this.needBindGateway = needBindGateway;
    }

    public void setNotMaintainDeviceIds(List<String> notMaintainDeviceIds) {
        this.notMaintainDeviceIds = notMaintainDeviceIds;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOffgwUploadLogEnable(int offgwUploadLogEnable) {
        this.offgwUploadLogEnable = offgwUploadLogEnable;
    }

    public void setPlaces(List<TaskAreaRespBean> places) {
        this.places = places;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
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

    public void setSpecialGatewayPidList(List<String> specialGatewayPidList) {
        this.specialGatewayPidList = specialGatewayPidList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportInfraredDevicePidList(List<String> supportInfraredDevicePidList) {
        this.supportInfraredDevicePidList = supportInfraredDevicePidList;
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

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWhitePassGatewayBindPids(List<String> whitePassGatewayBindPids) {
        this.whitePassGatewayBindPids = whitePassGatewayBindPids;
    }
}
