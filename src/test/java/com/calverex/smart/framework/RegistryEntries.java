/*
 * Lets the framework tests run against one registry, whether or not the generated module
 * configuration is in the build. useModuleConfig first resets to the default source, then either
 * keeps the generated configuration or installs a source filled by reflection. That source holds
 * modules by route key, services by interface name and the splash module for the global user
 * event; its other maps are empty.
 */
package com.calverex.smart.framework;

import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry the tests run on: ModuleConfigClazzCache when it is in the build, else a source
 * holding only the entries of ModuleConfigClazzCache that the tests go through (same keys, same
 * classes), by class name.
 */
final class RegistryEntries {

    /**
     * Not meant to be instantiated; only the static helper is used.
     */
    private RegistryEntries() {
    }

    static void useModuleConfig() throws ClassNotFoundException {
        // Resetting first means every caller starts from the default source, whatever an earlier
        // test installed.
        ModuleRegistry.use(null);
        if (ModuleRegistry.isModuleConfigLoaded()) {
            return;
        }
        Map<String, Class<?>> modules = new HashMap<>();
        // All four tab keys map to the same HomeApp class; RouterTest relies on profiles opening
        // the tab host with that key as its tab extra.
        for (String key : new String[]{"home", "devList", "profiles", "panel"}) {
            // Class.forName throws ClassNotFoundException when a class is not on the test
            // classpath; the method passes it on to the calling test's setup.
            modules.put(key, Class.forName("com.calverex.smart.hometab.HomeApp"));
        }
        modules.put("thingweb", Class.forName("com.calverex.smart.jsbridge.HyBridBrowserApp"));
        modules.put("browser", Class.forName("com.calverex.stencil.BrowserApp"));
        modules.put("scan", Class.forName("com.calverex.smart.activator.scan.qrcode.ScanApp"));
        Map<String, Class<?>> services = new HashMap<>();
        // Services are keyed by the interface's fully qualified name, the same string that
        // findServiceByInterface receives.
        services.put("com.calverex.smart.api.loginapi.LoginGuideService",
                Class.forName("com.calverex.smart.login_guide.service.LoginGuideServiceImpl"));
        services.put("com.calverex.smart.api.loginapi.LoginMethodService",
                Class.forName("com.calverex.smart.login.base.service.LoginMethodServiceImpl"));
        // The splash module is the only listener for global_user_event, the event StartTest sends
        // to signal a login.
        EventModuleModel splash = new EventModuleModel();
        splash.name = Class.forName("com.calverex.smart.splash.SplashApp");
        Map<String, List<EventModuleModel>> events = new HashMap<>();
        events.put("global_user_event", Collections.singletonList(splash));
        ModuleRegistry.use(new ModuleRegistry.Source() {
            @Override
            public Map<String, Class<?>> getModuleMap() {
                return modules;
            }

            @Override
            public Map<String, Class<?>> getServiceMap() {
                return services;
            }

            @Override
            public Map<String, List<Class<?>>> getPipeLineMap() {
                return Collections.emptyMap();
            }

            @Override
            public Map<Class<?>, List<Class<?>>> getPipeLineDep() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, Class<?>> getRouteInterceptorMap() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, List<EventModuleModel>> getEventMap() {
                return events;
            }

            @Override
            public Map<String, RoutePageModel> getPageRouteMap() {
                return Collections.emptyMap();
            }
        });
    }
}
