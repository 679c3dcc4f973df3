// Stand-in for the device SDK's DpsInfoBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class DpsInfoBean {
    private String dps;
    private int dpsSource;
    private long dpsTime;

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public int getDpsSource() {
        return dpsSource;
    }

    public void setDpsSource(int dpsSource) {
        this.dpsSource = dpsSource;
    }

    public long getDpsTime() {
        return dpsTime;
    }

    public void setDpsTime(long dpsTime) {
        this.dpsTime = dpsTime;
    }
}
