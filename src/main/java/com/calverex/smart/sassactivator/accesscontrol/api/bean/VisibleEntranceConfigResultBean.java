package com.calverex.smart.sassactivator.accesscontrol.api.bean;

/**
 * Where a visible entrance stands in its activation: the device id once it is bound.
 */
public class VisibleEntranceConfigResultBean {
    private String devId;
    private boolean success;

    public String getDevId() { return devId; }

    public void setDevId(String devId) { this.devId = devId; }

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }
}
