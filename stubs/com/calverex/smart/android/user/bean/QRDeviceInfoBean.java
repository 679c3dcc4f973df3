// Stand-in for the device SDK's QRDeviceInfoBean (outside code, members as the app calls them).
package com.calverex.smart.android.user.bean;

import java.util.Map;

public class QRDeviceInfoBean {
    private String actionName;
    private Map<String, Object> actionData;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public Map<String, Object> getActionData() {
        return actionData;
    }

    public void setActionData(Map<String, Object> actionData) {
        this.actionData = actionData;
    }

    private String applicationName;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
}
