/*
 * Coordinates device activation requests for the caller: binding, product lookups, extra info and
 * reset all go through ActivatorNetworkRequestBusiness. Product info and extra info are first
 * looked up in DevicePidInfoCacheManager, and product refs in a map owned by this instance; on a
 * cache hit the callback fires at once, without a network call. queryProductInfo also drops a
 * repeat request while the same uuid, mac and devId combination is still in flight. Several bind
 * methods wrap the caller's listener so that a null listener is allowed.
 */
package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean
import com.calverex.smart.activator.core.kit.utils.logActivator
import com.calverex.smart.activator.core.kit.utils.TimeZoneUtil
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean
import com.calverex.smart.home.sdk.bean.ProductRefBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback

class ThingDeviceActivatorBusiness : Business() {
    private val networkRequestBusiness = ActivatorNetworkRequestBusiness()
    /**
     * Holds the uuid+mac+devId ids of queryProductInfo calls that are in flight; an id is removed
     * in both the success and the error callback.
     */
    private val pendingRequests = ArrayList<String>()

    /**
     * Filled only by successful getProductRefs calls with a non-null result, and never cleared
     * here, so entries last as long as this instance.
     */
    private val productRefCache = linkedMapOf<String,List<ProductRefBean>>()

    /**
     * On a hit, the listener is called at once on the caller's thread with an empty
     * BusinessResponse and the api name taken from the version manager.
     */
    private fun tryLoadMoreInfoFromCache(
        pid: String,
        moreConfigFlag: Boolean,
        listener: ResultListener<SuccessDeviceMoreInfoBean>
    ): Boolean {
        val info = DevicePidInfoCacheManager.getDeviceMoreInfo(
            pid, moreConfigFlag
        )
        if (info != null) {
            val resp = BusinessResponse()
            listener.onSuccess(resp, info, ActivatorNetworkApiVersionManager.getSuccessDeviceMoreInfo().first)
            return true
        } else {
            return false
        }
    }

    /**
     * Despite the parameter name, the caller passes the cache key, which for uuids starting with
     * key also includes the devId.
     */
    private fun tryLoadProductInfoFromCache(
        uuid: String,
        listener: IThingDataCallback<ConfigProductInfoBean>
    ): Boolean {
        val info = DevicePidInfoCacheManager.getProductInfo(uuid)
        if (info != null) {
            listener.onSuccess(info)
            return true
        } else {
            return false
        }
    }

