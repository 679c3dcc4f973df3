// Stand-in for the device SDK's MultiModeActivatorBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class MultiModeActivatorBean {
    private int deviceType;
    private String uuid;
    private String address;
    private String mac;
    private String ssid;
    private String pwd;
    private String token;
    private String productId;
    private int flag;
    private long homeId;
    private long phase1Timeout;
    private long timeout;
    private boolean bleActive;
    private java.util.Map<String, Object> extendsData;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public long getPhase1Timeout() {
        return phase1Timeout;
    }

    public void setPhase1Timeout(long phase1Timeout) {
        this.phase1Timeout = phase1Timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public boolean getBleActive() {
        return bleActive;
    }

    public void setBleActive(boolean bleActive) {
        this.bleActive = bleActive;
    }

    public java.util.Map<String, Object> getExtendsData() {
        return extendsData;
    }

    public void setExtendsData(java.util.Map<String, Object> extendsData) {
        this.extendsData = extendsData;
    }

}
