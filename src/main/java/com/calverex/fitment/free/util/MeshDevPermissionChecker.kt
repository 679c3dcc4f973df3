/*
 * Decides whether a Bluetooth or mesh permission prompt is needed for a set of devices and reports
 * the answer through OnCheckNeedMeshPmsResultListener. checkDevices clears needMesh, scans for the
 * first mesh-type device, then notifyResult combines that flag with the pack configuration and the
 * current location and Bluetooth permission state. needMesh is shared state reset at the start of
 * each checkDevices call.
 */
package com.calverex.fitment.free.util

import android.annotation.SuppressLint
import android.app.Activity
import com.calverex.fitment.free.R
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.thingpackconfig.PackConfig

class MeshDevPermissionChecker(private val activity: Activity, private val onCheckNeedMeshPmsResultListener: OnCheckNeedMeshPmsResultListener) {

    private var needMesh = false


    private fun isMeshDevice(bean: DeviceBean): Boolean {
        return bean.isBlueMesh || bean.isSigMesh || bean.isSingleBle || bean.isBeacon || bean.isBluetooth
    }

    private fun notifyResult() {
        if (needMesh) {
            // Reports true only when a mesh-type device was found, BLE or mesh support is
            // configured, and location or Bluetooth permission is still missing.
            if (isMeshSupportConfigured() && !hasLocationPermission()) {
                onCheckNeedMeshPmsResultListener.onResult(true)
            } else {
                onCheckNeedMeshPmsResultListener.onResult(false)
            }
        } else {
            onCheckNeedMeshPmsResultListener.onResult(false)
        }
    }

    private fun hasLocationPermission(): Boolean =
        LocationPermissionUtils.hasLocationPermission(activity) && LocationPermissionUtils.hasBluetoothPermissions(
            activity
        )

    fun checkDevice(deviceBean: DeviceBean?) {
        if (deviceBean != null) {
            checkDevices(listOf(deviceBean))
        }
    }

    private fun isMeshSupportConfigured(): Boolean {
        // The non-short-circuit or reads both configuration keys; each falls back to a boolean
        // resource when unset.
        return PackConfig.getBoolean(
            "is_need_blemesh_support",
            ThingSdk.getApplication().resources.getBoolean(R.bool.b)
        ) or PackConfig.getBoolean(
            "is_need_ble_support",
            ThingSdk.getApplication().resources.getBoolean(R.bool.a)
        )
    }

    private fun resetNeedMesh() {
        needMesh = false
    }

    @SuppressLint("NewApi")
    fun checkDevices(deviceList: List<DeviceBean>?) {
        resetNeedMesh()
        // When both permissions are already granted, returns without notifying the listener.
        if (hasLocationPermission()) {
            return
        }
        // stop at the first device that needs mesh permissions
        run loop@{
            // A null or empty list leaves needMesh false, so the listener receives false.
            deviceList?.forEach {
                if (!needMesh) {
                    needMesh = isMeshDevice(it)
                }
                if (needMesh) {
                    // Leaves the run block, so devices after the first mesh-type one are not
                    // inspected.
                    return@loop
                }
            }
        }
        notifyResult()
    }
}
