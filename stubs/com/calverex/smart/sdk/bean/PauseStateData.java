// Stand-in for the device SDK's PauseStateData (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class PauseStateData {
    private String uuid;
    private int configStage;
    private int status;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getConfigStage() {
        return configStage;
    }

    public void setConfigStage(int configStage) {
        this.configStage = configStage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
