package com.calverex.smart.thingsmart_device_detail.api

import androidx.lifecycle.LifecycleObserver
import com.calverex.smart.api.service.MicroService

/**
 * Lets a plugin follow the lifecycle of the device detail page: w1 gives the observer to add.
 */
abstract class IPluginDeviceDetailLifecycleService : MicroService() {

    abstract fun w1(): LifecycleObserver
}
