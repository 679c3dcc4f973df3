/*
 * Holds a bind repository, created on first use, and the cancelled flag that BindGuardCallback and
 * ReBindGuardCallback read before reporting.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.IThingBindApi
import java.util.concurrent.atomic.AtomicBoolean

class ThingDefaultBindApi : IThingBindApi {
    private val repository by lazy { ThingLoginSdkRepositoryInitializer.getBindRepository(InternalApp.CONTEXT) }
    internal val cancelled = AtomicBoolean(false)
}
