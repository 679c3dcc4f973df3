/*
 * Owns the LoginBusiness instance and the cancelled flag that the CMCC login callbacks read.
 * queryDeductionNotice sends the post-login notice request and routes its response back through
 * CmccDeductionNoticeCallback.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.IThingCmccLoginApi
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.business.LoginBusiness
import java.util.concurrent.atomic.AtomicBoolean

class ThingDefaultCmccLoginApi : IThingCmccLoginApi {
    private val loginBusiness = LoginBusiness()
    internal val cancelled = AtomicBoolean(false)

    internal fun queryDeductionNotice(callback: ILoginSdkCallback<Any>?) {
        loginBusiness.notifyLogonSuccess(CmccDeductionNoticeCallback(callback))
    }
}
