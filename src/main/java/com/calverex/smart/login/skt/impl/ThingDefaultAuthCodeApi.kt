/*
 * Implements verification-code operations by calling the current IThingUser from UserProxy and
 * pairing each call with a fresh result callback. The bind-account and code-check paths link their
 * callbacks to this instance, so cancel() can suppress their results; the safety email path does
 * not. A passed code check may also log the user in, depending on the request's auth type.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.IThingAuthCodeApi
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.AuthCodeRequestEntity
import com.calverex.smart.login.skt.api.entity.BindAccountRequestEntity
import com.calverex.smart.login.skt.api.entity.SendSafetyEmailCodeRequestEntity
import com.calverex.smart.login.skt.data.VerifyCodeRepository
import com.calverex.smart.login.skt.proxy.UserProxy
import com.calverex.smart.sdk.api.IThingUser
import java.util.concurrent.atomic.AtomicBoolean

class ThingDefaultAuthCodeApi : IThingAuthCodeApi {

    /**
     * Only set, never cleared, in this class. SendBindAccountVerifyCodeCallback,
     * CheckCodeWithUserNameCallback and SendVerifyCodeWithUserNameCallback read it.
     */
    internal val cancelled = AtomicBoolean(false)

    private val verifyCodeRepository = VerifyCodeRepository()

    /**
     * Does not stop requests already sent; it only makes the linked callbacks skip reporting.
     */
    override fun cancel() {
        cancelled.set(true)
    }

    override fun sendInformationEmailCode(request: SendSafetyEmailCodeRequestEntity, callback: ILoginSdkCallback<Any>) {
        val codeCallback = SendInformationEmailCodeCallback().apply {
            this.callback = callback
        }
        // A null country code, email or request type is sent as an empty string. With no current
        // user, nothing is sent and the callback is not called.
        val user: IThingUser? = UserProxy.getInstance().getUser()
        user?.sendSafetyEmailCode(request.countryCode.orEmpty(), request.email.orEmpty(), request.requestType.orEmpty(), codeCallback)
    }

    override fun sendBindAccountVerifyCode(request: BindAccountRequestEntity, callback: ILoginSdkCallback<Any>) {
        val codeCallback = SendBindAccountVerifyCodeCallback().apply {
            this.api = this@ThingDefaultAuthCodeApi
            this.callback = callback
        }
        val user: IThingUser? = UserProxy.getInstance().getUser()
        // bindType must be non-null: the !! throws NullPointerException from this method before
        // any request is made.
        user?.sendVerifyCodeForBindAccount(request.account.orEmpty(), request.countryCode.orEmpty(), request.bindType!!, request.requestType.orEmpty(), codeCallback)
    }

    override fun checkCodeWithUserName(request: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>) {
        val codeCallback = CheckCodeWithUserNameCallback().apply {
            this.api = this@ThingDefaultAuthCodeApi
            this.callback = callback
            // The callback keeps the request so that, for auth type 2, it can log in with the same
            // account, country code and code after the check passes.
            this.request = request
        }

        val user: IThingUser? = UserProxy.getInstance().getUser()
        // Arguments go in the order account, password, code, country code; password is passed as
        // is, without orEmpty.
        user?.checkCodeWithUserName(request.account.orEmpty(), request.password, request.code.orEmpty(), request.countryCode.orEmpty(), codeCallback)
    }

}
