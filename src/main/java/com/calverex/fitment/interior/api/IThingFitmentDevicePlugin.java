/*
 * Plugin contract that supplies the object used to register device change listeners.
 */
package com.calverex.fitment.interior.api;

public interface IThingFitmentDevicePlugin {
  IThingFitmentDeviceListenerInterior singletonFitmentDeviceListenerInterior();
}
