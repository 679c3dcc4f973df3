/*
 * Is the argument of IThingDeviceActiveListener.onActiveLimited, as plain mutable fields: the
 * device's identity (id, uuid, name, icon), the error code and message, the mode tried and the
 * relyCloud flag. Every field is set on its own with no validation, so readers must null-check the
 * strings and the mode.
 */
package com.calverex.smart.activator.core.kit.bean;

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;

/**
 * A device that could not be activated (or bound): which one, and why.
 */
public class ThingDeviceActiveLimitBean {
    /**
     * id and uuid are separate fields with nothing linking them, and either may stay null.
     */
    private String id;
    private String name;
    private String uuid;
    private String iconUrl;
    private String errorCode;
    private String errorMsg;
    private boolean relyCloud;
    /**
     * Null until set; no default mode is assumed.
     */
    private ThingDeviceActiveModeEnum mode;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getIconUrl() { return iconUrl; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getErrorCode() { return errorCode; }

    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }

    public String getErrorMsg() { return errorMsg; }

    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }

    public boolean getRelyCloud() { return relyCloud; }

    public void setRelyCloud(boolean relyCloud) { this.relyCloud = relyCloud; }

    public ThingDeviceActiveModeEnum getMode() { return mode; }

    public void setMode(ThingDeviceActiveModeEnum mode) { this.mode = mode; }
}
