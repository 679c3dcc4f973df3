// Stand-in for the device SDK's plugin registry (com.calverex.sdk.core.PluginManager): SDK plugins and the app's registered components.
package com.calverex.sdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    /** The plugin that implements {@code clazz}: one registered, else the SDK's own stand-in for it. */
    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            service = com.calverex.standin.Plugins.create(clazz);
            if (service != null) {
                SERVICES.put(clazz, service);
            }
        }
        return (T) service;
    }

    public static <T> void registerService(Class<T> clazz, T service) {
        SERVICES.put(clazz, service);
    }
}
