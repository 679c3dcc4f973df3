/*
 * Owns the state that the password callbacks in this package share: a LoginBusiness created on
 * first use and a destroyed flag. The internal companion exposes both, so listeners holding the
 * api send follow-up requests through getBusinessOf and the reset callbacks read getDestroyedFlag.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.IThingPasswordApi
import com.calverex.smart.login.skt.business.LoginBusiness
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 密码相关能力的默认实现
 *
 * @see IThingPasswordApi
 */
internal class ThingDefaultPasswordApi : IThingPasswordApi {

    /**
     * 登录业务实例，首次使用时创建
     * @see LoginBusiness
     */
    private val loginBusinessLazy: Lazy<LoginBusiness> =
        lazy { LoginBusiness() }

    /**
     * 获取登录业务实例
     * @see LoginBusiness
     */
    private fun getLoginBusiness():LoginBusiness{
        // Kotlin's default lazy is synchronized, so each api instance builds at most one
        // LoginBusiness, even across threads.
        return this.loginBusinessLazy.value
    }

    /**
     * API 是否被销毁，如果已经销毁了，重置密码的callback将不再回调。有效避免界面已经销毁的回调
     * 通过getDestroyedFlag(api: ThingDefaultPasswordApi)获取
     * @see ThingDefaultPasswordApi.Companion.getDestroyedFlag
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)

    override fun onDestroy() {
        this.destroyed.set(true)
    }

    internal companion object {
        fun getDestroyedFlag(api: ThingDefaultPasswordApi): AtomicBoolean {
            return api.destroyed
        }

        fun getBusinessOf(api: ThingDefaultPasswordApi): LoginBusiness {
            return api.getLoginBusiness()
        }
    }
}
