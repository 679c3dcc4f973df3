// Stand-in for the device SDK's WiFiInfo (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

public class WiFiInfo {
    private String ssid;
    private int rssi;
    private int sec;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

}
