/*
 * Anonymous-login component. At construction it resolves the anonymous API from the
 * ISktLoginApiService registered with MicroContext and captures the application from ThingSdk.
 */
package com.calverex.smart.login.core.impl

import android.app.Application
import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.core.api.IThingAnonymous
import com.calverex.smart.login.skt.api.IThingAnonymousApi
import com.calverex.smart.login.skt.api.service.ISktLoginApiService
import com.calverex.smart.sdk.ThingSdk

/**
 * <p>
 * 用于匿名登录
 * </p>
 *
 */
internal class ThingAnonymousImpl : IThingAnonymous {
    /**
     * 匿名登录相关接口
     */
    private val anonymousApi: IThingAnonymousApi?

    private val application: Application

    init {
        // anonymousApi is null when no such service is registered, because the cast is to a
        // nullable type.
        val service = MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?
        anonymousApi = service?.anonymousApi
        application = ThingSdk.getApplication()
    }
}
