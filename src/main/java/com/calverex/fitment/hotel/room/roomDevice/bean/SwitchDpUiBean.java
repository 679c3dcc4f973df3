package com.calverex.fitment.hotel.room.roomDevice.bean;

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

    /**
     * Defaults to false. DpControlModel.getSwitches never sets it.
     */
    private boolean needResetDpId = false;

    /**
     * dpName is "DefaultDpName" when getSwitches found no custom name for the dp.
     */
    public String getDpName() {
        return dpName;
    }

    /**
     * Holds SchemaBean.getId(), and getSwitches sorts its result by this string.
     */
    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isNeedResetDpId() {
        return needResetDpId;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNeedResetDpId(boolean needResetDpId) {
        this.needResetDpId = needResetDpId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
