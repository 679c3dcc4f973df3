/*
 * Wraps the activator flow's cloud calls. Each public method builds ApiParams through the private
 * params helper, adds its post fields, and passes them to one of the Business base class's async
 * helpers. asyncRequest parses a single object, asyncArrayList parses a list and
 * asyncRequestBoolean parses a Boolean, and the parsed result goes to a ResultListener. A few
 * methods wrap that listener to feed SDK callbacks (IThingResultCallback, IThingDataCallback) or a
 * listener of a wider list type. Where a method accepts a nullable listener, a null one is
 * replaced by emptyListener, so the request is still sent and its outcome is discarded.
 */
package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean
import com.calverex.smart.activator.core.kit.bean.GatewayBriefBean
import com.calverex.smart.activator.core.kit.bean.GatewayPropertyBean
import com.calverex.smart.activator.core.kit.bean.LinkModeMiniProgramBean
import com.calverex.smart.activator.core.kit.bean.ScanActionBean
import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingGuideInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingPidGuideInfoBean
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean
import com.calverex.smart.home.sdk.bean.ProductRefBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback

/**
 * The activator kit's cloud requests, one API each (names and versions from
 * ActivatorNetworkApiVersionManager).
 */
class ActivatorNetworkRequestBusiness : Business() {

    /**
     * Builds every request in this class. The pair's first value goes in as the API name and the
     * second as the version. The gid is set only when relationId is passed: the relation-scoped
     * binds pass it, and every other call leaves it unset.
     */
    private fun params(api: Pair<String, String>, relationId: Long? = null): ApiParams {
        val params = ApiParams(api.first, api.second)
        if (relationId != null) {
            params.setGid(relationId)
        }
        return params
    }

    /**
     * Binds a GPRS device under the given relation. The uuid, time zone and device id are posted
     * as given, nullable values included, and the server's answer is delivered as a plain String.
     */
    fun bindGprsDevice(relationId: Long, uuid: String?, timeZoneId: String?, devId: String?, listener: ResultListener<String>) {
        val params = params(ActivatorNetworkApiVersionManager.bindGprsDevice(), relationId)
        params.putPostData("uuid", uuid)
        params.putPostData("timeZoneId", timeZoneId)
        params.putPostData("devId", devId)
        asyncRequest(params, String::class.java, listener)
    }

    /**
     * The listener is optional: passing null makes this a fire-and-forget bind whose result and
     * failure are both dropped by the no-op listener.
     */
    fun bindDeviceWithTimeZone(uuid: String?, timeZoneId: String?, relationId: Long, listener: ResultListener<String>?) {
        val params = params(ActivatorNetworkApiVersionManager.bindDeviceWithTimeZone(), relationId)
        params.putPostData("uuid", uuid)
        params.putPostData("timeZoneId", timeZoneId)
        asyncRequest(params, String::class.java, listener ?: emptyListener())
    }

    /**
     * Posts the uuid with a group type under the relation; the answer is a raw String.
     */
    fun bindThingLinkDevice(relationId: Long, uuid: String?, groupType: String?, listener: ResultListener<String>) {
        val params = params(ActivatorNetworkApiVersionManager.bindThingLinkDevice(), relationId)
        params.putPostData("uuid", uuid)
        params.putPostData("groupType", groupType)
        asyncRequest(params, String::class.java, listener)
    }

    /**
     * Posts the product id and token under the relation; the result is parsed as String.
     */
    fun bindVirtualDevice(relationId: Long, productId: String?, token: String?, listener: ResultListener<String>) {
        val params = params(ActivatorNetworkApiVersionManager.bindVirtualDevice(), relationId)
        params.putPostData("productId", productId)
        params.putPostData("token", token)
        asyncRequest(params, String::class.java, listener)
    }

    /**
     * Binds by uuid only; unlike the other binds, the uuid here is non-null.
     */
    fun bindDeviceByUuid(relationId: Long, uuid: String, listener: ResultListener<String>) {
        val params = params(ActivatorNetworkApiVersionManager.bindDeviceByUuid(), relationId)
        params.putPostData("uuid", uuid)
        asyncRequest(params, String::class.java, listener)
    }

