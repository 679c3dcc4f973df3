/*
 * Completes the conversion of an experience user. After a successful bind it may store the bind
 * token on the cached user, then forwards the result; errors pass through unchanged.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.android.common.utils.ValidatorUtil
import com.calverex.smart.login.core.proxy.UserProxy
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.AnonymousBindRequestEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

/**
 * <p>
 * 体验用户转正回调
 * </p>
 *
 */
internal class ExperienceBindCallback : ILoginSdkCallback<Any> {
    /**
     * Must be set before onSuccess runs, because its account and bindToken are read there.
     */
    lateinit var request: AnonymousBindRequestEntity

    var callback: ILoginSdkCallback<Any>? = null

    override fun onSuccess(result: Any?) {
        val user = UserProxy.getUserManager()?.user
        // Only accounts that ValidatorUtil.isEmail rejects update phoneCode. With an email account
        // or no cached user, the code goes straight to forwarding.
        if (user != null && !ValidatorUtil.isEmail(request.account)) {
            user.phoneCode = request.bindToken
            UserProxy.getUserManager().saveUser(user)
        }
        callback?.onSuccess(result)
    }

    override fun onError(e: ThingLoginSdkException) {
        callback?.onError(e)
    }
}
