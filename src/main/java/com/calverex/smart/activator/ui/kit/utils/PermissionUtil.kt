package com.calverex.smart.activator.ui.kit.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Permission and location checks of the activation pages.
 */
object PermissionUtil {

    /** True when the phone's location service is on. */
    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** True when the permission is granted. */
    @JvmStatic
    fun hasPermission(permission: String, context: Context?): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** True when the system would still show the permission request (the user did not refuse it for good). */
    @JvmStatic
    fun shouldShowRequestPermissionRationale(permission: String, activity: Activity?): Boolean =
        activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
