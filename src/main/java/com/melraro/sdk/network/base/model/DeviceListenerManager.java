package com.melraro.sdk.network.base.model;

import com.calverex.fitment.sdk.api.callback.IThingFitmentDeviceChangeListener;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceListenerInterior;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that keeps at most one DeviceListenerModel per device id and owns its registration.
 */
public class DeviceListenerManager implements IThingFitmentDeviceListenerInterior {
    private Map<String, DeviceListenerModel> listenerModels = new HashMap<>();

    public static DeviceListenerManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static DeviceListenerManager instance = new DeviceListenerManager();
    }

    private DeviceListenerManager() {

    }

    @Override
    public void clearAllRegister() {
        // Each model unregisters before the map is cleared, so no SDK listener stays attached to a
        // model the map no longer holds.
        for (DeviceListenerModel model : listenerModels.values()) {
            model.unregisterListener();
            model.destroyDevice();
        }
        listenerModels.clear();
    }

    @Override
    public void registerDeviceListener(String devId, IThingFitmentDeviceChangeListener listener) {
        DeviceListenerModel model = listenerModels.get(devId);
        if (model == null) {
            model = new DeviceListenerModel(devId);
            listenerModels.put(devId, model);
        }
        // Unregister first so a repeat call for the same id replaces the previous listener instead
        // of adding a second one.
        model.unregisterListener();
        model.registerListener(listener);
    }

    @Override
    public void unRegisterDeviceListener(String devId) {
        DeviceListenerModel model = listenerModels.get(devId);
        if (model != null) {
            model.unregisterListener();
            model.destroyDevice();
            listenerModels.remove(devId);
        }
    }
}