    fun bindGprsDevice(relationId: Long, uuid: String?, devId: String?, listener: ResultListener<String>?) {
        // Forwards both outcomes unchanged; the wrapper exists so that a null listener is simply
        // skipped.
        networkRequestBusiness.bindGprsDevice(relationId, uuid, TimeZoneUtil.getTimeZoneId(), devId,
            object : ResultListener<String> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                    listener?.onFailure(bizResponse, bizResult, apiName)
                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                    listener?.onSuccess(bizResponse, bizResult, apiName)
                }
            })
    }

    fun bindDeviceWithTimeZone(uuid: String?, relationId: Long, listener: ResultListener<String>?) {
        // Unlike the other bind methods, the possibly null listener is passed straight through
        // without a wrapper.
        networkRequestBusiness.bindDeviceWithTimeZone(
            uuid, TimeZoneUtil.getTimeZoneId(), relationId, listener)
    }

    fun bindThingLinkDevice(relationId: Long, uuid: String?, groupType: String?, listener: ResultListener<String>?) {
        networkRequestBusiness.bindThingLinkDevice(relationId, uuid, groupType,
            object : ResultListener<String> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                    listener?.onFailure(bizResponse, bizResult, apiName)
                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                    listener?.onSuccess(bizResponse, bizResult, apiName)
                }
            })
    }

    fun bindVirtualDevice(relationId: Long, productId: String?, token: String?, listener: ResultListener<String>?) {
        networkRequestBusiness.bindVirtualDevice(relationId, productId, token,
            object : ResultListener<String> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                    listener?.onFailure(bizResponse, bizResult, apiName)
                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                    listener?.onSuccess(bizResponse, bizResult, apiName)
                }
            })
    }

    fun bindDeviceByUuid(relationId: Long, uuid: String, listener: ResultListener<String>) {
        networkRequestBusiness.bindDeviceByUuid(relationId, uuid, listener)
    }

    /**
     * A cache hit answers at once; otherwise the request goes to the network. Nothing here stores
     * the network result in the cache.
     */
    fun getSuccessDeviceMoreInfo(productId: String, moreConfigFlag: Boolean, listener: ResultListener<SuccessDeviceMoreInfoBean>) {
        val isCacheHit = tryLoadMoreInfoFromCache(productId, moreConfigFlag, listener)
        if (!isCacheHit) {
            networkRequestBusiness.getSuccessDeviceMoreInfo(productId, moreConfigFlag, listener)
        }
    }

    fun getProductRefs(pid: String,
        listener: IThingResultCallback<List<ProductRefBean>>
    ) {
        // containsKey is checked rather than a null lookup, but only non-null lists are ever
        // stored, so a hit always returns a list.
        if(productRefCache.containsKey(pid)){
            listener.onSuccess(productRefCache[pid])
        }else{
            networkRequestBusiness.getProductRefs(pid, object : IThingResultCallback<List<ProductRefBean>> {
                override fun onSuccess(result: List<ProductRefBean>?) {
                    // A null result is passed on but not cached, so the next call goes to the
                    // network again; errors are never cached.
                    if(result != null){
                        productRefCache[pid] = result!!
                    }
                    listener.onSuccess(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    listener.onError(errorCode, errorMessage)
                }
            })
        }
    }

    fun queryProductInfo(
        uuid: String?,
        mac: String?,
        devId: String?,
        isUseCache: Boolean = true,
        listener: IThingDataCallback<ConfigProductInfoBean>
    ) {
        // Null parts become the text null, so uuid key1, mac aa and devId d1 give id key1aad1 and
        // pid key1d1, while a null uuid gives id nullaad1.
        val id = uuid + mac + devId
        var pid = uuid
        // With a null or empty uuid the cache is skipped, but the in-flight check below still
        // applies.
        if (!uuid.isNullOrEmpty()) {
            // uuids starting with "key" are looked up together with the device id
            if (uuid.startsWith("key")) {
                pid = "$uuid$devId"
            }
            if (isUseCache) {
                val isCacheHit = tryLoadProductInfoFromCache(
                    pid!!,
                    listener
                )
                if (isCacheHit) {
                    return
                }
            }
        }
        // A repeat call with the same id returns without calling its listener, so only the first
        // caller gets the result.
        if (pendingRequests.contains(id)) {
            " uuid = $pid ,is requesting".logActivator()
            return
        }
        // Added before the request starts, so a second call made before the callback sees it as
        // pending.
        pendingRequests.add(id)
        networkRequestBusiness.queryProductInfo(uuid, mac, devId, object :
            IThingDataCallback<ConfigProductInfoBean> {
            override fun onSuccess(result: ConfigProductInfoBean?) {
                pendingRequests.remove(id)

                if (result != null) {
                    // putProductInfo receives mac + devId as the mac, so a uuid starting with key
                    // is stored under uuid+mac+devId.
                    DevicePidInfoCacheManager.putProductInfo(uuid, mac + devId, result)
                }
                listener.onSuccess(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                pendingRequests.remove(id)
                listener.onError(errorCode, errorMessage)
            }
        })
    }

    fun resetDevice(tokens: List<String>?, devIds: List<String>?) {
        // The request is sent with a listener that ignores both outcomes, and the caller gets no
        // result.
        networkRequestBusiness.resetDevice(tokens, devIds, object : ResultListener<Boolean> {
            // the reset result is not used
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
            }
        })
    }
}
