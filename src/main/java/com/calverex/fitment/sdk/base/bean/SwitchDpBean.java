/*
 * Serializable holder that ties one DP id of a device to a display name and an enabled flag, with
 * plain getters and setters and a toString of all four fields.
 */
package com.calverex.fitment.sdk.base.bean;

import java.io.Serializable;

public class SwitchDpBean implements Serializable {

    /**
     * 关联的设备id
     */
    private String devId;
    /**
     * SCHEMA 中定义的 DP ID
     */
    private String dpId;
    /**
     * 是否启用
     */
    private boolean enable;
    /**
     * 通道名
     */
    private String dpName;

    public String getDevId() {
        return devId;
    }

    public String getDpId() {
        return dpId;
    }

    public String getDpName() {
        return dpName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Quotes the string fields but prints enable as a bare boolean, e.g. devId='d1', dpId='1',
     * enable=true, dpName='a'.
     */
    @Override
    public String toString() {
        return "SwitchDpBean{" +
                "devId='" + devId + '\'' +
                ", dpId='" + dpId + '\'' +
                ", enable=" + enable +
                ", dpName='" + dpName + '\'' +
                '}';
    }
}
