package com.calverex.smart.activator.core.kit.utils

import java.util.TimeZone

/**
 * The phone's time zone, as devices are bound with it.
 */
object TimeZoneUtil {
    @JvmStatic
    fun getTimeZoneId(): String = TimeZone.getDefault().id
}
