/*
 * Auth-code component whose only state is authCodeApi. That value comes from the
 * ISktLoginApiService found through MicroContext at construction and is null when the service is
 * absent.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.core.api.IThingAuthCode
import com.calverex.smart.login.skt.api.IThingAuthCodeApi
import com.calverex.smart.login.skt.api.service.ISktLoginApiService

/**
 * <p>
 * 用于授权码相关操作
 * </p>
 *
 */
internal class ThingAuthCodeImpl : IThingAuthCode {
    /**
     * 授权码相关接口
     */
    private val authCodeApi: IThingAuthCodeApi?

    init {
        val service = MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?
        authCodeApi = service?.authCodeApi
    }
}
