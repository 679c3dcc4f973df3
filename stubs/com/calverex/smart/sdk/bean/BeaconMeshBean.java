// Stand-in for the device SDK's BeaconMeshBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class BeaconMeshBean {
    private String meshId;
    private String name;
    private long resptime;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
