package com.calverex.android.universal.apimanager;

import android.content.Context;

import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.ThingBaseUniPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the native plugin modules: initialized at start by TUNIModuleProvider, then one instance
 * of each plugin per container context, made on its first call.
 */
public final class TUNIModuleManager {

    private static final TUNIModuleManager INSTANCE = new TUNIModuleManager();

    private volatile Context appContext;
    private final Map<TUNIContext, Map<String, ThingBaseUniPlugin>> plugins = new HashMap<>();

    private TUNIModuleManager() {
    }

    public static TUNIModuleManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context for the plugins. */
    public void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public boolean isInitialized() {
        return appContext != null;
    }

    public Context getAppContext() {
        return appContext;
    }

    /** The context's instance of the plugin, made with its (TUNIContext) constructor. */
    public synchronized <T> T getPlugin(TUNIContext context, String name, Class<T> pluginClass) throws ReflectiveOperationException {
        Map<String, ThingBaseUniPlugin> ofContext = plugins.get(context);
        if (ofContext == null) {
            ofContext = new HashMap<>();
            plugins.put(context, ofContext);
        }
        ThingBaseUniPlugin plugin = ofContext.get(name);
        if (plugin == null) {
            plugin = (ThingBaseUniPlugin) pluginClass.getConstructor(TUNIContext.class).newInstance(context);
            ofContext.put(name, plugin);
        }
        return pluginClass.cast(plugin);
    }

    /** The plugins made for the context so far. */
    public synchronized List<ThingBaseUniPlugin> getPlugins(TUNIContext context) {
        Map<String, ThingBaseUniPlugin> ofContext = plugins.get(context);
        return ofContext == null ? new ArrayList<>() : new ArrayList<>(ofContext.values());
    }

    /** Drops the context's plugins. */
    public synchronized void release(TUNIContext context) {
        plugins.remove(context);
    }
}
