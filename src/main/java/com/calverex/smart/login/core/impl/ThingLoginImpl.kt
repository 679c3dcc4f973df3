/*
 * Account-login component implementing both IThingLogin and IThingLoginApi. At construction it
 * takes loginApi from the ISktLoginApiService in MicroContext, leaving it null when that service
 * is absent.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.core.api.IThingLogin
import com.calverex.smart.login.skt.api.IThingLoginApi
import com.calverex.smart.login.skt.api.service.ISktLoginApiService

/**
 * <p>
 * 用于账户登录
 * </p>
 *
 */
internal class ThingLoginImpl : IThingLogin, IThingLoginApi {
    /**
     * 登录相关接口
     */
    private val loginApi: IThingLoginApi?

    init {
        val service = MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?
        loginApi = service?.loginApi
    }
}
