/*
 * Realm model for the task status of one house in one home. It is keyed by keyId and also holds
 * the gateway id, a statusSync flag and an int taskStatus. makeKeyId builds the key as
 * "homeId_houseId", and nothing in the class sets keyId on its own, so callers pass that result to
 * setKeyId. Accessors read and write through the realmGet$/realmSet$ methods.
 */
package com.calverex.fitment.sdk.base.bean;

import android.text.TextUtils;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class HouseTaskStatusRecord implements RealmModel,
        com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxyInterface {

    /**
     * Must match the keyId primary key that FitmentMigration creates for this table.
     */
    @PrimaryKey
    private String keyId;
    private String houseId;
    private String homeId;
    private String gatewayId;
    /**
     * A new object starts with false until setStatusSync is called.
     */
    private boolean statusSync;
    /**
     * Starts at 0 until setTaskStatus is called.
     */
    private int taskStatus;

    /**
     * Calls d() only when the instance is a RealmObjectProxy.
     */
    public HouseTaskStatusRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).d();
        }
    }

    /**
     * For example, homeId "12" and houseId "34" give "12_34". A null or empty part returns null,
     * so callers must check the result before using it as keyId.
     */
    public static String makeKeyId(String homeId, String houseId) {
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(houseId)) {
            return null;
        }
        return homeId + "_" + houseId;
    }

    public String getGatewayId() {
        return realmGet$gatewayId();
    }

    public String getHomeId() {
        return realmGet$homeId();
    }

    public String getHouseId() {
        return realmGet$houseId();
    }

    public String getKeyId() {
        return realmGet$keyId();
    }

    public int getTaskStatus() {
        return realmGet$taskStatus();
    }

    public boolean isStatusSync() {
        return realmGet$statusSync();
    }

    @Override
    public String realmGet$gatewayId() {
        return gatewayId;
    }

    @Override
    public String realmGet$homeId() {
        return homeId;
    }

    @Override
    public String realmGet$houseId() {
        return houseId;
    }

    @Override
    public String realmGet$keyId() {
        return keyId;
    }

    @Override
    public boolean realmGet$statusSync() {
        return statusSync;
    }

    @Override
    public int realmGet$taskStatus() {
        return taskStatus;
    }

    @Override
    public void realmSet$gatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    @Override
    public void realmSet$homeId(String homeId) {
        this.homeId = homeId;
    }

    @Override
    public void realmSet$houseId(String houseId) {
        this.houseId = houseId;
    }

    @Override
    public void realmSet$keyId(String keyId) {
        this.keyId = keyId;
    }

    @Override
    public void realmSet$statusSync(boolean statusSync) {
        this.statusSync = statusSync;
    }

    @Override
    public void realmSet$taskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setGatewayId(String gatewayId) {
        realmSet$gatewayId(gatewayId);
    }

    public void setHomeId(String homeId) {
        realmSet$homeId(homeId);
    }

    public void setHouseId(String houseId) {
        realmSet$houseId(houseId);
    }

    public void setKeyId(String keyId) {
        realmSet$keyId(keyId);
    }

    public void setStatusSync(boolean statusSync) {
        realmSet$statusSync(statusSync);
    }

    public void setTaskStatus(int taskStatus) {
        realmSet$taskStatus(taskStatus);
    }
}
