/*
 * Implements IThingActivatirCommonBiz as one singleton that does no work itself and hands each
 * call to one of three helpers or to the activator instance from ThingActivatorDeviceCoreKit.
 * Category reads, saves and clearing go to levelDataManager. Remote queries go to
 * networkRequestBusiness, except device more-info, which goes to deviceActivatorBusiness. Tokens
 * and security config go through the core kit, and anonymous adapters turn its callbacks into
 * IResultResponse. The helpers are created once, so whatever levelDataManager holds between calls
 * is shared by every caller.
 */
package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean
import com.calverex.smart.activator.core.kit.bean.GatewayBriefBean
import com.calverex.smart.activator.core.kit.bean.GatewayPropertyBean
import com.calverex.smart.activator.core.kit.bean.LinkModeMiniProgramBean
import com.calverex.smart.activator.core.kit.bean.ScanActionBean
import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingGuideInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingPidGuideInfoBean
import com.calverex.smart.activator.core.kit.inter.IThingActivatirCommonBiz
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.api.IThingDataCallback

/**
 * 通用服务Network对象
 * @see IThingActivatirCommonBiz
 */
object ActivatorCommonBizNetwork : IThingActivatirCommonBiz {

    /**
     * Created once with the object, so every category read, save and clearCategoryCache call from
     * any caller goes through this one instance.
     */
    private val levelDataManager = DeviceLevelDataManager()

    /**
     * Serves most remote queries that take a Business.ResultListener, and the caller's listener is
     * passed on directly without wrapping.
     */
    private val networkRequestBusiness = ActivatorNetworkRequestBusiness()

    /**
     * Used only by queryDeviceMoreInfo.
     */
    private val deviceActivatorBusiness = ThingDeviceActivatorBusiness()

    /**
     * Both ids may be null and are passed on unchanged.
     */
    override fun queryThirdLevelCategories(gwId: String?, pId: String?, callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        networkRequestBusiness.requestLevelThirdListByPid(gwId, pId, callback)
    }

    /**
     * Adapts the core kit's IThingDataCallback to IResultResponse, forwarding success and error
     * one to one with code and message untouched.
     */
    override fun checkPidRelation2(originProductId: String, replaceProductId: String, listener: IResultResponse<Boolean>) {
        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .checkPidRelation(originProductId, replaceProductId, object : IThingDataCallback<Boolean> {

                override fun onSuccess(result: Boolean) {
                    listener.onSuccess(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    listener.onError(errorCode, errorMessage)
                }

            })
    }

    /**
     * Returns synchronously whatever getLevelTwoList gives, null included. findLevelTwoCategories
     * calls loadLevelTwoList instead, and loadLevelTwoCategories answers through a callback.
     */
    override fun getLevelTwoCategories(levelCode: String, type: Int): List<CategoryLevelTwoBean>? {
        return levelDataManager.getLevelTwoList(levelCode, type)
    }

    override fun fetchThirdLevelCategory(bizType: Int, bizValue: String, callback: IResultResponse<CategoryLevelThirdBean>) {
        levelDataManager.getDeviceLevelThirdDetailData(bizType, bizValue, callback)
    }

    override fun findLevelTwoCategories(levelCode: String, type: Int): List<CategoryLevelTwoBean>? {
        return levelDataManager.loadLevelTwoList(levelCode, type)
    }

    /**
     * The four single-bean getters each map to a different manager method: this one to
     * loadWifiGatewayBean, getLastThirdLevelCategory to loadCableGatewayBean,
     * getSelectedThirdLevelCategory to getWifiGatewayBean and getDefaultThirdLevelCategory to
     * getCableGatewayBean. Keep this mapping in step when changing either side.
     */
    override fun getCurrentThirdLevelCategory(): CategoryLevelThirdBean? {
        return levelDataManager.loadWifiGatewayBean()
    }

    override fun getLastThirdLevelCategory(): CategoryLevelThirdBean? {
        return levelDataManager.loadCableGatewayBean()
    }

    override fun getSelectedThirdLevelCategory(): CategoryLevelThirdBean? {
        return levelDataManager.getWifiGatewayBean()
    }

    override fun queryGatewayBrief(subMac: String, listener: Business.ResultListener<GatewayBriefBean>) {
        networkRequestBusiness.requestGatewayBrief(subMac, listener)
    }

    override fun queryScanAction(info: String, listener: Business.ResultListener<ScanActionBean>) {
        networkRequestBusiness.requestScanAction(info, listener)
    }

    /**
     * Uses loadLevelThirdBean, while getThirdLevelCategory with the same arguments uses
     * getLevelThirdBean, and fetchThirdLevelCategory answers asynchronously.
     */
    override fun findThirdLevelCategory(bizType: Int, bizValue: String): CategoryLevelThirdBean? {
        return levelDataManager.loadLevelThirdBean(bizType, bizValue)
    }

    override fun queryLinkModeMiniPrograms(productId: String, callback: Business.ResultListener<ArrayList<LinkModeMiniProgramBean>>) {
        networkRequestBusiness.requestLinkModeMiniPrograms(productId, callback)
    }

    /**
     * Writes through saveWifiGatewayBean, whereas updateThirdLevelCategory writes through
     * saveCableGatewayBean, so the two saves reach different manager methods.
     */
    override fun saveThirdLevelCategory(bean: CategoryLevelThirdBean) {
        levelDataManager.saveWifiGatewayBean(bean)
    }

    /**
     * Requests a token for a space and product id, and the anonymous IThingActivatorGetToken turns
     * the answer into IResultResponse calls.
     */
    override fun fetchActivatorToken(spaceId: Long, pid: String, callBack: IResultResponse<String>) {
        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .getActivatorToken(spaceId, pid, object : IThingActivatorGetToken {
                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    // Null code and message are forwarded as they are, as in fetchSecurityConfig.
                    callBack.onError(errorCode, errorMsg)
                }

                override fun onSuccess(token: String?) {
                    // When the token is null, neither onSuccess nor onError of the caller's
                    // callback is invoked.
                    token?.let { callBack.onSuccess(it) }
                }
            })
    }

