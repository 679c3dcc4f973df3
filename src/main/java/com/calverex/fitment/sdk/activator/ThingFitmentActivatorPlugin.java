/*
 * Component service implementing the activator plugin interface that ThingFitmentSDK looks up,
 * handing out activator and device group lock objects.
 */
package com.calverex.fitment.sdk.activator;

import android.app.Application;

import com.calverex.fitment.interior.api.IThingFitmentActivatorPlugin;
import com.calverex.fitment.sdk.api.activator.IThingFitmentActivator;
import com.calverex.fitment.sdk.api.activator.IThingFitmentDeviceGroupLock;
import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.components.annotation.ThingComponentsService;

@ThingComponentsService
public class ThingFitmentActivatorPlugin extends AbstractComponentService implements IThingFitmentActivatorPlugin {

    /**
     * No dependencies are declared and init does nothing, so the plugin needs no setup.
     */
    @Override
    public void dependencies() {}

    @Override
    public void init(Application context) {}

    /**
     * Both factories return a new object on each call, with no state shared between them.
     */
    @Override
    public IThingFitmentActivator newThingFitmentActivator() {
        return new ThingFitmentActivator();
    }

    @Override
    public IThingFitmentDeviceGroupLock newThingFitmentDeviceGroupLock() {
        return new ThingFitmentDeviceGroupLock();
    }
}
