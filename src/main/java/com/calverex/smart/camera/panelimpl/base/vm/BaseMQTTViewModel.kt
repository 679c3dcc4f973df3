package com.calverex.smart.camera.panelimpl.base.vm

import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback

/** A camera page's model: the camera's dps, read from the device cache and sent through the device SDK. */
abstract class BaseMQTTViewModel(private val devId: String) : ViewModel() {

    /** The camera's dps by their codes; getPtzControl is the same device's pan-tilt dps. */
    inner class CameraDeviceManager {
        private fun dpId(code: String) =
            ThingHomeSdk.getDataInstance().getDeviceBean(devId)?.schemaMap?.values?.firstOrNull { it.code == code }?.id

        fun getPtzControl(): CameraDeviceManager = this

        fun querySupportByDPCode(code: String) = dpId(code) != null

        fun <T> getDpValue(code: String, type: Class<T>): T? =
            dpId(code)?.let { id -> ThingHomeSdk.getDataInstance().getDeviceBean(devId)?.dps?.get(id) }?.let { type.cast(it) }

        fun publishDps(code: String, value: Any, callback: IResultCallback?) {
            val id = dpId(code) ?: return
            ThingHomeSdk.newDeviceInstance(devId).publishDps(JSON.toJSONString(mapOf(id to value)), callback)
        }
    }

    private val deviceManager = CameraDeviceManager()

    fun getDevId() = devId

    /** Null when the camera is not in the device cache. */
    fun getCameraDeviceManager(): CameraDeviceManager? =
        if (ThingHomeSdk.getDataInstance().getDeviceBean(devId) != null) deviceManager else null
}
