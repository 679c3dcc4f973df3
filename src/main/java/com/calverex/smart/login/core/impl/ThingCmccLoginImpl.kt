/*
 * Number-login component that resolves two dependencies at construction through MicroContext. One
 * is the login API from ISktLoginApiService and the other is AbsCmccSsoService; it also captures
 * the application from ThingSdk.
 */
package com.calverex.smart.login.core.impl

import android.app.Application
import com.calverex.smart.api.MicroContext
import com.calverex.smart.cmccsso.api.AbsCmccSsoService
import com.calverex.smart.login.core.api.IThingCmccLogin
import com.calverex.smart.login.skt.api.IThingCmccLoginApi
import com.calverex.smart.login.skt.api.service.ISktLoginApiService
import com.calverex.smart.sdk.ThingSdk

/**
 * <p>
 * 中国移动号码登录
 * </p>
 *
 */
internal class ThingCmccLoginImpl : IThingCmccLogin {
    /**
     * 移动登录相关接口
     */
    private val cmccLoginApi: IThingCmccLoginApi?

    /**
     * 移动认证服务
     */
    private val cmccSsoService: AbsCmccSsoService?

    private val application: Application

    init {
        val service = MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?
        cmccLoginApi = service?.cmccLoginApi
        // Looked up independently, so either this or cmccLoginApi can be null while the other is
        // present.
        cmccSsoService = MicroContext.findService(AbsCmccSsoService::class.java.name) as AbsCmccSsoService?
        application = ThingSdk.getApplication()
    }
}
