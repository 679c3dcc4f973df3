/*
 * Registers change listeners per device id; removal is by that id alone, and clearAllRegister
 * takes no id at all.
 */
package com.calverex.fitment.sdk.api.device.upgrade;

import com.calverex.fitment.sdk.api.callback.IThingFitmentDeviceChangeListener;

public interface IThingFitmentDeviceListenerInterior {

    void registerDeviceListener(String devId, IThingFitmentDeviceChangeListener listener);

    void unRegisterDeviceListener(String devId);

    void clearAllRegister();
}
