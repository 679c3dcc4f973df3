/*
 * Acts as a component-service factory for the fitment device API. The connect and device-control
 * calls build a fresh object on every call, while the listener call returns the shared
 * DeviceListenerManager instance. The lifecycle hooks dependencies, init and onDestroy are empty,
 * so this class holds no state of its own.
 */
package com.melraro.sdk.network.base;

import android.app.Application;

import com.melraro.sdk.network.base.device.ThingFitmentDeviceControlManager;
import com.melraro.sdk.network.base.device.connect.ThingFitmentBlueConnect;
import com.melraro.sdk.network.base.model.DeviceListenerManager;
import com.calverex.fitment.sdk.api.device.IThingFitmentDeviceControl;
import com.calverex.fitment.sdk.api.device.IThingFitmentDeviceManager;
import com.calverex.fitment.sdk.api.device.connect.IThingFitmentBlueConnect;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceListenerInterior;
import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.components.annotation.ThingComponentsService;

@ThingComponentsService
public class ThingFitmentDeviceManager extends AbstractComponentService implements IThingFitmentDeviceManager {
    @Override
    public void dependencies() {

    }

    @Override
    public void init(Application application) {


    }

    @Override
    public void onDestroy() {

    }

    @Override
    public IThingFitmentBlueConnect newThingFitmentBlueConnect() {
        return new ThingFitmentBlueConnect();
    }

    @Override
    public IThingFitmentDeviceControl newDeviceControlInstance(String s) {
        // Each call builds a separate control manager with its own listener model for this id; two
        // calls for the same id give two independent objects.
        return new ThingFitmentDeviceControlManager(s);
    }

    @Override
    public IThingFitmentDeviceListenerInterior newFitmentDeviceListenerInterior() {
        // Every caller receives the same singleton, so listeners held there are shared across all
        // device controls.
        return DeviceListenerManager.getInstance();
    }
}
