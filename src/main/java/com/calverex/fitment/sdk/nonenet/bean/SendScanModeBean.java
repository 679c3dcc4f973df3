/*
 * Request carrying a MAC address, install code and time under a request type. The only constructor
 * takes all four values, and the setters can change each one afterwards.
 */
package com.calverex.fitment.sdk.nonenet.bean;

public class SendScanModeBean {

    private String reqType;
    private String mac;
    private String installCode;
    /**
     * No unit is fixed here; the value is kept exactly as passed in.
     */
    private long time;

    public SendScanModeBean(final String reqType, final String mac, final String installCode, final long time) {
        this.reqType = reqType;
        this.mac = mac;
        this.installCode = installCode;
        this.time = time;
    }

    public String getInstallCode() {
        return installCode;
    }

    public void setInstallCode(String installCode) {
        this.installCode = installCode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The one request type defined here; pass it as reqType, for example new
     * SendScanModeBean(ReqTypeCodeMode, mac, code, time).
     */
    public static final String ReqTypeCodeMode = "snd_install_code";
}
