/*
 * Maps each activator-kit request to a cloud API as a Pair, first the API name and second its
 * version. Each @JvmStatic function builds a new Pair on every call and can be called from Java
 * without INSTANCE. Every entry here uses version 1.0.
 */
package com.calverex.smart.activator.core.kit.network

/**
 * The cloud API (name to version) behind each activator-kit request.
 */
object ActivatorNetworkApiVersionManager {
    /**
     * Name and version sit in one Pair per request, so changing a request's version touches only
     * its own function.
     */
    @JvmStatic fun bindGprsDevice() = Pair("thing.m.device.gprs.bind", "1.0")
    @JvmStatic fun bindDeviceWithTimeZone() = Pair("thing.m.device.bind.timezone", "1.0")
    @JvmStatic fun bindThingLinkDevice() = Pair("thing.m.device.thinglink.bind", "1.0")
    @JvmStatic fun bindVirtualDevice() = Pair("thing.m.device.virtual.bind", "1.0")
    @JvmStatic fun bindDeviceByUuid() = Pair("thing.m.device.uuid.bind", "1.0")
    @JvmStatic fun getSuccessDeviceMoreInfo() = Pair("thing.m.device.success.more.info", "1.0")
    @JvmStatic fun getProductRefs() = Pair("thing.m.product.ref.list", "1.0")
    @JvmStatic fun queryProductInfo() = Pair("thing.m.device.product.info", "1.0")
    @JvmStatic fun resetDevice() = Pair("thing.m.device.reset", "1.0")
    /**
     * One of three level-3 category list APIs, this one keyed by product; requestLevelThirdList
     * and requestLevelThirdListByGateway are the plain and per-gateway forms, and
     * getCategoryLevelThirdDetailData fetches one entry's detail.
     */
    @JvmStatic fun requestLevelThirdListByPid() = Pair("thing.m.device.category.level3.pid", "1.0")
    @JvmStatic fun requestGatewayBrief() = Pair("thing.m.gateway.brief.get", "1.0")
    @JvmStatic fun requestScanAction() = Pair("thing.m.qrcode.parse", "1.0")
    @JvmStatic fun requestLinkModeMiniPrograms() = Pair("thing.m.product.linkmode.miniprogram", "1.0")
    @JvmStatic fun requestLevelThirdList() = Pair("thing.m.device.category.level3.list", "1.0")
    @JvmStatic fun requestGatewayProperties() = Pair("thing.m.gateway.properties.get", "1.0")
    @JvmStatic fun requestActivatorConfig() = Pair("thing.m.activator.config.get", "1.0")
    @JvmStatic fun bindSubDevices() = Pair("thing.m.gateway.sub.bind", "1.0")
    @JvmStatic fun requestGuideInfo() = Pair("thing.m.activator.guide.get", "1.0")
    @JvmStatic fun requestLevelThirdListByGateway() = Pair("thing.m.device.category.level3.gateway", "1.0")
    @JvmStatic fun requestPidGuideInfo() = Pair("thing.m.product.guide.get", "1.0")
    @JvmStatic fun requestActivatorSecret() = Pair("thing.m.activator.secret.get", "1.0")
    /**
     * This and getCategoryLevelSecondData name the level-1 and level-2 category APIs, the two
     * upper levels held in CategoryResultBean.
     */
    @JvmStatic fun getCategoryLevelFirstData() = Pair("thing.m.device.category.level1", "1.0")
    @JvmStatic fun getCategoryLevelSecondData() = Pair("thing.m.device.category.level2", "1.0")
    @JvmStatic fun getCategoryLevelThirdDetailData() = Pair("thing.m.device.category.level3.detail", "1.0")
}
