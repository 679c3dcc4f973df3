package com.calverex.smart.activator.search.result.bean;

/**
 * The dp a BLE lock keeps its activation time in, and the time the cloud gives for it.
 */
public class AmLockOfflineDpBean {
    private int dpId;
    private long activeTime;

    public int getDpId() { return dpId; }

    public void setDpId(int dpId) { this.dpId = dpId; }

    public long getActiveTime() { return activeTime; }

    public void setActiveTime(long activeTime) { this.activeTime = activeTime; }
}
