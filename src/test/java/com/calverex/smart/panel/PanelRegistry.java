package com.calverex.smart.panel;

import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry the panel tests run on: ModuleConfigClazzCache when it is in the build, else its
 * entries that the panel part goes through (same keys, same classes).
 */
final class PanelRegistry {

    private PanelRegistry() {
    }

    static void use() throws ClassNotFoundException {
        ModuleRegistry.use(null);
        if (ModuleRegistry.isModuleConfigLoaded()) {
            return;
        }
        Map<String, Class<?>> modules = new HashMap<>();
        modules.put("panel_rn", Class.forName("com.calverex.smart.panel.RNModuleApp"));
        Map<String, Class<?>> services = new HashMap<>();
        String[][] entries = {
                {"AbsPanelService", "com.calverex.smart.panel.service.PanelServiceImpl"},
                {"AbsPanelLifecycleService", "com.calverex.smart.panel.service.PanelLifecycleService"},
                {"AbsPanelReloadService", "com.calverex.smart.panel.service.PanelReloadServiceImpl"},
                {"AbsPanelFragmentContainerService", "com.calverex.smart.panel.service.PanelFragmentContainerServiceImpl"},
        };
        for (String[] entry : entries) {
            services.put("com.calverex.smart.panelapi." + entry[0], Class.forName(entry[1]));
        }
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
                return Collections.emptyMap();
            }

            @Override
            public Map<String, RoutePageModel> getPageRouteMap() {
                return Collections.emptyMap();
            }
        });
    }
}
