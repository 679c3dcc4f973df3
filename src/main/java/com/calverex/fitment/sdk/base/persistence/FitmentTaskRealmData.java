/*
 * Realm model for one stored fitment task, written by FitmentPersistence.saveTask and read back
 * through toTaskRealmBean. Each field has a realmGet$ and a realmSet$ accessor that read or assign
 * it directly.
 */
package com.calverex.fitment.sdk.base.persistence;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxyInterface;

/**
 * 任务持久化数据结构
 */
public class FitmentTaskRealmData extends RealmObject implements com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxyInterface {
    /**
     * Primary key: copyToRealmOrUpdate replaces an existing row with the same taskId, which
     * saveTask fills from the bean's recordId.
     */
    @PrimaryKey
    String taskId;
    String projectName;
    /**
     * JSON text of a FitmentTaskConfigBean, written by fastjson on save and parsed on read.
     */
    String taskContent;
    String projectAddress;
    /**
     * startTime and endTime are copied as longs without conversion in either direction.
     */
    long startTime;
    long endTime;
    String type;
    /**
     * Holds the bean's project id; saveTask and toTaskRealmBean map it in both directions.
     */
    String homeId;
    /**
     * queryTasks sorts by this field and matches it against the requested status list.
     */
    int status;
    /**
     * roomUnDone and roomDone are plain ints copied unchanged between the bean and the row.
     */
    int roomUnDone;
    int roomDone;

    @Override
    public int realmGet$roomUnDone() {
        return roomUnDone;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$roomDone(int roomDone) {
        this.roomDone = roomDone;
    }

    @Override
    public void realmSet$roomUnDone(int roomUnDone) {
        this.roomUnDone = roomUnDone;
    }

    @Override
    public void realmSet$taskContent(String taskContent) {
        this.taskContent = taskContent;
    }


    @Override
    public String realmGet$taskContent() {
        return taskContent;
    }


    @Override
    public int realmGet$roomDone() {
        return roomDone;
    }

    @Override
    public void realmSet$projectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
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
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$projectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }

    @Override
    public String realmGet$homeId() {
        return homeId;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$taskId() {
        return taskId;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$homeId(String homeId) {
        this.homeId = homeId;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$taskId(String taskId) {
        this.taskId = taskId;
    }
}
