package com.zenlanex.smart.gzlminiapp.core.bean;

/** What a mini-app was opened from: the opener's app id. */
public class RelationInfo {
    private String fromAppId;

    public String getFromAppId() { return fromAppId; }
    public void setFromAppId(String fromAppId) { this.fromAppId = fromAppId; }
}
