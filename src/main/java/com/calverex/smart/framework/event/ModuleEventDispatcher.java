package com.calverex.smart.framework.event;

import android.os.Bundle;

import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RegistryClasses;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends an event by name to the handlers of the event registry (getEventMap), in their order:
 * each handler this program holds hears it through ModuleApp.invokeEvent, on a background thread
 * when its entry asks for one. "global_user_event" with "login" true or false tells the parts
 * that a user logged in or out.
 */
public final class ModuleEventDispatcher {

    public static final String GLOBAL_USER_EVENT = "global_user_event";
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private ModuleEventDispatcher() {
    }

    /** Sends the event; gives how many handlers of this program heard it. */
    public static int send(String eventName, Bundle bundle) {
        List<EventModuleModel> handlers = ModuleRegistry.get().getEventMap().get(eventName);
        if (handlers == null) {
            return 0;
        }
        int heard = 0;
        for (EventModuleModel model : handlers) {
            ModuleApp handler = RegistryClasses.shared(model.name, ModuleApp.class);
            if (handler == null) {
                continue;
            }
            heard++;
            if (model.thread) {
                BACKGROUND.execute(() -> handler.invokeEvent(eventName, bundle));
            } else {
                handler.invokeEvent(eventName, bundle);
            }
        }
        return heard;
    }
}
