package com.calverex.smart.sassactivator.accesscontrol.api.bean;

/**
 * The pairing token and device uuid the cloud gives for a visible entrance (old API).
 */
public class VisibleEntranceTokenBean {
    private String token;
    private String uuid;

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }
}
