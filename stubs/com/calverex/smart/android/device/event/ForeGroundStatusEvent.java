// Stand-in for the device SDK's ForeGroundStatusEvent (outside code, members as the app calls them).
package com.calverex.smart.android.device.event;

public interface ForeGroundStatusEvent {
    void onEvent(ForeGroundStatusModel event);
}
