// Stand-in for the device SDK's EnableWifiBean (outside code, members as the app calls them).
package com.calverex.sdk.config.bean;

public class EnableWifiBean {
    private int type;
    private short time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public short getTime() {
        return time;
    }

    public void setTime(short time) {
        this.time = time;
    }
}
