/*
 * Pairs a gateway id with its properties, kept as one unparsed string; both fields start null and
 * are set without checks.
 */
package com.calverex.smart.activator.core.kit.bean;

/**
 * What a gateway supports.
 */
public class GatewayPropertyBean {
    private String gwId;
    private String properties;

    public String getGwId() { return gwId; }

    public void setGwId(String gwId) { this.gwId = gwId; }

    public String getProperties() { return properties; }

    public void setProperties(String properties) { this.properties = properties; }
}
