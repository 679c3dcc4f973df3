/*
 * Holds delivery details: app id and name, delivery id and time, receiving account, record name,
 * hid and an int task status. All values are stored and returned exactly as given.
 */
package com.calverex.fitmentsdk.free.api.bean;

// 转交信息
public class TransferInfo {

    private String appId;//应用ID
    private String appName;//应用名称
    /**
     * deliveryId is set only through its setter and stays null until then.
     */
    private String deliveryId;
    /**
     * Kept as a String, so this bean does no time parsing or format checking.
     */
    private String deliveryTime;
    private String hid;
    /**
     * Stored exactly as passed, and no account format is checked.
     */
    private String receiveAccount;
    private String recordName;
    /**
     * Defaults to 0, so an unset status reads as 0.
     */
    private int taskStatus;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getHid() {
        return hid;
    }

    public String getReceiveAccount() {
        return receiveAccount;
    }

    public String getRecordName() {
        return recordName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
