package com.calverex.smart.activator.core.kit.bean;

/**
 * The gateway a sub-device (by mac) belongs to.
 */
public class GatewayBriefBean {
    private String gwId;
    private String name;

    public String getGwId() { return gwId; }

    public void setGwId(String gwId) { this.gwId = gwId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
