package com.calverex.smart.device_detail.utils

/**
 * Extra keys of the device detail page's intent.
 */
object DeviceDetailConstant {

    private const val EXTRA_DEV_ID = "devId"

    @JvmStatic
    fun getDevIdKey(): String = EXTRA_DEV_ID

    @JvmStatic
    fun getExtraDevId(): String = EXTRA_DEV_ID
}
