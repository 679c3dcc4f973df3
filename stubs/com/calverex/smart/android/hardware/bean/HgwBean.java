// Stand-in for the device SDK's HgwBean (outside code, members as the app calls them).
package com.calverex.smart.android.hardware.bean;

public class HgwBean {
    private String gwId;
    private String productKey;
    private String version;
    private String ip;
    private int port;
    private boolean online;
    private String uuid;
    private long lastTime;

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HgwBean && java.util.Objects.equals(gwId, ((HgwBean) o).gwId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(gwId);
    }

    @Override
    public String toString() {
        return "HgwBean{gwId=" + gwId + ", productKey=" + productKey + ", version=" + version + ", ip=" + ip + "}";
    }
}
