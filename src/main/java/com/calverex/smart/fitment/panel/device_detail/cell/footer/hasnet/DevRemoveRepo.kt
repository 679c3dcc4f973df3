package com.calverex.smart.fitment.panel.device_detail.cell.footer.hasnet

import android.text.TextUtils
import com.calverex.smart.businessinject.BusinessInjectManager
import com.calverex.smart.sdk.api.IResultCallback

class DevRemoveRepo {

    private val business: DevRemoveBusiness = DevRemoveBusiness()

    /**
     * get hasnet device parent Node Id
     * @param devId device id
     * @return Pair<是否是子设备，子设备的父ID>
     */
    fun getMeshInfo(devId: String): Pair<Boolean, String?>? {
        // Returns null when the device is not in the data source; removeDevice reports that as
        // error 10001.
        val dev = BusinessInjectManager.getInstance().getDeviceDataSource().getDeviceBean(devId) ?: return null
        var parentID = dev.meshId
        if (dev.isSigMesh) {
            /**
             * BLE Mesh device
             * 1、wifi meshId = ""
             * 2、！wifi meshId = gwID
             */
            parentID = if (dev.isBleMeshWifi) {
                ""
            } else {
                dev.parentId
            }
        }
        // Sub-device only when both nodeId and parent ID are non-empty; the second value is
        // non-null exactly when the first is true.
        return if (TextUtils.isEmpty(dev.nodeId) || TextUtils.isEmpty(parentID)) {
            Pair(false, null)
        } else {
            Pair(true, parentID)
        }
    }

    /**
     * release business
    */
    fun destroy() {
        business.onDestroy()
    }

    /**
     * remove device
     * @param devId device ID
     * @param callback callback
    */
    fun removeDevice(devId: String, callback: IResultCallback) {
        val meshInfo = getMeshInfo(devId)
        if (meshInfo == null) {
            callback.onError("10001", "device is removed")
            return
        }
        if (meshInfo.first!!) {
            /**
             * remove sub-device through its gateway
             */
            removeFromGateway(meshInfo.second!!, devId, callback)
        } else {
            /**
             * remove device directly
             */
            removeDirect(devId, callback)
        }
    }

    fun removeDirect(devId: String, callback: IResultCallback) {
        //reset and unshare device
        business.resetGatewaySharer(devId, callback)
    }

    fun removeFromGateway(gwId: String, devId: String, callback: IResultCallback) {
        business.unbindSubDevice(gwId, devId, callback)
    }
}
