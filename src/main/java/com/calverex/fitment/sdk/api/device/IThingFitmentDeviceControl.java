/*
 * Per-device control handle that registers a change listener, exposes an upgrade manager and is
 * released with onDestroy; unRegisterDeviceListener takes no argument, so it cannot name which
 * listener to drop.
 */
package com.calverex.fitment.sdk.api.device;

import com.calverex.fitment.sdk.api.callback.IThingFitmentDeviceChangeListener;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceUpgradeManager;

public interface IThingFitmentDeviceControl {
    void registerDeviceListener(IThingFitmentDeviceChangeListener listener);

    void unRegisterDeviceListener();

    IThingFitmentDeviceUpgradeManager getDeviceUpgradeManager();

    void onDestroy();
}
