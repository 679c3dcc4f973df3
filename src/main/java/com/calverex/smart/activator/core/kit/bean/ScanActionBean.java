package com.calverex.smart.activator.core.kit.bean;

/**
 * What a scanned QR code asks the app to do.
 */
public class ScanActionBean {
    private String actionName;
    private String actionData;

    public String getActionName() { return actionName; }

    public void setActionName(String actionName) { this.actionName = actionName; }

    public String getActionData() { return actionData; }

    public void setActionData(String actionData) { this.actionData = actionData; }
}
