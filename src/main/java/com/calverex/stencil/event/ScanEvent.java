package com.calverex.stencil.event;

import com.calverex.stencil.event.type.ScanEventModel;

/**
 * Receiver of ScanEventModel events.
 */
public interface ScanEvent {
    void onEvent(ScanEventModel event);
}
