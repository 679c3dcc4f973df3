package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean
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

    private fun params(api: Pair<String, String>, relationId: Long? = null): ApiParams {
        val params = ApiParams(api.first, api.second)
        if (relationId != null) {
            params.setGid(relationId)
        }
        return params
    }

    fun bindGprsDevice(relationId: Long, uuid: String?, timeZoneId: String?, devId: String?, listener: ResultListener<String>) {
        val params = params(ActivatorNetworkApiVersionManager.bindGprsDevice(), relationId)
        params.putPostData("uuid", uuid)
        params.putPostData("timeZoneId", timeZoneId)
        params.putPostData("devId", devId)
        asyncRequest(params, String::class.java, listener)
    }

    fun bindDeviceWithTimeZone(uuid: String?, timeZoneId: String?, relationId: Long, listener: ResultListener<String>?) {
        val params = params(ActivatorNetworkApiVersionManager.bindDeviceWithTimeZone(), relationId)
        params.putPostData("uuid", uuid)
        params.putPostData("timeZoneId", timeZoneId)
        asyncRequest(params, String::class.java, listener ?: emptyListener())
    }

    fun bindThingLinkDevice(relationId: Long, uuid: String?, groupType: String?, listener: ResultListener<String>) {
        val params = params(ActivatorNetworkApiVersionManager.bindThingLinkDevice(), relationId)
        params.putPostData("uuid", uuid)
        params.putPostData("groupType", groupType)
        asyncRequest(params, String::class.java, listener)
    }

    fun bindVirtualDevice(relationId: Long, productId: String?, token: String?, listener: ResultListener<String>) {
        val params = params(ActivatorNetworkApiVersionManager.bindVirtualDevice(), relationId)
        params.putPostData("productId", productId)
        params.putPostData("token", token)
        asyncRequest(params, String::class.java, listener)
    }

    fun bindDeviceByUuid(relationId: Long, uuid: String, listener: ResultListener<String>) {
        val params = params(ActivatorNetworkApiVersionManager.bindDeviceByUuid(), relationId)
        params.putPostData("uuid", uuid)
        asyncRequest(params, String::class.java, listener)
    }

    fun getSuccessDeviceMoreInfo(productId: String, moreConfigFlag: Boolean, listener: ResultListener<SuccessDeviceMoreInfoBean>) {
        val params = params(ActivatorNetworkApiVersionManager.getSuccessDeviceMoreInfo())
        params.putPostData("productId", productId)
        params.putPostData("moreConfigFlag", moreConfigFlag)
        asyncRequest(params, SuccessDeviceMoreInfoBean::class.java, listener)
    }

    fun getProductRefs(pid: String, callback: IThingResultCallback<List<ProductRefBean>>) {
        val params = params(ActivatorNetworkApiVersionManager.getProductRefs())
        params.putPostData("productId", pid)
        asyncArrayList(params, ProductRefBean::class.java, object : ResultListener<ArrayList<ProductRefBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<ProductRefBean>?, apiName: String?) {
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<ProductRefBean>?, apiName: String?) {
                callback.onSuccess(bizResult)
            }
        })
    }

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

    fun resetDevice(tokens: List<String>?, devIds: List<String>?, listener: ResultListener<Boolean>) {
        val params = params(ActivatorNetworkApiVersionManager.resetDevice())
        params.putPostData("tokens", tokens)
        params.putPostData("devIds", devIds)
        asyncRequestBoolean(params, listener)
    }

    private fun <T> emptyListener() = object : ResultListener<T> {
        override fun onFailure(bizResponse: BusinessResponse?, bizResult: T?, apiName: String?) {}
        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: T?, apiName: String?) {}
    }
}
