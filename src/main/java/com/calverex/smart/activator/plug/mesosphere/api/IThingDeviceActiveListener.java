package com.calverex.smart.activator.plug.mesosphere.api;

import java.util.List;

/**
 * Told by ThingDeviceActivatorManager how activations go: started, one device activated, devices
 * added. Callers implement either the named callbacks or a(), b() and j(); the named ones fall back
 * to those, so every listener hears each event once.
 */
public interface IThingDeviceActiveListener {

    default void onActiveStarted() {
        a();
    }

    default void onDeviceActivated(String deviceId) {
        b(deviceId);
    }

    default void onDevicesAdded(List<String> devIds) {
        j(devIds);
    }

    default void a() {
    }

    default void b(String deviceId) {
    }

    default void j(List<String> devIds) {
    }
}
