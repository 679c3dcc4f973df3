/*
 * The outer wrapper of a scan request. Its static factory nests a ScanRootDataBean holding a
 * ScanDataBean around a given list of install codes.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.List;

public class ScanRootBean {

    private ScanRootDataBean data;

    public ScanRootDataBean getData() {
        return data;
    }

    public void setData(ScanRootDataBean data) {
        this.data = data;
    }

    /**
     * Returns null for a null or empty list, so callers must check the result. For three codes,
     * all_num is 3 and time is 3*100 = 300. The list itself is stored, so later edits to it show
     * up in the bean.
     */
    public static ScanRootBean buildScanData(List<ScanInstallCodeBean> scanInstallCodes){
        if(scanInstallCodes==null || scanInstallCodes.isEmpty()){
            return null;
        }
        ScanRootBean scanRootBean = new ScanRootBean();
        ScanRootDataBean scanRootDataBean =new ScanRootDataBean(ScanRootDataBean.SCAN_CODE);
        ScanDataBean scanDataBean = new ScanDataBean(ScanDataBean.DEFAUL_TYPE);
        scanDataBean.setAllNum(scanInstallCodes.size());
        scanDataBean.setTime(scanInstallCodes.size()*100);
        scanDataBean.setInstallCodes(scanInstallCodes);
        scanRootDataBean.setData(scanDataBean);

        scanRootBean.setData(scanRootDataBean);
        return scanRootBean;
    }

}
