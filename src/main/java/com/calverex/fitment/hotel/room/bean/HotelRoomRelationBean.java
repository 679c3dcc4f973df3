/*
 * Result type of `HotelRoomBusiness.getRoomRelation`. It holds the group, room, task and record
 * identifiers, an int status, and a list of `RelationsBean` entries. There are only getters and
 * setters, with no defaults or null guards.
 */
package com.calverex.fitment.hotel.room.bean;

import com.calverex.fitment.hotel.room.roomDevice.bean.RelationsBean;

import java.util.List;

public class HotelRoomRelationBean {

    private String groupId;
    private String roomId;
    private String taskId;
    private String recordId;
    /**
     * Defaults to 0 when no value is set.
     */
    private int status;
    private List<RelationsBean> relations;

    public String getGroupId() {
        return groupId;
    }

    public String getRecordId() {
        return recordId;
    }

    public List<RelationsBean> getRelations() {
        // Returns the stored list directly, so it may be null, and changes made through it alter
        // this bean.
        return relations;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRelations(List<RelationsBean> relations) {
        this.relations = relations;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
