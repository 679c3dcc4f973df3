package com.calverex.stencil.event.type;

/**
 * A device's configuration status changed: a() the device id, b() the status (1 configured).
 */
public class DeviceConfigStatusEventModel {

    private final String devId;
    private final int status;

    public DeviceConfigStatusEventModel(String devId, int status) {
        this.devId = devId;
        this.status = status;
    }

    public String a() {
        return devId;
    }

    public int b() {
        return status;
    }
}
