/*
 * Mutable holder for five string fields about a delivery app. Each value is set only through its
 * setter and returned unchanged by its getter. Every field starts null, and no setter checks or
 * trims its value.
 */
package com.calverex.fitmentsdk.free.api.bean;

public class DeliveryAppInfo {
    private String appId;
    private String appName;
    private String bizType;
    private String namespace;
    /**
     * requestId is kept exactly as given; nothing here generates or checks it.
     */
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

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
