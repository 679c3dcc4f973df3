package com.calverex.smart.api.module;

import android.content.Context;
import android.os.Bundle;

/**
 * A part's route handler. The module registry names the ModuleApp for each route key; the router
 * creates it once and calls route with the key's context, key, extras and request code. The event
 * registry names ModuleApps that hear events by name through invokeEvent.
 */
public abstract class ModuleApp {

    public abstract void route(Context context, String target, Bundle bundle, int requestCode);

    /** An event of the event registry; the default ignores it. */
    public void invokeEvent(String eventName, Bundle bundle) {
    }
}
