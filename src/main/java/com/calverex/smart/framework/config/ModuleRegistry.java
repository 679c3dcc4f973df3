package com.calverex.smart.framework.config;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The framework's view of the module registry, ModuleConfigClazzCache: the module, service,
 * pipeline, pipeline-dependency, route-interceptor, event and page maps.
 *
 * ModuleConfigClazzCache names the route and service classes of every part, so it compiles only
 * when all of them do; while it is still out of the build, the framework reaches it by name
 * here and works with empty maps (logging that the registry is absent). use() sets another
 * source of the same maps.
 */
public final class ModuleRegistry {

    private static final String TAG = "ModuleRegistry";
    private static final String REGISTRY_CLASS = "com.calverex.smart.framework.config.ModuleConfigClazzCache";
    private static volatile Source source;

    private ModuleRegistry() {
    }

    /** The maps of the registry. */
    public interface Source {
        Map<String, Class<?>> getModuleMap();

        Map<String, Class<?>> getServiceMap();

        Map<String, List<Class<?>>> getPipeLineMap();

        Map<Class<?>, List<Class<?>>> getPipeLineDep();

        Map<String, Class<?>> getRouteInterceptorMap();

        Map<String, List<EventModuleModel>> getEventMap();

        Map<String, RoutePageModel> getPageRouteMap();
    }

    public static Source get() {
        Source current = source;
        if (current == null) {
            synchronized (ModuleRegistry.class) {
                if (source == null) {
                    source = load();
                }
                current = source;
            }
        }
        return current;
    }

    /** Sets the source of the maps (null: ModuleConfigClazzCache again). */
    public static void use(Source registry) {
        source = registry;
    }

    /** True when the maps come from ModuleConfigClazzCache. */
    public static boolean isModuleConfigLoaded() {
        return get() instanceof Reflected;
    }

    private static Source load() {
        try {
            Class<?> clazz = Class.forName(REGISTRY_CLASS);
            return new Reflected(clazz.getMethod("getInstance").invoke(null));
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, "ModuleConfigClazzCache is not in the build; the registry is empty");
            return new Empty();
        }
    }

    /** Reads ModuleConfigClazzCache's getters. */
    private static final class Reflected implements Source {
        private final Object registry;

        Reflected(Object registry) {
            this.registry = registry;
        }

        @SuppressWarnings("unchecked")
        private <T> T call(String getter) {
            try {
                Method method = registry.getClass().getMethod(getter);
                return (T) method.invoke(registry);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("registry getter " + getter, e);
            }
        }

        @Override
        public Map<String, Class<?>> getModuleMap() {
            return call("getModuleMap");
        }

        @Override
        public Map<String, Class<?>> getServiceMap() {
            return call("getServiceMap");
        }

        @Override
        public Map<String, List<Class<?>>> getPipeLineMap() {
            return call("getPipeLineMap");
        }

        @Override
        public Map<Class<?>, List<Class<?>>> getPipeLineDep() {
            return call("getPipeLineDep");
        }

        @Override
        public Map<String, Class<?>> getRouteInterceptorMap() {
            return call("getRouteInterceptorMap");
        }

        @Override
        public Map<String, List<EventModuleModel>> getEventMap() {
            return call("getEventMap");
        }

        @Override
        public Map<String, RoutePageModel> getPageRouteMap() {
            return call("getPageRouteMap");
        }
    }

    private static final class Empty implements Source {
        @Override
        public Map<String, Class<?>> getModuleMap() {
            return Collections.emptyMap();
        }

        @Override
        public Map<String, Class<?>> getServiceMap() {
            return Collections.emptyMap();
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
    }
}
