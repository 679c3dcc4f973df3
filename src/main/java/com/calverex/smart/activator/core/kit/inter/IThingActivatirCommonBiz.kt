/*
 * Declares the activator kit's shared category, gateway, guide, token and configuration calls. It
 * mixes two result styles: methods taking a Business.ResultListener or an IResultResponse report
 * later through that callback, while methods returning a value answer at once, and their nullable
 * return types let them give null. Several category calls come in pairs that take the same inputs
 * in both styles.
 */
package com.calverex.smart.activator.core.kit.inter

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
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business

/**
 * The activator kit's shared business: device categories, gateways, guides, tokens and the
 * product checks activation needs.
 */
interface IThingActivatirCommonBiz {
    /**
     * Both gwId and pId are nullable, so an implementation must accept either being null.
     */
    fun queryThirdLevelCategories(gwId: String?, pId: String?, callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>)

    /**
     * Success carries a Boolean, but a failure can arrive through onError with a code and message
     * instead of a false result.
     */
    fun checkPidRelation2(originProductId: String, replaceProductId: String, listener: IResultResponse<Boolean>)

    /**
     * Shares its signature with findLevelTwoCategories, and both return at once;
     * loadLevelTwoCategories takes the same levelCode and type but answers through
     * IResultResponse.
     */
    fun getLevelTwoCategories(levelCode: String, type: Int): List<CategoryLevelTwoBean>?

    fun fetchThirdLevelCategory(bizType: Int, bizValue: String, callback: IResultResponse<CategoryLevelThirdBean>)

    fun findLevelTwoCategories(levelCode: String, type: Int): List<CategoryLevelTwoBean>?

    fun getCurrentThirdLevelCategory(): CategoryLevelThirdBean?

    fun getLastThirdLevelCategory(): CategoryLevelThirdBean?

    fun getSelectedThirdLevelCategory(): CategoryLevelThirdBean?

    fun queryGatewayBrief(subMac: String, listener: Business.ResultListener<GatewayBriefBean>)

    fun queryScanAction(info: String, listener: Business.ResultListener<ScanActionBean>)

    /**
     * findThirdLevelCategory, getThirdLevelCategory and fetchThirdLevelCategory take the same
     * bizType and bizValue; the first two return at once, the last reports through
     * IResultResponse.
     */
    fun findThirdLevelCategory(bizType: Int, bizValue: String): CategoryLevelThirdBean?

    fun queryLinkModeMiniPrograms(productId: String, callback: Business.ResultListener<ArrayList<LinkModeMiniProgramBean>>)

    /**
     * Takes one bean, as updateThirdLevelCategory does; saveThirdLevelCategories takes a whole
     * list.
     */
    fun saveThirdLevelCategory(bean: CategoryLevelThirdBean)

    /**
     * fetchActivatorTokenBySpace differs only in taking no pid; both deliver the token string
     * through IResultResponse.
     */
    fun fetchActivatorToken(spaceId: Long, pid: String, callBack: IResultResponse<String>)

    fun fetchSecurityConfig(callBack: IResultResponse<String>)

    fun queryDeviceMoreInfo(productId: String, moreConfigFlag: Boolean, listener: Business.ResultListener<SuccessDeviceMoreInfoBean>)

    fun queryThirdLevelCategoryList(callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>)

    fun getLevelOneCategories(): List<CategoryLevelOneBean>?

    fun getThirdLevelCategory(bizType: Int, bizValue: String): CategoryLevelThirdBean?

    fun clearCategoryCache()

    fun updateThirdLevelCategory(bean: CategoryLevelThirdBean)

    /**
     * Takes many gateway ids and answers with one list; each GatewayPropertyBean carries its own
     * gwId, so results can be matched back to the ids asked for.
     */
    fun queryGatewayProperties(gatewayIds: List<String>, listener: Business.ResultListener<List<GatewayPropertyBean>>)

    fun fetchActivatorConfig(listener: Business.ResultListener<String>)

    /**
     * The only callback declared nullable here, so a caller may bind sub-devices without waiting
     * for the result.
     */
    fun bindSubDevices(gwId: String, subDeviceIds: List<String>, listener: Business.ResultListener<Boolean>?)

    fun queryGuideInfo(type: Int, callback: Business.ResultListener<ThingGuideInfoBean>)

    fun queryThirdLevelCategoriesByGateway(gwId: String, callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>)

    fun queryPidGuideInfo(pid: String, callback: Business.ResultListener<ThingPidGuideInfoBean>)

    fun listCachedLevelOneCategories(): List<CategoryLevelOneBean>?

    fun loadLevelTwoCategories(levelCode: String, type: Int, callback: IResultResponse<List<CategoryLevelTwoBean>>)

    fun listThirdLevelCategories(): List<CategoryLevelThirdBean>?

    fun fetchActivatorSecret(listener: Business.ResultListener<String>)

    fun fetchActivatorTokenBySpace(spaceId: Long, callBack: IResultResponse<String>)

    fun getDefaultThirdLevelCategory(): CategoryLevelThirdBean?

    fun loadLevelOneCategories(callback: IResultResponse<List<CategoryLevelOneBean>>)

    fun saveThirdLevelCategories(data: List<CategoryLevelThirdBean>)
}
