/*
 * Mutable bean for one data point: its code, numeric id, type name, value and validity marker.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class DeviceDpInfoBean {
    private String dpCode;
    /**
     * dpId and valid are boxed Integer fields, so they are null rather than 0 until set.
     */
    private Integer dpId;
    private String dpType;
    /**
     * Typed as Object, so readers must cast it themselves.
     */
    private Object dpValue;
    private Integer valid;

    public String getDpCode() {
        return dpCode;
    }

    public Integer getDpId() {
        return dpId;
    }

    public String getDpType() {
        return dpType;
    }

    public Object getDpValue() {
        return dpValue;
    }

    public Integer getValid() {
        return valid;
    }

    public void setDpCode(String dpCode) {
        this.dpCode = dpCode;
    }

    public void setDpId(Integer dpId) {
        this.dpId = dpId;
    }

    public void setDpType(String dpType) {
        this.dpType = dpType;
    }

    public void setDpValue(Object dpValue) {
        this.dpValue = dpValue;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }
}
