package com.calverex.stencil.event.type;

/**
 * Event of a device (DevRelink) for the device id.
 */
public class DevRelinkEventModel {

    private final String devId;

    public DevRelinkEventModel(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }
}
