// Stand-in for the device SDK's BleMeshBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class BleMeshBean {
    private String meshId;
    private String name;
    private long respTime;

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

    public long getRespTime() {
        return respTime;
    }

    public void setRespTime(long respTime) {
        this.respTime = respTime;
    }
}
