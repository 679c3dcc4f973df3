/*
 * Holds the details of one task: status and check codes, the devices, positions and room areas it
 * covers, linkage rules, mesh entries, gateway binding lists and several switches. Only the three
 * device list getters guard against null; every other accessor assigns or returns its field
 * directly. Those getters follow two null policies: getDeviceList stores the empty list it
 * creates, while getMaintainDeviceIds and getNotMaintainDeviceIds return a new, unstored empty
 * list on each call.
 */
package com.calverex.fitment.sdk.bean;

import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

public class ThingFitmentTaskDetailBean {

    /**
     * Boxed Boolean that is null when never set. Unboxing it into a boolean then throws
     * NullPointerException, so callers must check for null first.
     */
    private Boolean asyncExecuteTask; //任务是否异步执行

    private int checkLevel;

    private int checkStatus;

    private String commitType;

    private ThingFitmentDeliveryInfoBean deliveryInfo;


    /**
     * Also a boxed Boolean, with the same null case as asyncExecuteTask.
     */
    private Boolean devRemoveAppNotAutoDeleteRule; //设备删除是否自动删除拓扑关系

    private List<DeviceBean> deviceList;

    /**
     * Reads 0 when never set.
     */
    private long dgId;

    private int executeStatus;

    private ThingFitmentTaskExtendInfo extendInfo;

    private List<TaskLinkageRules> linkageRules;

    private List<String> maintainDeviceIds;

    private List<String> notMaintainDeviceIds;

    private String note;

    private List<ThingFitmentTaskAreaBean> places;

    private List<ThingFitmentPositionBean> positionList;

    private String recordId;

    private String roomId;

    private String roomName;

    private List<SigMeshBean> sigMeshList;

    private List<String> supportInfraredDevicePidList;

    private int status;

    private String taskId;

    private String templateType;

    private String type;
    // 是否需要绑定网关
    private boolean needBindGateway;
    // 白名单的网关列表
    private List<String> whitePassGatewayBindPids;

    private List<String> specialGatewayPidList;

    private int offgwUploadLogEnable;

    /**
     * Defaults to false when never set, as needBindGateway does.
     */
    private boolean deviceOfflineCanSubmitTask;

    /**
     * Returns the boxed value as it is, possibly null.
     */
    public Boolean getAsyncExecuteTask() {
        return asyncExecuteTask;
    }

    public int getCheckLevel() {
        return checkLevel;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCommitType() {
        return commitType;
    }

    public ThingFitmentDeliveryInfoBean getDeliveryInfo() {
        return deliveryInfo;
    }

    public Boolean getDevRemoveAppNotAutoDeleteRule() {
        return devRemoveAppNotAutoDeleteRule;
    }

    public List<DeviceBean> getDeviceList() {
        // The empty list is stored in the field, so items a caller adds to the returned list stay
        // in this bean, and later calls return that same list.
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    public long getDgId() {
        return dgId;
    }

    public int getExecuteStatus() {
        return executeStatus;
    }

    public ThingFitmentTaskExtendInfo getExtendInfo() {
        return extendInfo;
    }

    /**
     * Returns null when unset, unlike the device id getters, so callers must check for null.
     */
    public List<TaskLinkageRules> getLinkageRules() {
        return linkageRules;
    }

    public List<String> getMaintainDeviceIds() {
        // When the field is null, a new empty list is returned on every call and never stored, so
        // adding to it does not change this bean. Use setMaintainDeviceIds to record ids.
        return maintainDeviceIds == null ? new ArrayList<>() : maintainDeviceIds;
    }

    public List<String> getNotMaintainDeviceIds() {
        // Same rule as getMaintainDeviceIds: a fresh, unstored empty list when the field is null.
        return notMaintainDeviceIds == null ? new ArrayList<>() : notMaintainDeviceIds;
    }

    public String getNote() {
        return note;
    }

    public int getOffgwUploadLogEnable() {
        return offgwUploadLogEnable;
    }

    /**
     * The area list, the position list and the remaining list getters below return null until
     * their setters are called.
     */
    public List<ThingFitmentTaskAreaBean> getPlaces() {
        return places;
    }

    public List<ThingFitmentPositionBean> getPositionList() {
        return positionList;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<SigMeshBean> getSigMeshList() {
        return sigMeshList;
    }

    public List<String> getSpecialGatewayPidList() {
        return specialGatewayPidList;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getSupportInfraredDevicePidList() {
        return supportInfraredDevicePidList;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getType() {
        return type;
    }


    public List<String> getWhitePassGatewayBindPids() {
        return whitePassGatewayBindPids;
    }

    public boolean isDeviceOfflineCanSubmitTask() {
        return deviceOfflineCanSubmitTask;
    }

    public boolean isNeedBindGateway() {
        return needBindGateway;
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

    public void setDeliveryInfo(ThingFitmentDeliveryInfoBean deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDevRemoveAppNotAutoDeleteRule(Boolean devRemoveAppNotAutoDeleteRule) {
        this.devRemoveAppNotAutoDeleteRule = devRemoveAppNotAutoDeleteRule;
    }

    /**
     * Stores the caller's list by reference. Passing null makes the next getDeviceList call create
     * and keep a new empty list.
     */
    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setDeviceOfflineCanSubmitTask(boolean deviceOfflineCanSubmitTask) {
        this.deviceOfflineCanSubmitTask = deviceOfflineCanSubmitTask;
    }

    public void setDgId(long dgId) {
        this.dgId = dgId;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public void setExtendInfo(ThingFitmentTaskExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setLinkageRules(List<TaskLinkageRules> linkageRules) {
        this.linkageRules = linkageRules;
    }

    /**
     * Passing null brings back the behaviour where getMaintainDeviceIds returns a fresh, unstored
     * empty list.
     */
    public void setMaintainDeviceIds(List<String> maintainDeviceIds) {
        this.maintainDeviceIds = maintainDeviceIds;
    }

    public void setNeedBindGateway(boolean needBindGateway) {
        this.needBindGateway = needBindGateway;
    }

    /**
     * Stores the caller's list by reference. Passing null makes getNotMaintainDeviceIds fall back
     * to an unstored empty list.
     */
    public void setNotMaintainDeviceIds(List<String> notMaintainDeviceIds) {
        this.notMaintainDeviceIds = notMaintainDeviceIds;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOffgwUploadLogEnable(int offgwUploadLogEnable) {
        this.offgwUploadLogEnable = offgwUploadLogEnable;
    }

    public void setPlaces(List<ThingFitmentTaskAreaBean> places) {
        this.places = places;
    }

    public void setPositionList(List<ThingFitmentPositionBean> positionList) {
        this.positionList = positionList;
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

    public void setSigMeshList(List<SigMeshBean> sigMeshList) {
        this.sigMeshList = sigMeshList;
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
