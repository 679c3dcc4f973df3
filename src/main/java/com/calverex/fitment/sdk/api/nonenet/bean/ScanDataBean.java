/*
 * Holds the inner payload of a scan request: a count, a time value, a type and the list of install
 * codes. ScanRootBean.buildScanData fills it in, setting the count to the list size and the time
 * to 100 per entry.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.List;

public class ScanDataBean {

    /**
     * This is the type value that buildScanData passes to the one-argument constructor.
     */
    public static int DEFAUL_TYPE = 0;

    /**
     * Leaves type at the int default 0, and all other fields unset.
     */
    public ScanDataBean() {
    }

    public ScanDataBean(int type) {
        this.type = type;
    }

    private int all_num;
    private int time;
    private int type;
    private List<ScanInstallCodeBean> install_codes;

    public int getAllNum() {
        return all_num;
    }

    public List<ScanInstallCodeBean> getInstallCodes() {
        return install_codes;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAllNum(int all_num) {
        this.all_num = all_num;
    }

    public void setInstallCodes(List<ScanInstallCodeBean> install_codes) {
        this.install_codes = install_codes;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }


}
