package com.calverex.fitmentsdk.free.api.bean;

/**
 * Plain holder of five string fields with no validation. Every field stays null until its setter
 * runs, and each setter stores whatever it is given, null included.
 */
public class DeliveryAppInfo {
    private String appId;
    private String appName;
    private String bizType;
    private String namespace;
    private String requestId;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBizType() {
        return bizType;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAppId(String strAppId) {
        this.appId = strAppId;
    }

    public void setAppName(String strAppName) {
        this.appName = strAppName;
    }

    public void setBizType(String strBizType) {
        this.bizType = strBizType;
    }

    public void setNamespace(String strNamespace) {
        this.namespace = strNamespace;
    }

    public void setRequestId(String strRequestId) {
        this.requestId = strRequestId;
    }
}
