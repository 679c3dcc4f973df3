/*
 * Returns a new FitmentSceneObserver on each w1 call; once the owner it observes is destroyed, the
 * shared scene fields are cleared.
 */
package com.calverex.smart.fitment.panel.device_detail

import androidx.lifecycle.LifecycleObserver
import com.calverex.smart.thingmodule_annotation.ThingService
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailLifecycleService

@ThingService
class PluginDeviceDetailLifecycleService : IPluginDeviceDetailLifecycleService() {
    override fun w1(): LifecycleObserver {
        return FitmentSceneObserver()
    }
}
