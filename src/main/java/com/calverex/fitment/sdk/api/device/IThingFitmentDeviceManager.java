/*
 * Factory for fitment device helpers: a BLE and mesh connector, a control handle bound to one
 * device id, and a listener registry keyed by device id, with onDestroy for teardown.
 */
package com.calverex.fitment.sdk.api.device;

import com.calverex.fitment.sdk.api.device.connect.IThingFitmentBlueConnect;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceListenerInterior;

public interface IThingFitmentDeviceManager {
    IThingFitmentBlueConnect newThingFitmentBlueConnect();

    IThingFitmentDeviceControl newDeviceControlInstance(String devId);

    IThingFitmentDeviceListenerInterior newFitmentDeviceListenerInterior();

    void onDestroy();
}
