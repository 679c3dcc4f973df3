/*
 * Plain data holder for one record (recordId, taskId, roomId, templateId, groupId, room name,
 * check level, status and two timestamps) that can be passed between Android components as a
 * Parcelable. writeToParcel flattens the ten fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. TaskBean uses CREATOR to rebuild
 * its list of these beans.
 */
package com.calverex.fitment.base.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CompleteSubTaskBean implements Parcelable {

    private String recordId;
    private String taskId;
    private String roomId;
    private String templateId;
    private long groupId;
    private String roomName;
    private int checkLevel;
    private int status;
    private long gmtCreate;
    private long gmtModified;

    /**
     * The no-arg constructor leaves every String null and every number 0 until the setters fill
     * them.
     */
    public CompleteSubTaskBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special contents such as file descriptors.
        return 0;
    }

    public int getCheckLevel() {
        return checkLevel;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public long getGroupId() {
        return groupId;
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

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setCheckLevel(int checkLevel) {
        this.checkLevel = checkLevel;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Adding or moving a field here needs the same change
        // in the Parcel constructor, or every later value is read into the wrong field.
        dest.writeString(this.recordId);
        dest.writeString(this.taskId);
        dest.writeString(this.roomId);
        dest.writeString(this.templateId);
        dest.writeLong(this.groupId);
        dest.writeString(this.roomName);
        dest.writeInt(this.checkLevel);
        dest.writeInt(this.status);
        dest.writeLong(this.gmtCreate);
        dest.writeLong(this.gmtModified);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; for example, swapping the last two readLong
     * calls would put gmtModified into gmtCreate with no error raised.
     */
    protected CompleteSubTaskBean(Parcel in) {
        this.recordId = in.readString();
        this.taskId = in.readString();
        this.roomId = in.readString();
        this.templateId = in.readString();
        this.groupId = in.readLong();
        this.roomName = in.readString();
        this.checkLevel = in.readInt();
        this.status = in.readInt();
        this.gmtCreate = in.readLong();
        this.gmtModified = in.readLong();
    }

    /**
     * Android reads this static CREATOR field to unparcel the class; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<CompleteSubTaskBean> CREATOR = new Creator<CompleteSubTaskBean>() {
        @Override
        public CompleteSubTaskBean createFromParcel(Parcel source) {
            return new CompleteSubTaskBean(source);
        }

        @Override
        public CompleteSubTaskBean[] newArray(int size) {
            return new CompleteSubTaskBean[size];
        }
    };
}
