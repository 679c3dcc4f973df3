package com.calverex.fitment.sdk.api.nonenet.bean;

import java.util.List;

/**
 * Pairs a name with a list of UploadDevice entries as a plain holder with no checks, so either
 * field stays null until its setter runs.
 */
public class RoomDevices {
    private List<UploadDevice> devices;
    private String name;

    public List<UploadDevice> getDevices() {
        return devices;
    }

    public String getName() {
        return name;
    }

    public void setDevices(List<UploadDevice> devices) {
        this.devices = devices;
    }

    public void setName(String name) {
        this.name = name;
    }
}
