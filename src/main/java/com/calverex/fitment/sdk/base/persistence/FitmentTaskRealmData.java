package com.calverex.fitment.sdk.base.persistence;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxyInterface;

/**
 * 任务持久化数据结构
 */
public class FitmentTaskRealmData extends RealmObject implements com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxyInterface {
    /**
     * Primary key, so each stored task needs a distinct taskId.
     */
    @PrimaryKey
    String taskId;
    String projectName;
    /**
     * JSON text of a FitmentTaskConfigBean.
     */
    String taskContent;
    String projectAddress;
    long startTime;
    long endTime;
    String type;
    /**
     * Holds the project id taken from FitmentTaskRealmBean.
     */
    String homeId;
    /**
     * Matched against the statuses list in queryTasks.
     */
    int status;
    int roomUnDone;
    int roomDone;

    /**
     * Short accessor names map as: a/f roomUnDone, e/i roomDone, h/g taskContent, l/p projectName,
     * m/k projectAddress, n/b type.
     */
    @Override
    public int a() {
        return roomUnDone;
    }

    @Override
    public void b(String type) {
        this.type = type;
    }

    @Override
    public void i(int roomDone) {
        this.roomDone = roomDone;
    }

    @Override
    public void f(int roomUnDone) {
        this.roomUnDone = roomUnDone;
    }

    @Override
    public void g(String taskContent) {
        this.taskContent = taskContent;
    }


    @Override
    public String h() {
        return taskContent;
    }


    @Override
    public int e() {
        return roomDone;
    }

    @Override
    public void k(String projectAddress) {
        this.projectAddress = projectAddress;
    }


    @Override
    public String l() {
        return projectName;
    }

    @Override
    public String m() {
        return projectAddress;
    }

    @Override
    public String n() {
        return type;
    }

    @Override
    public void p(String projectName) {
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
