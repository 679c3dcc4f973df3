/*
 * Holds an app's id and display name as two plain strings with no validation, so each reads null
 * until its setter runs; the class is Serializable.
 */
package com.calverex.fitment.interior.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskDeliveryAppInfoBean implements Serializable {
    private String appId;
    private String appName;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}
