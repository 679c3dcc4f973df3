// Stand-in for the device SDK's LightningSearchBean (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.bean;

public class LightningSearchBean {
    private String pid;
    private String uuid;
    private String mac;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

}
