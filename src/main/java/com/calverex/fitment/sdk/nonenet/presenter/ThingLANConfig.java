/*
 * Process-wide singleton that hands out LAN activators: a gateway builder yields a
 * ThingLanGwConfigImpl and a sub-device builder a ThingLanSubConfigImpl. The singleton holds no
 * state of its own, and each call builds a new activator.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import com.calverex.fitment.sdk.api.nonenet.ILANActivator;
import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwActivatorBuilder;
import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwSubActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;

public class ThingLANConfig implements ILANActivator {

    private ThingLANConfig() {

    }

    private static volatile ThingLANConfig instance;

    /**
     * Created on first call; the method is synchronized, so only one instance is ever built.
     */
    public static synchronized ThingLANConfig getInstance() {
        if(instance == null) {
            synchronized (ThingLANConfig.class) {
                if(instance == null) {
                    instance = new ThingLANConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public IThingActivator newGwSubDevActivator(ThingLanGwSubActivatorBuilder builder) {
        return new ThingLanSubConfigImpl(builder);
    }

    @Override
    public IThingActivator newLANGwActivator(ThingLanGwActivatorBuilder lanGwActivatorBuilder) {
        return new ThingLanGwConfigImpl(lanGwActivatorBuilder);
    }
}
