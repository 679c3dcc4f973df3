package com.calverex.smart.activator.ui.kit.bean;

/**
 * A row of an activation result page: a bound device, or a failed one with its reason.
 */
public class DevConfigFacadeBean {
    private String devId;
    private String name;
    private String iconUrl;
    private String devUUID;
    private String failStatus;
    private String errorCode;
    /** How the row is drawn (the result pages' view types). */
    private int type;
    private String devType;

    public String getDevType() { return devType; }

    public void setDevType(String devType) { this.devType = devType; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getDevId() { return devId; }

    public void setDevId(String devId) { this.devId = devId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIconUrl() { return iconUrl; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getDevUUID() { return devUUID; }

    public void setDevUUID(String devUUID) { this.devUUID = devUUID; }

    public String getFailStatus() { return failStatus; }

    public void setFailStatus(String failStatus) { this.failStatus = failStatus; }

    public String getErrorCode() { return errorCode; }

    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
}
