package com.calverex.smart.camera.utils

/** The camera pages open now. The preview pages belong to the larger app, so no camera is being previewed. */
object ActivityUtils {
    @JvmStatic
    fun getPreviewDevId(): String? = null
}
