/*
 * Removes one device through the SDK and picks the path from the device bean's type flags.
 * Non-mesh devices, sig-mesh Wi-Fi devices and virtual devices are removed through their own
 * device instance. Real BLE or sig mesh sub-devices are removed through the mesh instance for
 * their mesh id. A missing device bean, device instance or mesh instance is reported as success,
 * so callers count an already-absent device as removed.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.remove

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.bluemesh.IThingBlueMesh

class DeviceRemoveManager : IRemoveManager() {

    /**
     * A null device instance counts as nothing to remove and ends in `onSuccess`.
     */
    private fun removeLocalDevice(deviceId: String, callback: IResultCallback) {
        val device: IThingDevice = getDevice(deviceId) ?: run {
            callback.onSuccess()
            return
        }
        device.removeDevice(callback)
    }

    fun removeDevice(deviceId: String, callback: IResultCallback) {
        val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId) ?: run {
            callback.onSuccess()
            return
        }
        // For example, a sig-mesh Wi-Fi device has `isBleMesh` true but `isSigMeshWifi` also true,
        // so it takes this direct path.
        if (!deviceBean.isBleMesh || deviceBean.isSigMeshWifi) {
            removeLocalDevice(deviceId, callback)
            return
        }
        if (deviceBean.isVirtual) {
            removeLocalDevice(deviceId, callback)
        } else {
            //sig或blue mesh子设备删除。
            val meshId = deviceBean.meshId
            // `isSigMesh` decides whether the sig mesh or the blue mesh instance is looked up for
            // the same mesh id.
            val thingMeshDevice: IThingBlueMesh? =
                if (deviceBean.isSigMesh) getSigMeshDevice(meshId) else getBlueMeshDevice(meshId)
            val deviceMesh = thingMeshDevice ?: run {
                callback.onSuccess()
                return
            }
            // Removal uses the bean's `devId` rather than the id passed in.
            deviceMesh.removeMeshSubDev(deviceBean.devId, callback)
        }


    }

}
