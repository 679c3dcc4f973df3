/*
 * Wraps one device id. The constructor creates a DeviceListenerModel for that id, and listener
 * registration, unregistration and onDestroy all delegate to that model. Upgrade work is split off
 * into a separate manager that is built per call.
 */
package com.melraro.sdk.network.base.device;

import com.melraro.sdk.network.base.device.upgrade.ThingFitmentDeviceUpgradeManager;
import com.melraro.sdk.network.base.model.DeviceListenerModel;
import com.calverex.fitment.sdk.api.callback.IThingFitmentDeviceChangeListener;
import com.calverex.fitment.sdk.api.device.IThingFitmentDeviceControl;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceUpgradeManager;

/**
 * @description: 装修设备操作封装
 */
public class ThingFitmentDeviceControlManager implements IThingFitmentDeviceControl {
    private String deviceId;
    private DeviceListenerModel listenerModel;

    public ThingFitmentDeviceControlManager(String deviceId) {
        this.deviceId = deviceId;
        listenerModel=new DeviceListenerModel(deviceId);

    }

    @Override
    public IThingFitmentDeviceUpgradeManager getDeviceUpgradeManager() {
        // A new upgrade manager is built on every call, so a listener registered on one instance
        // is not seen by another; callers should keep the instance they start an upgrade on.
        return new ThingFitmentDeviceUpgradeManager(deviceId);
    }

    @Override
    public void onDestroy() {
        // Only the listener model is torn down here; upgrade managers handed out earlier need
        // their own onDestroy.
        if(listenerModel!=null) listenerModel.destroyDevice();
    }

    @Override
    public void registerDeviceListener(IThingFitmentDeviceChangeListener deviceChangeListener) {
        listenerModel.registerListener(deviceChangeListener);
    }

    @Override
    public void unRegisterDeviceListener() {
        listenerModel.unregisterListener();
    }
}
