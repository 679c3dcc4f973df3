/*
 * Static access point whose private constructor stops instantiation from outside. It hands out the
 * FitmentPersistence singleton as IFitmentPersistence and looks up the hardware plugin through
 * PluginManager on every call.
 */
package com.calverex.fitment.sdk.base;

import com.calverex.fitment.sdk.base.persistence.FitmentPersistence;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.interior.api.IThingHardwarePlugin;

public final class ManagerFactory {
    private ManagerFactory(){}

    public static IFitmentPersistence getPersistence() {
        return FitmentPersistence.getInstance();
    }

    public static IThingHardwarePlugin getHardwarePlugin() {
        return PluginManager.service(IThingHardwarePlugin.class);
    }
}