    /**
     * Not relation-scoped, so no gid is set. The Boolean flag is posted as a typed value, not as
     * text.
     */
    fun getSuccessDeviceMoreInfo(productId: String, moreConfigFlag: Boolean, listener: ResultListener<SuccessDeviceMoreInfoBean>) {
        val params = params(ActivatorNetworkApiVersionManager.getSuccessDeviceMoreInfo())
        params.putPostData("productId", productId)
        params.putPostData("moreConfigFlag", moreConfigFlag)
        asyncRequest(params, SuccessDeviceMoreInfoBean::class.java, listener)
    }

    /**
     * Bridges the list API to an IThingResultCallback. asyncArrayList delivers an ArrayList to the
     * anonymous ResultListener, which forwards success and failure to the callback.
     */
    fun getProductRefs(pid: String, callback: IThingResultCallback<List<ProductRefBean>>) {
        val params = params(ActivatorNetworkApiVersionManager.getProductRefs())
        params.putPostData("productId", pid)
        asyncArrayList(params, ProductRefBean::class.java, object : ResultListener<ArrayList<ProductRefBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<ProductRefBean>?, apiName: String?) {
                // The code and message are read null-safely, so a failure without a response
                // reaches the callback as onError(null, null).
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<ProductRefBean>?, apiName: String?) {
                // The list is passed on as delivered, so a success can carry a null list.
                callback.onSuccess(bizResult)
            }
        })
    }

    /**
     * Looks up product info by whichever of uuid, mac and devId the caller has; each may be null.
     * The ResultListener result is adapted to the IThingDataCallback the same way as in
     * getProductRefs.
     */
    fun queryProductInfo(uuid: String?, mac: String?, devId: String?, callback: IThingDataCallback<ConfigProductInfoBean>) {
        val params = params(ActivatorNetworkApiVersionManager.queryProductInfo())
        params.putPostData("uuid", uuid)
        params.putPostData("mac", mac)
        params.putPostData("devId", devId)
        asyncRequest(params, ConfigProductInfoBean::class.java, object : ResultListener<ConfigProductInfoBean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ConfigProductInfoBean?, apiName: String?) {
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ConfigProductInfoBean?, apiName: String?) {
                callback.onSuccess(bizResult)
            }
        })
    }

    /**
     * Sends both token and device id lists in one request; asyncRequestBoolean delivers the parsed
     * Boolean result.
     */
    fun resetDevice(tokens: List<String>?, devIds: List<String>?, listener: ResultListener<Boolean>) {
        val params = params(ActivatorNetworkApiVersionManager.resetDevice())
        params.putPostData("tokens", tokens)
        params.putPostData("devIds", devIds)
        asyncRequestBoolean(params, listener)
    }

    /**
     * Note the key mismatch: pId is posted under "productId".
     */
    fun requestLevelThirdListByPid(gwId: String?, pId: String?, callback: ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        val params = params(ActivatorNetworkApiVersionManager.requestLevelThirdListByPid())
        params.putPostData("gwId", gwId)
        params.putPostData("productId", pId)
        asyncArrayList(params, CategoryLevelThirdBean::class.java, callback)
    }

    /**
     * Needs no fields beyond the API name and version.
     */
    fun requestLevelThirdList(callback: ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        asyncArrayList(params(ActivatorNetworkApiVersionManager.requestLevelThirdList()), CategoryLevelThirdBean::class.java, callback)
    }

    fun requestLevelThirdListByGateway(gwId: String, callback: ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        val params = params(ActivatorNetworkApiVersionManager.requestLevelThirdListByGateway())
        params.putPostData("gwId", gwId)
        asyncArrayList(params, CategoryLevelThirdBean::class.java, callback)
    }

    /**
     * The listener is typed to a nullable bean, so a callback may see null on success.
     */
    fun getCategoryLevelFirstData(listener: ResultListener<CategoryResultBean?>) {
        asyncRequest(params(ActivatorNetworkApiVersionManager.getCategoryLevelFirstData()), CategoryResultBean::class.java, listener)
    }

    /**
     * levelCode is posted under "level1Code", meaning the first-level code whose second-level
     * children are wanted.
     */
    fun getCategoryLevelSecondData(levelCode: String, type: Int, listener: ResultListener<ArrayList<CategoryLevelTwoBean>?>) {
        val params = params(ActivatorNetworkApiVersionManager.getCategoryLevelSecondData())
        params.putPostData("level1Code", levelCode)
        params.putPostData("type", type)
        asyncArrayList(params, CategoryLevelTwoBean::class.java, listener)
    }

    /**
     * Fetches one third-level entry by the pair bizType/bizValue; it returns a single bean, not a
     * list.
     */
    fun getCategoryLevelThirdDetailData(bizType: Int, bizValue: String, listener: ResultListener<CategoryLevelThirdBean>) {
        val params = params(ActivatorNetworkApiVersionManager.getCategoryLevelThirdDetailData())
        params.putPostData("bizType", bizType)
        params.putPostData("bizValue", bizValue)
        asyncRequest(params, CategoryLevelThirdBean::class.java, listener)
    }

    /**
     * The sub-device's mac is sent under the key "mac".
     */
    fun requestGatewayBrief(subMac: String, listener: ResultListener<GatewayBriefBean>) {
        val params = params(ActivatorNetworkApiVersionManager.requestGatewayBrief())
        params.putPostData("mac", subMac)
        asyncRequest(params, GatewayBriefBean::class.java, listener)
    }

    /**
     * The scanned text is posted unchanged as "code"; the server decides the action and returns it
     * as a ScanActionBean.
     */
    fun requestScanAction(info: String, listener: ResultListener<ScanActionBean>) {
        val params = params(ActivatorNetworkApiVersionManager.requestScanAction())
        params.putPostData("code", info)
        asyncRequest(params, ScanActionBean::class.java, listener)
    }

    fun requestLinkModeMiniPrograms(productId: String, callback: ResultListener<ArrayList<LinkModeMiniProgramBean>>) {
        val params = params(ActivatorNetworkApiVersionManager.requestLinkModeMiniPrograms())
        params.putPostData("productId", productId)
        asyncArrayList(params, LinkModeMiniProgramBean::class.java, callback)
    }

    /**
     * asyncArrayList needs a listener of ArrayList, while the caller holds one of List. The
     * anonymous wrapper bridges the two and passes response, result and API name through
     * unchanged.
     */
    fun requestGatewayProperties(gatewayIds: List<String>, listener: ResultListener<List<GatewayPropertyBean>>) {
        val params = params(ActivatorNetworkApiVersionManager.requestGatewayProperties())
        params.putPostData("gwIds", gatewayIds)
        asyncArrayList(params, GatewayPropertyBean::class.java, object : ResultListener<ArrayList<GatewayPropertyBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<GatewayPropertyBean>?, apiName: String?) {
                listener.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<GatewayPropertyBean>?, apiName: String?) {
                listener.onSuccess(bizResponse, bizResult, apiName)
            }
        })
    }

    /**
     * No post fields; the config comes back as a raw String for the caller to parse.
     */
    fun requestActivatorConfig(listener: ResultListener<String>) {
        asyncRequest(params(ActivatorNetworkApiVersionManager.requestActivatorConfig()), String::class.java, listener)
    }

    /**
     * Same shape as requestActivatorConfig: no fields, and a raw String result.
     */
    fun requestActivatorSecret(listener: ResultListener<String>) {
        asyncRequest(params(ActivatorNetworkApiVersionManager.requestActivatorSecret()), String::class.java, listener)
    }

    /**
     * Unlike the other binds, this takes no relation id, so the request carries no gid. A null
     * listener is replaced by the no-op listener.
     */
    fun bindSubDevices(gwId: String, subDeviceIds: List<String>, listener: ResultListener<Boolean>?) {
        val params = params(ActivatorNetworkApiVersionManager.bindSubDevices())
        params.putPostData("gwId", gwId)
        params.putPostData("devIds", subDeviceIds)
        asyncRequestBoolean(params, listener ?: emptyListener())
    }

    /**
     * Only the guide type is posted.
     */
    fun requestGuideInfo(type: Int, callback: ResultListener<ThingGuideInfoBean>) {
        val params = params(ActivatorNetworkApiVersionManager.requestGuideInfo())
        params.putPostData("type", type)
        asyncRequest(params, ThingGuideInfoBean::class.java, callback)
    }

    /**
     * Guide info for one product, posted under "productId".
     */
    fun requestPidGuideInfo(pid: String, callback: ResultListener<ThingPidGuideInfoBean>) {
        val params = params(ActivatorNetworkApiVersionManager.requestPidGuideInfo())
        params.putPostData("productId", pid)
        asyncRequest(params, ThingPidGuideInfoBean::class.java, callback)
    }

    /**
     * A fresh no-op listener is created on each call. It is generic, so it fills both the String
     * and the Boolean listener slots.
     */
    private fun <T> emptyListener() = object : ResultListener<T> {
        override fun onFailure(bizResponse: BusinessResponse?, bizResult: T?, apiName: String?) {}
        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: T?, apiName: String?) {}
    }
}
