// Stand-in for the device SDK's ThingSmartSdk (application and event bus), backed by com.calverex.standin.Sdk.
package com.calverex.smart.android.base;

import android.app.Application;

import com.calverex.standin.EventBus;
import com.calverex.standin.Sdk;

public class ThingSmartSdk {
    public static void init(Application application) {
        Sdk.init(application);
    }

    public static Application getApplication() {
        return Sdk.application();
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
