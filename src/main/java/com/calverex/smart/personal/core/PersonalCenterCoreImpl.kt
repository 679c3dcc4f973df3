/*
 * Fetches the account's third-party integrations and its online customer service through one
 * shared Business, each as a request that needs the session. It also builds the tenant's
 * customer-service address from the support host.
 */
package com.calverex.smart.personal.core

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.personal.core.api.IPersonalCenterCore
import com.calverex.smart.personal.core.bean.OnlineCustomerBean
import com.calverex.smart.personal.core.bean.ThirdIntegrationBean

internal class PersonalCenterCoreImpl : IPersonalCenterCore {
    private val business = Business()

    /**
     * The cast lets a listener typed for List go where asyncArrayList takes one typed for
     * ArrayList; the annotation silences the unchecked-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun queryThirdIntegrations(listener: Business.ResultListener<List<ThirdIntegrationBean>>?) {
        val apiParams = ApiParams("thing.m.app.third.integration.list", "1.0")
        apiParams.setSessionRequire(true)
        business.asyncArrayList(apiParams, ThirdIntegrationBean::class.java, listener as Business.ResultListener<ArrayList<ThirdIntegrationBean>>?)
    }

    override fun queryOnlineCustomerService(listener: Business.ResultListener<OnlineCustomerBean>?) {
        val apiParams = ApiParams("thing.m.customer.service.get", "1.0")
        apiParams.setSessionRequire(true)
        business.asyncRequest(apiParams, OnlineCustomerBean::class.java, listener)
    }

    /** The tenant's service page on the support host; null without a tenant code. */
    override fun getTenantServiceUrl(tenantCode: String?): String? {
        if (tenantCode.isNullOrEmpty()) {
            return null
        }
        // An empty code also returns null above. E.g. code ab12 gives the support URL followed by
        // /customer-service?tenantCode=ab12; the code is appended as given, with no encoding.
        return ThingSmartNetWork.getSupportUrl() + "/customer-service?tenantCode=" + tenantCode
    }
}
