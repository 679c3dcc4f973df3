/*
 * Holds a gateway upgrade status report: a request type string and an int status. The constants
 * give the request type and three status values.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

/**
 * @Description: GW升级状态数据
 */
public class GwUpgradeStatusBean {
    public  static final String REQUEST_TYPE_GW_UPGRADE="engr_gw_upgrade_status";
    /**
     * The known updateStatus values run from start (0) through firmware restart (1) to OTA
     * complete (2). setUpdateStatus does not check values against them.
     */
    public static final int UPDATE_STATUS_START = 0;
    public static final int UPDATE_STATUS_FIRMWARE_RESTART = 1;
    public static final int  UPDATE_STATUS_OTA_COMPLETE=2;
    /**
     * gw固件升级状态
     */
    private int updateStatus;
    private String reqType;

    public String getReqType() {
        return reqType;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }
}
