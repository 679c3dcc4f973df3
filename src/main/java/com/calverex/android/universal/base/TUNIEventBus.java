package com.calverex.android.universal.base;

import com.calverex.android.universal.apimanager.TUNINativeEventManager;

/**
 * Events from native plugins to their container ("Plugin.event" names).
 */
public final class TUNIEventBus {

    private TUNIEventBus() {
    }

    public static void sendEvent(TUNIContext context, String eventName, Object data) {
        TUNINativeEventManager.getInstance().sendEvent(context, eventName, data);
    }
}
