// Stand-in for the device SDK's HomeResponseBean (outside code, members as the app calls them).
package com.calverex.sdk.home.bean;

public class HomeResponseBean {
    private boolean managmentStatus;
    private int role;
    private long homeId;
    private String name;

    public boolean isManagmentStatus() {
        return managmentStatus;
    }

    public void setManagmentStatus(boolean managmentStatus) {
        this.managmentStatus = managmentStatus;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
