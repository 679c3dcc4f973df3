// Stand-in for the device SDK's DpsInfoBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

import java.util.Map;

public class DpsInfoBean {
    private String dps;
    private int dpsSource;
    private Map<String, Object> dpsTime;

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

    public Map<String, Object> getDpsTime() {
        return dpsTime;
    }

    public void setDpsTime(Map<String, Object> dpsTime) {
        this.dpsTime = dpsTime;
    }
}
