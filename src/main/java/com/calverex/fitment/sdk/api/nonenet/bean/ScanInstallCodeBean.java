/*
 * Describes one scanned entry with an install code, a MAC and manufacturer info, and lists of
 * these entries become ScanDataBean's install codes.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

public class ScanInstallCodeBean {

    /**
     * Equals the initial manufaturer_info value, but the field initializer repeats the literal
     * rather than using this constant, so both must change together.
     */
    public static String NONE = "none";

    public ScanInstallCodeBean() {
    }

    /**
     * Replaces the "none" default, so passing null here leaves the field null.
     */
    public ScanInstallCodeBean(String manufaturer_info) {
        this.manufaturer_info = manufaturer_info;
    }

    private String installcode;
    private String mac;
    private String manufaturer_info = "none";

    public String getInstallcode() {
        return installcode;
    }

    public String getMac() {
        return mac;
    }

    public String getManufaturer_info() {
        return manufaturer_info;
    }

    public void setInstallcode(String installcode) {
        this.installcode = installcode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufaturer_info(String manufaturer_info) {
        this.manufaturer_info = manufaturer_info;
    }

}
