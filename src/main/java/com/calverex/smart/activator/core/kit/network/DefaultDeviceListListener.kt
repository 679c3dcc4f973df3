/*
 * Copies the default category response into a shared DeviceLevelDataManager and saves each part
 * through CacheUtils before it reports success, using the same steps as the success path of
 * getDeviceLevelFirstData. It replaces the level-one list, stores the default level-two list for
 * the first level-one entry, and sorts gateway entries into a cable slot or a Wi-Fi slot. If any
 * part is missing, it reports an error and leaves the manager unchanged.
 */
package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.bean.CategoryResultBean
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class DefaultDeviceListListener(
    private val callback: IResultResponse<CategoryResultBean>,
    private val manager: DeviceLevelDataManager
) :
    Business.ResultListener<CategoryResultBean?> {

    override fun onSuccess(response: BusinessResponse?, result: CategoryResultBean?, api: String?) {
        result?.let { response ->
            if (response.level1List == null || response.defaultLevel2List == null || response.defaultWglist == null) {
                // This runs when any of the three lists is null. The return exits onSuccess
                // itself, before any manager field or cache entry has changed.
                callback.onError("data is null", "")
                return
            }
            manager.levelOneList.clear()
            manager.levelOneList.addAll(response.level1List!!)
            //缓存一级分类数据
            CacheUtils.writeCache(manager.levelOneList, DeviceLevelDataManager.LEVEL_1_CACHE_TAG)

            //缓存第一个一级分类对应的二级分类列表
            if (manager.levelOneList.size > 0) {
                val levelOnBean = manager.levelOneList[0]
                val levelTwoBeanList = response.defaultLevel2List!!
                // The default level-two list is stored only under the first level-one code. For
                // example, a first code "A1" stores it in levelTwoMap["A1"] and under the cache
                // tag "category_level_2_A1".
                manager.levelTwoMap[levelOnBean.level1Code] = levelTwoBeanList
                CacheUtils.writeCache(levelTwoBeanList, (DeviceLevelDataManager.LEVEL_2_CACHE_TAG + levelOnBean.level1Code))
            }

            //缓存默认网关类型
            val wgList = response.defaultWglist
            if (wgList != null) {
                for (bean in wgList) {
                    // An entry whose first link mode equals 8 goes to the cable slot, and any
                    // other entry, including one with no link modes, goes to the Wi-Fi slot. A
                    // later entry of the same kind overwrites an earlier one.
                    if (bean.linkModes.isNotEmpty() && bean.linkModes[0].linkMode == 8) {
                        manager.cableGatewayBean = bean
                    } else {
                        manager.wifiGatewayBean = bean
                    }
                }
            }
            manager.getCableGatewayBean()?.let {
                CacheUtils.writeCache(it, DeviceLevelDataManager.CABLE_GATEWAY_CACHE_TAG)
            }
            manager.getWifiGatewayBean()?.let {
                CacheUtils.writeCache(it, DeviceLevelDataManager.WIFI_GATEWAY_CACHE_TAG)
            }
            callback.onSuccess(response)
        } ?: callback.onError("data is null", "")
    }

    override fun onFailure(response: BusinessResponse?, result: CategoryResultBean?, api: String?) {
        callback.onError(response?.errorCode, response?.errorMsg)
    }
}
