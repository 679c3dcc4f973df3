package com.calverex.stencil.event.type;

/**
 * Event of a device (Scan) for the device id.
 */
public class ScanEventModel {

    private final String devId;

    public ScanEventModel(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }
}
