/*
 * Realm record pairing a device position with a task id and whether it has been repaired. Each new
 * instance gets a random UUID string as primary key, so the key carries no position or task, and
 * this class does not stop two records with the same pair from existing.
 */
package com.calverex.fitment.hotel.room.repair.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class DeviceRepairPair extends RealmObject {
    public DeviceRepairPair() {
        primaryKey = UUID.randomUUID().toString();
    }

    //设备位置Id
    String positionId;
    String taskId;
    //是否已经修复
    boolean repaired;
    @PrimaryKey
    //主键
    String primaryKey;

    public String getPositionId() {
        return positionId;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isRepaired() {
        return repaired;
    }

    public void setPositionId(String deviceId) {
        this.positionId = deviceId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setRepaired(boolean repaired) {
        this.repaired = repaired;
    }
}
