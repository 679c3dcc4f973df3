package com.calverex.smart.framework.service;

import android.util.Log;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RegistryClasses;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service manager. A service is found by the name of its abstract type: first among the
 * services put in place of others through the redirect service, then among those already made,
 * then through the service registry (ModuleConfigClazzCache.getServiceMap, read through ModuleRegistry), whose implementation
 * is created once, started with onCreate and kept. An abstract type that no part of this program
 * implements gives null.
 */
public class MicroServiceManagerImpl extends MicroServiceManager {

    private static final String TAG = "MicroServiceManager";
    private static final MicroServiceManagerImpl INSTANCE = new MicroServiceManagerImpl();

    private final Map<String, MicroService> services = new ConcurrentHashMap<>();
    private final RedirectServiceImpl redirectService = new RedirectServiceImpl();

    private MicroServiceManagerImpl() {
        services.put(RedirectService.class.getName(), redirectService);
    }

    public static MicroServiceManagerImpl getManager() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends MicroService> T findServiceByInterface(String name) {
        return (T) findService(name, true, false);
    }

    /**
     * The service for the name. redirect: ask the redirect service first for one put in its place;
     * cacheOnly: give only a service already made, make none.
     */
    public MicroService findService(String name, boolean redirect, boolean cacheOnly) {
        if (name == null) {
            return null;
        }
        if (redirect) {
            // A part may put its own redirect service in place of this one, and another in place of
            // that one: ask the last one put in place first, back to this one.
            List<RedirectService> chain = new ArrayList<>();
            RedirectService current = redirectService;
            while (current != null && !chain.contains(current)) {
                chain.add(current);
                MicroService next = current.getService(RedirectService.class.getName());
                current = next instanceof RedirectService ? (RedirectService) next : null;
            }
            for (int i = chain.size() - 1; i >= 0; i--) {
                MicroService replaced = chain.get(i).getService(name);
                if (replaced != null) {
                    return replaced;
                }
            }
        }
        MicroService service = services.get(name);
        if (service != null || cacheOnly) {
            return service;
        }
        synchronized (this) {
            service = services.get(name);
            if (service == null) {
                Class<?> impl = ModuleRegistry.get().getServiceMap().get(name);
                service = RegistryClasses.create(impl, MicroService.class);
                if (service == null) {
                    Log.i(TAG, "no service in this program for " + name);
                    return null;
                }
                service.onCreate();
                services.put(name, service);
            }
            return service;
        }
    }

    /** Stops and drops every service made so far. */
    public void destroy() {
        for (Map.Entry<String, MicroService> entry : services.entrySet()) {
            if (entry.getValue() != redirectService) {
                entry.getValue().onDestroy();
                services.remove(entry.getKey());
            }
        }
    }
}
