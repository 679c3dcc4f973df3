/*
 * Carries one switch data point for display: its dp id and name, whether it is on, and the id of
 * the device it belongs to. It is Serializable, so it can travel in an Intent or Bundle.
 */
package com.calverex.fitment.free.ui.data;

import java.io.Serializable;

/**
 * 设备开关dp点信息
 */
public class SwitchDpUiBean implements Serializable {

    /**
     * dp id
     */
    String id;

    /**
     * dp点名称
     */
    String dpName;

    /**
     * 开关当前状态
     */
    boolean enable;

    /**
     * 设备id
     */
    String parentId;

    public String getDpName() {
        return dpName;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    /**
     * Only updates this object; nothing here sends the state to the device.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
