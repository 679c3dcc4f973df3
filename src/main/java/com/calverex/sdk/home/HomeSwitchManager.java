package com.calverex.sdk.home;

/**
 * Which request set the home device list uses: the device-group ("dg") APIs when the device-group
 * status is on, else the home-group APIs.
 */
public class HomeSwitchManager {

    private static final HomeSwitchManager INSTANCE = new HomeSwitchManager();

    private volatile boolean deviceGroupStatus;

    public static HomeSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isDeviceGroupStatus() {
        return deviceGroupStatus;
    }

    public void setDeviceGroupStatus(boolean deviceGroupStatus) {
        this.deviceGroupStatus = deviceGroupStatus;
    }
}
