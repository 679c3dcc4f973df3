/*
 * Holds device category data in memory at three levels, along with two gateway entries and a
 * gateway configuration list, and uses CacheUtils under fixed tags as a persistent fallback. The
 * get methods read memory only, while the load methods fall back to the cache when memory has
 * nothing. The getDeviceLevel methods fetch through ActivatorNetworkRequestBusiness and store a
 * successful result in both memory and cache; on failure they answer from the cache when it holds
 * data. The save methods write to both layers, and clearCache empties memory only.
 */
package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class DeviceLevelDataManager {

    /**
     * DefaultDeviceListListener and getDeviceLevelFirstData both fill this list. The failure path
     * of getDeviceLevelFirstData can replace it with a different list object.
     */
    internal var levelOneList = arrayListOf<CategoryLevelOneBean>()
    /**
     * Each key is a level-one code, and each entry matches a cache entry tagged LEVEL_2_CACHE_TAG
     * followed by that code.
     */
    internal var levelTwoMap = hashMapOf<String, List<CategoryLevelTwoBean>>()
    /**
     * Each key is bizValue followed by bizType as text; for example, bizValue "x9" and bizType 3
     * give "x93".
     */
    private var levelThirdMap = hashMapOf<String, CategoryLevelThirdBean>()
    internal var cableGatewayBean: CategoryLevelThirdBean? = null
    internal var wifiGatewayBean: CategoryLevelThirdBean? = null
    /**
     * Set only by saveGatewayConfigureInfo or by the cache read in loadGatewayConfigureInfo.
     */
    private var gatewayConfigureInfo: List<CategoryLevelThirdBean>? = null
    private var requestBusiness = ActivatorNetworkRequestBusiness()

    companion object {
        const val LEVEL_1_CACHE_TAG = "category_level_1"
        // The level-two and level-three tags are prefixes. The level-two tag is completed with a
        // level-one code and the level-three tag with the bizValue+bizType key, which gives one
        // cache entry per code or key.
        const val LEVEL_2_CACHE_TAG = "category_level_2_"
        const val LEVEL_3_CACHE_TAG = "category_level_3_"
        const val CABLE_GATEWAY_CACHE_TAG = "cable_gateway_type"
        const val WIFI_GATEWAY_CACHE_TAG = "wifi_gateway_type"
        const val GATEWAY_CONFIGURE_INFO_CACHE_TAG = "gateway_configure_info_data"
    }

    /**
     * Resets memory only and removes no CacheUtils entry, so later load calls still return data
     * that was saved earlier.
     */
    fun clearCache() {
        levelOneList.clear()
        levelTwoMap.clear()
        levelThirdMap.clear()
        cableGatewayBean = null
        wifiGatewayBean = null
        gatewayConfigureInfo = null
    }

    /**
     * Returns the live internal list rather than a copy, and never returns null even though the
     * type allows it.
     */
    fun getLevelOneList(): List<CategoryLevelOneBean>? {
        return levelOneList
    }

    /**
     * Reads memory only, so a code that has not been fetched or loaded yet gives null.
     */
    fun getLevelTwoList(levelCode: String, type: Int): List<CategoryLevelTwoBean>? {
        return levelTwoMap[levelCode]
    }

    /**
     * A memory-only lookup that uses the same bizValue+bizType key as
     * getDeviceLevelThirdDetailData.
     */
    fun getLevelThirdBean(bizType: Int, bizValue: String): CategoryLevelThirdBean? {
        val key = "$bizValue$bizType"
        return levelThirdMap[key]
    }

    fun getLevelThirdMap(): HashMap<String, CategoryLevelThirdBean> {
        return levelThirdMap
    }

    fun getCableGatewayBean(): CategoryLevelThirdBean? {
        return cableGatewayBean
    }

    fun getWifiGatewayBean(): CategoryLevelThirdBean? {
        return wifiGatewayBean
    }

    /**
     * When the in-memory list is empty, this returns the saved level-one list from the cache. That
     * result is not stored in levelOneList, so every call made while the list is empty reads the
     * cache again.
     */
    fun loadLevelOneList(): List<CategoryLevelOneBean>? {
        return if (levelOneList.isNotEmpty()) {
            levelOneList
        } else {
            CacheUtils.readCacheList(
                LEVEL_1_CACHE_TAG,
                CategoryLevelOneBean::class.java
            )
        }
    }

    /**
     * When the map entry is missing or empty, this falls back to the cache tag for the code, such
     * as "category_level_2_A1". The cached list is not put back into the map.
     */
    fun loadLevelTwoList(levelCode: String, type: Int): List<CategoryLevelTwoBean>? {
        return if (levelTwoMap[levelCode]?.isNotEmpty() == true) {
            levelTwoMap[levelCode]
        } else {
            CacheUtils.readCacheList(
                "$LEVEL_2_CACHE_TAG$levelCode",
                CategoryLevelTwoBean::class.java
            )
        }
    }

    /**
     * The cached bean is returned without being kept in levelThirdMap, so each call that misses
     * memory reads the cache again.
     */
    fun loadLevelThirdBean(bizType: Int, bizValue: String): CategoryLevelThirdBean? {
        val key = "$bizValue$bizType"
        return if (levelThirdMap[key] != null) {
            levelThirdMap[key]
        } else {
            CacheUtils.readCacheObject(
                "$LEVEL_3_CACHE_TAG$key",
                CategoryLevelThirdBean::class.java
            )
        }
    }

    /**
     * Keeps the bean in memory once the cache read finds it. A null read leaves the field null, so
     * the next call tries the cache again.
     */
    fun loadCableGatewayBean(): CategoryLevelThirdBean? {
        if (cableGatewayBean == null) {
            cableGatewayBean = CacheUtils.readCacheObject(
                CABLE_GATEWAY_CACHE_TAG,
                CategoryLevelThirdBean::class.java
            )
        }
        return cableGatewayBean
    }

    fun loadWifiGatewayBean(): CategoryLevelThirdBean? {
        if (wifiGatewayBean == null) {
            wifiGatewayBean = CacheUtils.readCacheObject(
                WIFI_GATEWAY_CACHE_TAG,
                CategoryLevelThirdBean::class.java
            )
        }
        return wifiGatewayBean
    }

    /**
     * Stores the cached list on first success in the same way as the gateway loaders. While the
     * cache has nothing, every call reads it again.
     */
    fun loadGatewayConfigureInfo():  List<CategoryLevelThirdBean>? {
        if (gatewayConfigureInfo == null) {
            gatewayConfigureInfo = CacheUtils.readCacheList(
                GATEWAY_CONFIGURE_INFO_CACHE_TAG,
                CategoryLevelThirdBean::class.java
            )
        }
        return gatewayConfigureInfo
    }

    /**
     * The callback gets one answer per response: success with fresh data, or on failure success
     * with cached data if any exists; otherwise it gets an error carrying the response's code and
     * message.
     */
    fun getDeviceLevelFirstData(callback: IResultResponse<List<CategoryLevelOneBean>>) {
        requestBusiness.getCategoryLevelFirstData(object : Business.ResultListener<CategoryResultBean?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                result: CategoryResultBean?,
                apiName: String?
            ) {
                val cacheList =
                    CacheUtils.readCacheList(LEVEL_1_CACHE_TAG, CategoryLevelOneBean::class.java)
                if (cacheList == null) {
                    callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                } else {
                    levelOneList.clear()
                    // If the cached list is not an ArrayList, the manager keeps an empty list and
                    // the callback still reports success with that empty list.
                    levelOneList = cacheList as? ArrayList<CategoryLevelOneBean> ?: arrayListOf()
                    callback.onSuccess(levelOneList)
                }
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                result: CategoryResultBean?,
                apiName: String?
            ) {
                result?.let { response ->
                    if (response.level1List == null || response.defaultLevel2List == null || response.defaultWglist == null) {
                        // Any missing list stops processing before levelOneList is touched. The
                        // return exits onSuccess, so the elvis branch below does not run.
                        callback.onError("data is null", "")
                        return
                    }
                    levelOneList.clear()
                    levelOneList.addAll(response.level1List!!)
                    //缓存一级分类数据
                    CacheUtils.writeCache(levelOneList, LEVEL_1_CACHE_TAG)

                    //缓存第一个一级分类对应的二级分类列表
                    if (levelOneList.size > 0) {
                        val levelOnBean = levelOneList[0]
                        val levelTwoBeanList = response.defaultLevel2List!!
                        // Only the first level-one entry gets its level-two list from this
                        // response; other codes need getDeviceLevelSecondData.
                        levelTwoMap[levelOnBean.level1Code] = levelTwoBeanList
                        CacheUtils.writeCache(levelTwoBeanList, (LEVEL_2_CACHE_TAG + levelOnBean.level1Code))
                    }

                    //缓存默认网关类型
                    val wgList = response.defaultWglist
                    if (wgList != null) {
                        for (bean in wgList) {
                            // Uses the same cable and Wi-Fi split as DefaultDeviceListListener: a
                            // first link mode of 8 selects the cable slot and anything else
                            // selects Wi-Fi. The last matching entry wins.
                            if (bean.linkModes.isNotEmpty() && bean.linkModes[0].linkMode == 8) {
                                cableGatewayBean = bean
                            } else {
                                wifiGatewayBean = bean
                            }
                        }
                    }
                    // Saves each slot that is set. A slot that no entry in this response matched
                    // keeps its earlier value, and that value is written to the cache again.
                    cableGatewayBean?.let {
                        CacheUtils.writeCache(it, CABLE_GATEWAY_CACHE_TAG)
                    }
                    wifiGatewayBean?.let {
                        CacheUtils.writeCache(it, WIFI_GATEWAY_CACHE_TAG)
                    }
                    callback.onSuccess(levelOneList)
                } ?: callback.onError("data is null", "")
            }
        })
    }

    fun getDeviceLevelSecondData(
        levelCode: String,
        type: Int,
        callback: IResultResponse<List<CategoryLevelTwoBean>>
    ) {
        requestBusiness.getCategoryLevelSecondData(levelCode, type, object : Business.ResultListener<ArrayList<CategoryLevelTwoBean>?> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<CategoryLevelTwoBean>?, apiName: String?) {
                    // The fallback uses the same tag that the success path writes, so it can serve
                    // only codes that were fetched successfully before.
                    val key = LEVEL_2_CACHE_TAG + levelCode
                    val cacheList =
                        CacheUtils.readCacheList(key, CategoryLevelTwoBean::class.java)
                    if (cacheList == null) {
                        callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                    } else {
                        levelTwoMap[levelCode] = cacheList
                        callback.onSuccess(cacheList)
                    }
                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<CategoryLevelTwoBean>?, apiName: String?) {
                    bizResult?.let { response ->
                        if (response.isEmpty()) {
                            // An empty list counts as an error and is neither stored nor cached,
                            // so the existing map entry and cache entry for this code stay as they
                            // were.
                            callback.onError("data is null", "")
                            return
                        }
                        levelTwoMap[levelCode] = response
                        CacheUtils.writeCache(response, (LEVEL_2_CACHE_TAG + levelCode))
                        callback.onSuccess(response)
                    } ?: callback.onError("data is null", "")
                }
            })
    }

    fun getDeviceLevelThirdDetailData(
        bizType: Int,
        bizValue: String,
        callback: IResultResponse<CategoryLevelThirdBean>
    ) {
        requestBusiness.getCategoryLevelThirdDetailData(bizType, bizValue, object : Business.ResultListener<CategoryLevelThirdBean> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: CategoryLevelThirdBean?, apiName: String?) {
                    // This is the same key used by getLevelThirdBean and loadLevelThirdBean. For
                    // example, bizValue "k" and bizType 12 give "k12" and the cache tag
                    // "category_level_3_k12".
                    val key = bizValue + bizType
                    val cacheData = CacheUtils.readCacheObject(
                        (LEVEL_3_CACHE_TAG + key),
                        CategoryLevelThirdBean::class.java
                    )
                    if (cacheData == null) {
                        callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                    } else {
                        levelThirdMap[key] = cacheData
                        callback.onSuccess(cacheData)
                    }
                }

                override fun onSuccess(bizResponse: BusinessResponse?, result: CategoryLevelThirdBean?, apiName: String?) {
                    result?.let { response ->
                        val key = bizValue + bizType
                        // A successful bean replaces both the in-memory entry and the cache entry
                        // for its key.
                        levelThirdMap[key] = response
                        CacheUtils.writeCache(response, (LEVEL_3_CACHE_TAG + key))
                        callback.onSuccess(response)
                    } ?: let {
                        callback.onError("data is null", "")
                    }
                }
            })
    }

    /**
     * Replaces the gateway bean chosen from the level-one response, in both memory and cache.
     */
    fun saveCableGatewayBean(bean: CategoryLevelThirdBean) {
        cableGatewayBean = bean
        CacheUtils.writeCache(bean, CABLE_GATEWAY_CACHE_TAG)
    }

    fun saveWifiGatewayBean(bean: CategoryLevelThirdBean) {
        wifiGatewayBean = bean
        CacheUtils.writeCache(bean, WIFI_GATEWAY_CACHE_TAG)
    }

    fun saveGatewayConfigureInfo(data:  List<CategoryLevelThirdBean>) {
        // An empty list is ignored, so it never clears the stored value or the cache.
        if (data.isNotEmpty()) {
            gatewayConfigureInfo = data
            CacheUtils.writeCache(data, GATEWAY_CONFIGURE_INFO_CACHE_TAG)
        }
    }
}
