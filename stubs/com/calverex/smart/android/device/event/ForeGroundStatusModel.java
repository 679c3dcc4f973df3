// Stand-in for the device SDK's ForeGroundStatusModel (outside code, members as the app calls them).
package com.calverex.smart.android.device.event;

public class ForeGroundStatusModel {
    private boolean foreground;

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }
}
