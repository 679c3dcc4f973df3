// Stand-in for the device SDK's Region (outside code, members as the app calls them).
package com.calverex.smart.android.user.bean;

public class Region {
    private String name;
    private String tag;
    private String server;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
