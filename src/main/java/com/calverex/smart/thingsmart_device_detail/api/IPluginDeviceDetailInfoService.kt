package com.calverex.smart.thingsmart_device_detail.api

import android.content.Intent
import com.calverex.smart.api.service.MicroService

/**
 * What the device detail page tells its plugins: the intent it was opened with (null when no
 * page is open).
 */
abstract class IPluginDeviceDetailInfoService : MicroService() {

    abstract fun getIntent(): Intent?
}
