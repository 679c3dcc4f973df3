/*
 * Account-binding component holding bindApi. It is resolved once at construction from the
 * MicroContext ISktLoginApiService, and a missing service leaves it null.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.core.api.IThingBind
import com.calverex.smart.login.skt.api.IThingBindApi
import com.calverex.smart.login.skt.api.service.ISktLoginApiService

/**
 * 处理账户绑定相关业务
 */
internal class ThingBindImpl : IThingBind {
    /**
     * 绑定相关接口
     */
    private val bindApi: IThingBindApi?

    init {
        val service = MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?
        bindApi = service?.bindApi
    }
}
