/*
 * Declares the personal-center operations: two asynchronous queries that report through nullable
 * Business.ResultListener callbacks, and a synchronous lookup that returns a nullable URL for a
 * nullable tenant code.
 */
package com.calverex.smart.personal.core.api

import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.core.bean.OnlineCustomerBean
import com.calverex.smart.personal.core.bean.ThirdIntegrationBean

interface IPersonalCenterCore {

    /**
     * 查询第三方模块集成结果
     */
    fun queryThirdIntegrations(listener: Business.ResultListener<List<ThirdIntegrationBean>>?)

    /**
     * 查询在线客服
     */
    fun queryOnlineCustomerService(listener: Business.ResultListener<OnlineCustomerBean>?)

    /**
     * 获取租户服务号链接
     */
    fun getTenantServiceUrl(tenantCode: String?): String?

}
