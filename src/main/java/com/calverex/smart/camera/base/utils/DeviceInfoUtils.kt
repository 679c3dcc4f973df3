/*
 * Looks up a device bean by id and answers through a callback, either at once from the SDK's data
 * cache or after a query of the device.
 */
package com.calverex.smart.camera.base.utils

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean

/** A camera's device bean: from the cache, else asked of the SDK. */
object DeviceInfoUtils {
    interface GetDeviceBeanCallback {
        fun success(deviceBean: DeviceBean?)

        fun failed(errorCode: String?, errorMsg: String?)
    }

    @JvmStatic
    fun getDeviceBean(devId: String?, callback: GetDeviceBeanCallback) {
        val cached = ThingHomeSdk.getDataInstance().getDeviceBean(devId)
        // A cache hit answers synchronously on the calling thread and skips the query; on a miss,
        // success may still receive null if the query returns none.
        if (cached != null) {
            callback.success(cached)
            return
        }
        ThingHomeSdk.getDataInstance().queryDev(devId, object : IThingDataCallback<DeviceBean> {
            override fun onSuccess(result: DeviceBean?) = callback.success(result)

            override fun onError(errorCode: String?, errorMessage: String?) = callback.failed(errorCode, errorMessage)
        })
    }
}