    /**
     * No arguments are needed, and the result string from getDeviceSecurityConfigs reaches the
     * caller unchanged.
     */
    override fun fetchSecurityConfig(callBack: IResultResponse<String>) {
        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .getDeviceSecurityConfigs(object : IThingDataCallback<String> {
                override fun onSuccess(result: String) {
                    callBack.onSuccess(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    // Forwarded as they are, nulls included.
                    callBack.onError(errorCode, errorMessage)
                }
            })
    }

    /**
     * moreConfigFlag is passed through as given.
     */
    override fun queryDeviceMoreInfo(productId: String, moreConfigFlag: Boolean, listener: Business.ResultListener<SuccessDeviceMoreInfoBean>) {
        deviceActivatorBusiness.getSuccessDeviceMoreInfo(productId, moreConfigFlag, listener)
    }

    override fun queryThirdLevelCategoryList(callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        networkRequestBusiness.requestLevelThirdList(callback)
    }

    override fun getLevelOneCategories(): List<CategoryLevelOneBean>? {
        return levelDataManager.getLevelOneList()
    }

    override fun getThirdLevelCategory(bizType: Int, bizValue: String): CategoryLevelThirdBean? {
        return levelDataManager.getLevelThirdBean(bizType, bizValue)
    }

    /**
     * Clears through the shared manager, so it affects later reads by every caller of this object.
     */
    override fun clearCategoryCache() {
        levelDataManager.clearCache()
    }

    override fun updateThirdLevelCategory(bean: CategoryLevelThirdBean) {
        levelDataManager.saveCableGatewayBean(bean)
    }

    override fun queryGatewayProperties(gatewayIds: List<String>, listener: Business.ResultListener<List<GatewayPropertyBean>>) {
        networkRequestBusiness.requestGatewayProperties(gatewayIds, listener)
    }

    override fun fetchActivatorConfig(listener: Business.ResultListener<String>) {
        networkRequestBusiness.requestActivatorConfig(listener)
    }

    /**
     * The return only hands back the delegate's Unit. The listener is optional and is passed on as
     * given, null included.
     */
    override fun bindSubDevices(gwId: String, subDeviceIds: List<String>, listener: Business.ResultListener<Boolean>?) {
        return networkRequestBusiness.bindSubDevices(gwId, subDeviceIds, listener)
    }

    override fun queryGuideInfo(type: Int, callback: Business.ResultListener<ThingGuideInfoBean>) {
        return networkRequestBusiness.requestGuideInfo(type, callback)
    }

    override fun queryThirdLevelCategoriesByGateway(gwId: String, callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        networkRequestBusiness.requestLevelThirdListByGateway(gwId, callback)
    }

    override fun queryPidGuideInfo(pid: String, callback: Business.ResultListener<ThingPidGuideInfoBean>) {
        networkRequestBusiness.requestPidGuideInfo(pid, callback)
    }

    override fun listCachedLevelOneCategories(): List<CategoryLevelOneBean>? {
        return levelDataManager.loadLevelOneList()
    }

    /**
     * Asynchronous counterpart of getLevelTwoCategories and findLevelTwoCategories, answering
     * through getDeviceLevelSecondData's callback.
     */
    override fun loadLevelTwoCategories(levelCode: String, type: Int, callback: IResultResponse<List<CategoryLevelTwoBean>>) {
        levelDataManager.getDeviceLevelSecondData(levelCode, type, callback)
    }

    override fun listThirdLevelCategories(): List<CategoryLevelThirdBean>? {
        return levelDataManager.loadGatewayConfigureInfo()
    }

    override fun fetchActivatorSecret(listener: Business.ResultListener<String>) {
        networkRequestBusiness.requestActivatorSecret(listener)
    }

    /**
     * Same adapter as fetchActivatorToken, but it calls the getActivatorToken overload without a
     * product id. Here too, a null token produces no callback.
     */
    override fun fetchActivatorTokenBySpace(spaceId: Long, callBack: IResultResponse<String>) {
        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .getActivatorToken(spaceId, object : IThingActivatorGetToken {
                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    callBack.onError(errorCode, errorMsg)
                }

                override fun onSuccess(token: String?) {
                    token?.let { callBack.onSuccess(it) }
                }
            })
    }

    override fun getDefaultThirdLevelCategory(): CategoryLevelThirdBean? {
        return levelDataManager.getCableGatewayBean()
    }

    /**
     * Asynchronous path for level one data, while getLevelOneCategories and
     * listCachedLevelOneCategories return synchronously through getLevelOneList and
     * loadLevelOneList.
     */
    override fun loadLevelOneCategories(callback: IResultResponse<List<CategoryLevelOneBean>>) {
        levelDataManager.getDeviceLevelFirstData(callback)
    }

    /**
     * Writes the whole list through saveGatewayConfigureInfo. listThirdLevelCategories reads
     * through the matching loadGatewayConfigureInfo.
     */
    override fun saveThirdLevelCategories(data: List<CategoryLevelThirdBean>) {
        levelDataManager.saveGatewayConfigureInfo(data)
    }
}
