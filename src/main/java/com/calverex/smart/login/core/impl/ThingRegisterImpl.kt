/*
 * Holds a register API, taken once per instance from the login service that MicroContext finds
 * under that service's class name.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.core.api.IThingRegister
import com.calverex.smart.login.skt.api.IThingRegisterApi
import com.calverex.smart.login.skt.api.service.ISktLoginApiService

class ThingRegisterImpl : IThingRegister {
    /**
     * Null when no service is found under that name.
     */
    private val registerApi: IThingRegisterApi? =
        (MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?)?.getRegisterApi()
}
