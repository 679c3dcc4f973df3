/*
 * Implements IThingUrlApi and keeps a URL API taken once per instance from the login service found
 * in MicroContext.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.skt.api.IThingUrlApi
import com.calverex.smart.login.skt.api.service.ISktLoginApiService

class ThingUrlImpl : IThingUrlApi {
    /**
     * Null when the lookup finds no service.
     */
    private val urlApi: IThingUrlApi? =
        (MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?)?.getUrlApi()
}
