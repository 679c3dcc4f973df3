/*
 * The middle layer of a scan request, pairing a request-type string with the ScanDataBean payload.
 * buildScanData sets the request type to SCAN_CODE.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

public class ScanRootDataBean {

    public static String SCAN_CODE = "scan_code";

    /**
     * Leaves both reqType and data null until their setters run.
     */
    public ScanRootDataBean() {
    }

    public ScanRootDataBean(String reqType) {
        this.reqType = reqType;
    }

    private ScanDataBean data;
    private String reqType;

    public ScanDataBean getData() {
        return data;
    }

    public String getReqType() {
        return reqType;
    }

    public void setData(ScanDataBean data) {
        this.data = data;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

}
