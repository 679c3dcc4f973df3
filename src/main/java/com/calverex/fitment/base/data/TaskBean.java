/*
 * Task record that is both stored in Realm, keyed by recordId, and passed between Android
 * components as a Parcelable. The stored-column getters and setters, and both Parcel methods, go
 * through the realmGet$/realmSet$ accessor pair rather than touching the fields directly, so a
 * subclass that overrides those accessors decides where values are read and written. payload and
 * taskList are @Ignore fields that live only in memory; taskList still travels in the Parcel, but
 * payload does not. The Parcel write and read sequences must stay in the same order.
 */
package com.calverex.fitment.base.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calverex_fitment_base_data_TaskBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class TaskBean extends RealmObject implements Parcelable,
        com_calverex_fitment_base_data_TaskBeanRealmProxyInterface {

    /**
     * Primary key, so no two stored rows can share a recordId.
     */
    @PrimaryKey
    private String recordId;
    /**
     * recordName, gmtModified and gmtCreate are the columns FitmentRealmMigration adds when it
     * upgrades a version-1 file.
     */
    private String recordName;
    private String projectName;
    private String projectAddress;
    private String projectId;
    private String baseLocationId;
    private long startTime;
    private long endTime;
    private int status;
    private int roomTotal;
    private int roomUnDone;
    private int roomDone;
    private int taskType;
    private String type;
    private String note;
    private long gmtModified;
    private long gmtCreate;

    /**
     * Excluded from Realm and from the Parcel, so its value is lost both when the object is stored
     * and when it is parceled.
     */
    @Ignore
    private Object payload;

    /**
     * Excluded from Realm but written to the Parcel, so sub-tasks survive parceling yet never
     * reach the database.
     */
    @Ignore
    private List<CompleteSubTaskBean> taskList;


    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Like the other stored-column getters, this reads through realmGet$, so an overriding
     * accessor is consulted instead of the field.
     */
    public String getBaseLocationId() {
        return realmGet$baseLocationId();
    }

    public long getEndTime() {
        return realmGet$endTime();
    }

    public long getGmtCreate() {
        return realmGet$gmtCreate();
    }

    public long getGmtModified() {
        return realmGet$gmtModified();
    }

    public String getNote() {
        return realmGet$note();
    }

    /**
     * Unlike the stored columns, the payload and taskList accessors read and write the fields
     * directly.
     */
    public Object getPayload() {
        return payload;
    }

    public String getProjectAddress() {
        return realmGet$projectAddress();
    }

    public String getProjectId() {
        return realmGet$projectId();
    }

    public String getProjectName() {
        return realmGet$projectName();
    }

    public String getRecordId() {
        return realmGet$recordId();
    }

    public String getRecordName() {
        return realmGet$recordName();
    }

    public int getRoomDone() {
        return realmGet$roomDone();
    }

    public int getRoomTotal() {
        return realmGet$roomTotal();
    }

    public int getRoomUnDone() {
        return realmGet$roomUnDone();
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public int getTaskType() {
        return realmGet$taskType();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * The stored-column setters likewise write through realmSet$.
     */
    public void setBaseLocationId(String baseLocationId) {
        realmSet$baseLocationId(baseLocationId);
    }

    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    public void setGmtCreate(long gmtCreate) {
        realmSet$gmtCreate(gmtCreate);
    }

    public void setGmtModified(long gmtModified) {
        realmSet$gmtModified(gmtModified);
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setProjectAddress(String projectAddress) {
        realmSet$projectAddress(projectAddress);
    }

    public void setProjectId(String projectId) {
        realmSet$projectId(projectId);
    }

    public void setProjectName(String projectName) {
        realmSet$projectName(projectName);
    }

    public void setRecordId(String recordId) {
        realmSet$recordId(recordId);
    }

    public void setRecordName(String recordName) {
        realmSet$recordName(recordName);
    }

    public void setRoomDone(int roomDone) {
        realmSet$roomDone(roomDone);
    }

    public void setRoomTotal(int roomTotal) {
        realmSet$roomTotal(roomTotal);
    }

    public void setRoomUnDone(int roomUnDone) {
        realmSet$roomUnDone(roomUnDone);
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setTaskType(int taskType) {
        realmSet$taskType(taskType);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public List<CompleteSubTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<CompleteSubTaskBean> taskList) {
        this.taskList = taskList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is recordId, recordName, projectName, projectAddress, projectId,
        // baseLocationId, startTime, endTime, status, roomTotal, roomUnDone, roomDone, taskType,
        // type, note, gmtModified, gmtCreate, then taskList. The Parcel constructor must read in
        // exactly this order.
        dest.writeString(realmGet$recordId());
        dest.writeString(realmGet$recordName());
        dest.writeString(realmGet$projectName());
        dest.writeString(realmGet$projectAddress());
        dest.writeString(realmGet$projectId());
        dest.writeString(realmGet$baseLocationId());
        dest.writeLong(realmGet$startTime());
        dest.writeLong(realmGet$endTime());
        dest.writeInt(realmGet$status());
        dest.writeInt(realmGet$roomTotal());
        dest.writeInt(realmGet$roomUnDone());
        dest.writeInt(realmGet$roomDone());
        dest.writeInt(realmGet$taskType());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$note());
        // Here gmtModified comes before gmtCreate, the reverse of CompleteSubTaskBean, so copying
        // one class's order into the other would swap the two timestamps.
        dest.writeLong(realmGet$gmtModified());
        dest.writeLong(realmGet$gmtCreate());
        // Each element is written with CompleteSubTaskBean.writeToParcel; a null list is recorded
        // as such, so the reader gets null back rather than an empty list.
        dest.writeTypedList(this.taskList);
    }

    public TaskBean() {
        // d() runs only when this object is a RealmObjectProxy subclass; a plain new TaskBean()
        // skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).d();
        }
    }

    /**
     * Called by CREATOR.createFromParcel. The same proxy check as in the no-arg constructor runs
     * before any field is set.
     */
    protected TaskBean(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).d();
        }
        // Values go through realmSet$ in the write order. For example, the first two readString
        // calls fill recordId and then recordName, and reading them the other way round would put
        // each value into the other field.
        realmSet$recordId(in.readString());
        realmSet$recordName(in.readString());
        realmSet$projectName(in.readString());
        realmSet$projectAddress(in.readString());
        realmSet$projectId(in.readString());
        realmSet$baseLocationId(in.readString());
        realmSet$startTime(in.readLong());
        realmSet$endTime(in.readLong());
        realmSet$status(in.readInt());
        realmSet$roomTotal(in.readInt());
        realmSet$roomUnDone(in.readInt());
        realmSet$roomDone(in.readInt());
        realmSet$taskType(in.readInt());
        realmSet$type(in.readString());
        realmSet$note(in.readString());
        realmSet$gmtModified(in.readLong());
        realmSet$gmtCreate(in.readLong());
        // Rebuilds each element with CompleteSubTaskBean.CREATOR. This must be the last read
        // because taskList is the last value written.
        this.taskList = in.createTypedArrayList(CompleteSubTaskBean.CREATOR);
    }

    /**
     * Android reads this static CREATOR field to unparcel TaskBean; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    /**
     * This accessor pair is required by the proxy interface. In this class the methods simply
     * return or set the backing field, and the stored-column getters, setters and Parcel code
     * above all route through them.
     */
    @Override
    public String realmGet$recordId() {
        return recordId;
    }

    @Override
    public String realmGet$recordName() {
        return recordName;
    }

    @Override
    public String realmGet$projectName() {
        return projectName;
    }

    @Override
    public String realmGet$projectAddress() {
        return projectAddress;
    }

    @Override
    public String realmGet$projectId() {
        return projectId;
    }

    @Override
    public String realmGet$baseLocationId() {
        return baseLocationId;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$roomTotal() {
        return roomTotal;
    }

    @Override
    public int realmGet$roomUnDone() {
        return roomUnDone;
    }

    @Override
    public int realmGet$roomDone() {
        return roomDone;
    }

    @Override
    public int realmGet$taskType() {
        return taskType;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public long realmGet$gmtModified() {
        return gmtModified;
    }

    @Override
    public long realmGet$gmtCreate() {
        return gmtCreate;
    }

    /**
     * Setters assign the field as given, with no checks for null or range.
     */
    @Override
    public void realmSet$recordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public void realmSet$recordName(String recordName) {
        this.recordName = recordName;
    }

    @Override
    public void realmSet$projectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public void realmSet$projectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    @Override
    public void realmSet$projectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void realmSet$baseLocationId(String baseLocationId) {
        this.baseLocationId = baseLocationId;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$roomTotal(int roomTotal) {
        this.roomTotal = roomTotal;
    }

    @Override
    public void realmSet$roomUnDone(int roomUnDone) {
        this.roomUnDone = roomUnDone;
    }

    @Override
    public void realmSet$roomDone(int roomDone) {
        this.roomDone = roomDone;
    }

    @Override
    public void realmSet$taskType(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$gmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    @Override
    public void realmSet$gmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
