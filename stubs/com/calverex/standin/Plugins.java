// Stand-in for the device SDK's plugin lookup: the SDK's own plugins, and the app's @ThingComponentsService classes by name.
package com.calverex.standin;

import android.app.Application;

import com.calverex.smart.interior.api.IThingDevicePlugin;

import java.util.HashMap;
import java.util.Map;

public final class Plugins {
    /** The app's component services, as their @ThingComponentsService classes declare them. */
    private static final Map<String, String> APP_COMPONENTS = new HashMap<>();

    static {
        APP_COMPONENTS.put("com.calverex.fitment.interior.api.IThingFitmentUserPlugin", "com.calverex.fitment.sdk.user.ThingFitmentUserPlugin");
        APP_COMPONENTS.put("com.calverex.fitment.interior.api.IThingFitmentTaskPlugin", "com.calverex.fitment.sdk.task.ThingFitmentTaskPlugin");
        APP_COMPONENTS.put("com.calverex.fitment.interior.api.IThingFitmentProjectPlugin", "com.calverex.fitment.sdk.project.ThingFitmentProjectPlugin");
        APP_COMPONENTS.put("com.calverex.fitment.interior.api.IThingFitmentInterceptorPlugin", "com.calverex.fitment.sdk.core.interior.ThingFitmentInterceptorPlugin");
        APP_COMPONENTS.put("com.calverex.fitment.interior.api.IThingFitmentActivatorPlugin", "com.calverex.fitment.sdk.activator.ThingFitmentActivatorPlugin");
        APP_COMPONENTS.put("com.calverex.fitment.sdk.api.device.IThingFitmentDeviceManager", "com.melraro.sdk.network.base.ThingFitmentDeviceManager");
    }

    private Plugins() {
    }

    public static Object create(Class<?> clazz) {
        if (clazz == IThingDevicePlugin.class) {
            return DeviceHost.get();
        }
        Object sdkPlugin = SdkPlugins.create(clazz);
        if (sdkPlugin != null) {
            return sdkPlugin;
        }
        String implementation = APP_COMPONENTS.get(clazz.getName());
        if (implementation == null) {
            return null;
        }
        try {
            Object service = Class.forName(implementation).getDeclaredConstructor().newInstance();
            try {
                service.getClass().getMethod("init", Application.class).invoke(service, Sdk.application());
            } catch (NoSuchMethodException ignored) {
                // a component without init
            }
            return service;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
