package com.calverex.smart.activator.core.kit.utils

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.sdk.bean.DeviceBean
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the SDK's own bean behind each scanned device (by unique id, mac or uuid), so an
 * activation started from a merged scan result reaches the bean the SDK needs.
 */
object ScanRealDeviceDataDisposeOperator {

    private val realBeans = ConcurrentHashMap<String, Any>()

    fun put(id: String?, realDeviceBean: Any) {
        if (!id.isNullOrEmpty()) {
            realBeans[id] = realDeviceBean
        }
    }

    fun get(id: String?): Any? = if (id.isNullOrEmpty()) null else realBeans[id]

    /** The Bluetooth discovery behind a scanned device, or null when it was not heard by Bluetooth. */
    fun toDiscoverDeviceData(bean: ThingActivatorScanDeviceBean): ThingDiscoverDeviceData? =
        (bean.realDeviceBean as? ThingDiscoverDeviceData) ?: get(bean.uniqueId) as? ThingDiscoverDeviceData

    fun disposeDeviceScanDataBean(bean: ThingActivatorScanDeviceBean): ThingDiscoverDeviceData? =
        toDiscoverDeviceData(bean)

    /** The device a gateway already reported as activated for this scanned device, or null. */
    fun b(bean: ThingActivatorScanDeviceBean?): DeviceBean? =
        bean?.let { (it.realDeviceBean as? DeviceBean) ?: get(it.uniqueId) as? DeviceBean }

    fun clear() {
        realBeans.clear()
    }
}

/** A mac or uuid as a key: upper case without separators. */
fun normalizeId(id: String?): String = id?.replace(":", "")?.replace("-", "")?.uppercase(Locale.ROOT) ?: ""

/** The activated device with the uuid it was activated under, when the SDK left it out. */
fun DeviceBean.toActiveDeviceBean(uuid: String?): DeviceBean {
    if (this.uuid.isNullOrEmpty() && !uuid.isNullOrEmpty()) {
        this.uuid = uuid
    }
    return this
}
