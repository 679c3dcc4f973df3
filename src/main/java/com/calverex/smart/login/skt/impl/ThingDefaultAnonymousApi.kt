/*
 * Implements the anonymous-user operations by calling the current IThingUser from UserProxy:
 * registering a permanent account, logging out and binding experience data. Each operation builds
 * a fresh callback object that holds this instance, so the callback can read the shared cancelled
 * flag before reporting. Results reach the caller through those callbacks. experienceBind also
 * reports invalid input directly, before any user call.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.IThingAnonymousApi
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.CreatePermanentUserRequestEntity
import com.calverex.smart.login.skt.api.entity.ExperienceLocalEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.proxy.UserProxy
import com.calverex.smart.sdk.api.IThingUser
import java.util.concurrent.atomic.AtomicBoolean

class ThingDefaultAnonymousApi : IThingAnonymousApi {

    companion object

    /**
     * Set by cancel() and read by RegisterAnonymousCallback, AnonymousLogoutCallback,
     * ExperienceBindCallback and ExperienceBindUpdateCallback. Nothing here resets it, so once it
     * is set, results routed through those callbacks are dropped, though the user calls still run.
     */
    internal val cancelled = AtomicBoolean(false)

    override fun registerAnonymous(
        request: CreatePermanentUserRequestEntity,
        callback: ILoginSdkCallback<User>?
    ) {
        // Null request fields are passed on as empty strings.
        val countryCode = request.countryCode.orEmpty()
        val userName = request.userName.orEmpty()
        val passwd = request.passwd.orEmpty()
        val code = request.code.orEmpty()

        val registerCallback = RegisterAnonymousCallback().apply {
            this.api = this@ThingDefaultAnonymousApi
            this.callback = callback
        }

        // isChinaUser selects the account kind: false registers with email and true with phone,
        // both with the same four values. If getUser() returns null, nothing is registered and the
        // callback is not called.
        if (!request.isChinaUser) {
            val user: IThingUser? = UserProxy.getInstance().getUser()
            user?.registerAccountWithEmail(countryCode, userName, passwd, code, registerCallback)
        } else {
            val user: IThingUser? = UserProxy.getInstance().getUser()
            user?.registerAccountWithPhone(countryCode, userName, passwd, code, registerCallback)
        }
    }

    override fun anonymousLogout(callback: ILoginSdkCallback<Any>?) {
        val logoutCallback = AnonymousLogoutCallback().apply {
            this.api = this@ThingDefaultAnonymousApi
            this.callback = callback
        }

        val user: IThingUser? = UserProxy.getInstance().getUser()
        // With no current user, no logout happens and the callback is never invoked.
        user?.loginOrRegisterOut(logoutCallback)
    }

    /**
     * Only suppresses reporting by the linked callbacks; it does not abort calls already made.
     */
    override fun cancel() {
        cancelled.set(true)
    }

    /**
     * The input checks run before any cancel check, so these errors are reported even after
     * cancel().
     */
    override fun experienceBind(localEntity: ExperienceLocalEntity?, callback: ILoginSdkCallback<Any>?) {
        if (localEntity == null) {
            callback?.onError(
                ThingLoginSdkException(
                    null,
                    "Experience local information is empty."
                )
            )
            return
        }

        val biochemistry = localEntity.biochemistry
        // A null and an empty biochemistry value are both rejected.
        if (biochemistry.isNullOrEmpty()) {
            callback?.onError(
                ThingLoginSdkException(
                    null,
                    "ExperienceLocalEntity biochemistry is empty."
                )
            )
            return
        }

        // Copies vas into a new map sized to its entry count; a null vas gives an empty map. For
        // example, vas {a=1, b=null} yields two entries, with b mapped to null.
        val hashMap = HashMap<String, Any?>(localEntity.vas?.size ?: 0)
        val vasMap = localEntity.vas
        for (key in vasMap?.keys.orEmpty()) {
            hashMap[key] = vasMap?.get(key)
        }

        val bindCallback = ExperienceBindCallback().apply {
            this.api = this@ThingDefaultAnonymousApi
            this.callback = callback
        }

        val user: IThingUser? = UserProxy.getInstance().getUser()
        // If getUser() returns null, no bind is attempted and the callback is not invoked.
        user?.bindExperience(hashMap, bindCallback)
    }

}
