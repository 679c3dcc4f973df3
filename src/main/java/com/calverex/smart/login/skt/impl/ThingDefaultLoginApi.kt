/*
 * Holds a login repository, created on first use, and the cancelled flag that
 * CancelAccountCallback and LogoutCallback read before reporting.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.IThingLoginApi
import java.util.concurrent.atomic.AtomicBoolean

class ThingDefaultLoginApi : IThingLoginApi {
    private val repository by lazy { ThingLoginSdkRepositoryInitializer.getLoginRepository(InternalApp.CONTEXT) }
    internal val cancelled = AtomicBoolean(false)
}
