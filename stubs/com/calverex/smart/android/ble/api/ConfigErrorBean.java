// Stand-in for the device SDK's ConfigErrorBean (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

public class ConfigErrorBean {
    private boolean relyCloud;
    private String iconUrl;
    private String name;
    private String errorCode;
    private String errorMsg;
    private String devId;
    private String uuid;

    public boolean getRelyCloud() {
        return relyCloud;
    }

    public void setRelyCloud(boolean relyCloud) {
        this.relyCloud = relyCloud;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
