/*
 * Holds the firmware version and upgrade state reported for one firmware type. It has the current
 * software version and cid, an updateCid with a cids array, an upgrade method version, and ugType
 * and ugProgress values. The numeric state fields are longs. The class only stores and returns
 * values: it checks no ranges and does not compare versions.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.Arrays;

/**
 * @Description:固件版本信息
 */
public class FirmwareVersionBean {

    private long firmwareType;
    /**
     * A long here, while GwUpgradeStatusBean keeps its updateStatus as an int.
     */
    private long updateStatus;
    private String cid;
    private String updateCid;
    /**
     * The setter stores the array it is given and the getter returns that same array, so changes
     * made through either reference show up in this bean.
     */
    private String[] cids;
    private String softVer;
    private String upgradeMethodVer;
    private long ugType;
    private long ugProgress;

    public String getCid() {
        return cid;
    }

    public String[] getCids() {
        return cids;
    }

    public long getFirmwareType() {
        return firmwareType;
    }

    public String getSoftVer() {
        return softVer;
    }

    public long getUgProgress() {
        return ugProgress;
    }

    public long getUgType() {
        return ugType;
    }

    public String getUpdateCid() {
        return updateCid;
    }

    public long getUpdateStatus() {
        return updateStatus;
    }

    public String getUpgradeMethodVer() {
        return upgradeMethodVer;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCids(String[] cids) {
        this.cids = cids;
    }

    public void setFirmwareType(long firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setSoftVer(String softVer) {
        this.softVer = softVer;
    }

    public void setUgProgress(long ugProgress) {
        this.ugProgress = ugProgress;
    }

    public void setUgType(long ugType) {
        this.ugType = ugType;
    }

    public void setUpdateCid(String updateCid) {
        this.updateCid = updateCid;
    }

    public void setUpdateStatus(long updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setUpgradeMethodVer(String upgradeMethodVer) {
        this.upgradeMethodVer = upgradeMethodVer;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the cids elements, or "null" when the array was never set.
        return "FirmwareVersionBean{" +
                "firmwareType=" + firmwareType +
                ", updateStatus=" + updateStatus +
                ", cid='" + cid + '\'' +
                ", updateCid='" + updateCid + '\'' +
                ", cids=" + Arrays.toString(cids) +
                ", softVer='" + softVer + '\'' +
                ", upgradeMethodVer='" + upgradeMethodVer + '\'' +
                ", ugType=" + ugType +
                ", ugProgress=" + ugProgress +
                '}';
    }
}
