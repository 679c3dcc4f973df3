package com.calverex.smart.login.plug.api

import android.content.Context

/**
 * 账号登录插件对外接口类
 */
interface IPlugLoginApi {
    /**
     * 打开注册页面
     * @param context 上下文链接
     */
    fun openRegisterPage(context: Context)

    /**
     * 打开忘记密码
     * @param context 上下文链接
     */
    fun openForgotPassword(context: Context)

    /**
     * 去 APP 自主登录页面
     * @param context context
     */
    fun openLoginPage(context: Context)

    /**
     * Reports login state only; unlike the other methods it takes no Context.
     */
    fun isLoggedIn(): Boolean

    /**
     * 根据账号名登录
     */
    fun loginWithAccount(context: Context, account: String?)
}
