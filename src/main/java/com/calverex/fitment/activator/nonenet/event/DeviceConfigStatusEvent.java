/*
 * Declares one callback through which an implementer receives a DeviceConfigStatusEventModel.
 */
package com.calverex.fitment.activator.nonenet.event;

import com.calverex.stencil.event.type.DeviceConfigStatusEventModel;

public interface DeviceConfigStatusEvent {

    void onEventMainThread(DeviceConfigStatusEventModel eventModel);
}
