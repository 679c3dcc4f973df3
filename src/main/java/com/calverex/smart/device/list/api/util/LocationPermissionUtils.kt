/*
 * Checks permissions through ContextCompat.checkSelfPermission. Location needs fine location, and
 * Bluetooth needs the permissions of the running Android version.
 */
package com.calverex.smart.device.list.api.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Whether the app may locate the phone and use Bluetooth (scan and connect from Android 12). */
object LocationPermissionUtils {
    /**
     * True only when the permission is granted now; a denied or never-requested one gives false.
     */
    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasLocationPermission(context: Context) = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * From Android 12 (API 31), BLUETOOTH_SCAN and BLUETOOTH_CONNECT must both be granted. Older
     * versions check only BLUETOOTH.
     */
    @JvmStatic
    fun hasBluetoothPermission(context: Context) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        granted(context, Manifest.permission.BLUETOOTH_SCAN) && granted(context, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        granted(context, Manifest.permission.BLUETOOTH)
    }
}
