/*
 * Callback that receives a DevRelinkEventModel carrying a device id.
 */
package com.calverex.stencil.event;

import com.calverex.stencil.event.type.DevRelinkEventModel;

/**
 * Receiver of DevRelinkEventModel events.
 */
public interface DeviceRelinkEvent {
    void onEvent(DevRelinkEventModel event);
}
