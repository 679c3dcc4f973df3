package com.calverex.smart.activator.core.kit.network

/**
 * The cloud API (name to version) behind each activator-kit request.
 */
object ActivatorNetworkApiVersionManager {
    @JvmStatic fun bindGprsDevice() = Pair("thing.m.device.gprs.bind", "1.0")
    @JvmStatic fun bindDeviceWithTimeZone() = Pair("thing.m.device.bind.timezone", "1.0")
    @JvmStatic fun bindThingLinkDevice() = Pair("thing.m.device.thinglink.bind", "1.0")
    @JvmStatic fun bindVirtualDevice() = Pair("thing.m.device.virtual.bind", "1.0")
    @JvmStatic fun bindDeviceByUuid() = Pair("thing.m.device.uuid.bind", "1.0")
    @JvmStatic fun getSuccessDeviceMoreInfo() = Pair("thing.m.device.success.more.info", "1.0")
    @JvmStatic fun getProductRefs() = Pair("thing.m.product.ref.list", "1.0")
    @JvmStatic fun queryProductInfo() = Pair("thing.m.device.product.info", "1.0")
    @JvmStatic fun resetDevice() = Pair("thing.m.device.reset", "1.0")
}
