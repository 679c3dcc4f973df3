/*
 * Result type of the task detail request in `HotelRoomBusiness.getTaskDetail`. It carries task,
 * record, template and room identifiers, status codes, gateway and device flags, and the room's
 * devices grouped by place. It also holds several id lists. Only the maintain and not-maintain
 * device lists are null-safe on read. The other list getters return the stored field as is, which
 * may be null.
 */
package com.calverex.fitment.hotel.room.bean;

import com.calverex.fitment.sdk.api.base.ApiMark;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomDetailBean implements ApiMark {

    /**
     * These two values are the only defined levels for `checkLevel`. An int field left unset reads
     * 0, which matches neither constant.
     */
    public static final int CHECK_LEVEL_CHECK = 1;
    public static final int CHECK_LEVEL_UNCHECK = 2;

    /**
     * Compared against `CHECK_LEVEL_CHECK` and `CHECK_LEVEL_UNCHECK`.
     */
    private int checkLevel;
    /**
     * Kept separate from `status`, and both are ints that default to 0 when absent.
     */
    private int checkStatus;
    private boolean deviceOfflineCanSubmitTask;
    private String groupId;
    private boolean needBindGateway;
    private String recordId;
    private String taskId;
    private int taskType;
    private String templateId;
    private String templateName;
    private String type;
    private String roomId;
    private String roomName;
    private int status;
    /**
     * Each element is one place with its own positions, as held by `RoomListBean`.
     */
    private List<RoomListBean> deviceList;
    private List<String> maintainDeviceIds;
    private List<String> notMaintainDeviceIds;
    private List<String> specialGatewayPidList;
    private List<String> supportInfraredDevicePidList;
    private List<String> whitePassGatewayBindPids;

    public int getCheckLevel() {
        return checkLevel;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public boolean getDeviceOfflineCanSubmitTask() {
        return deviceOfflineCanSubmitTask;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isNeedBindGateway() {
        return needBindGateway;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskType() {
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

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getStatus() {
        return status;
    }

    public List<RoomListBean> getDeviceList() {
        // Returns the stored list itself, which may be null, so callers must check before
        // iterating.
        return deviceList;
    }

    public List<String> getMaintainDeviceIds() {
        // When the field is null, each call builds a new empty list. Items added to that list are
        // not kept, so callers must use `setMaintainDeviceIds` to store ids.
        return maintainDeviceIds == null ? new ArrayList<>() : maintainDeviceIds;
    }

    public List<String> getNotMaintainDeviceIds() {
        // Same null handling as `getMaintainDeviceIds`: a fresh empty list per call when unset,
        // and additions to it are lost.
        return notMaintainDeviceIds == null ? new ArrayList<>() : notMaintainDeviceIds;
    }

    public List<String> getSpecialGatewayPidList() {
        // Unlike the two device-id getters, this one can return null.
        return specialGatewayPidList;
    }

    public List<String> getSupportInfraredDevicePidList() {
        // Can return null, like the other unguarded list getters.
        return supportInfraredDevicePidList;
    }

    public List<String> getWhitePassGatewayBindPids() {
        // Can return null. Callers checking membership must guard first.
        return whitePassGatewayBindPids;
    }

    public void setCheckLevel(int checkLevel) {
        this.checkLevel = checkLevel;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDeviceOfflineCanSubmitTask(boolean deviceOfflineCanSubmitTask) {
        this.deviceOfflineCanSubmitTask = deviceOfflineCanSubmitTask;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNeedBindGateway(boolean needBindGateway) {
        this.needBindGateway = needBindGateway;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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

    public void setType(String type) {
        this.type = type;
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

    public void setDeviceList(List<RoomListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setMaintainDeviceIds(List<String> maintainDeviceIds) {
        this.maintainDeviceIds = maintainDeviceIds;
    }

    public void setNotMaintainDeviceIds(List<String> notMaintainDeviceIds) {
        this.notMaintainDeviceIds = notMaintainDeviceIds;
    }

    public void setSpecialGatewayPidList(List<String> specialGatewayPidList) {
        this.specialGatewayPidList = specialGatewayPidList;
    }

    public void setSupportInfraredDevicePidList(List<String> supportInfraredDevicePidList) {
        this.supportInfraredDevicePidList = supportInfraredDevicePidList;
    }

    public void setWhitePassGatewayBindPids(List<String> whitePassGatewayBindPids) {
        this.whitePassGatewayBindPids = whitePassGatewayBindPids;
    }
}
