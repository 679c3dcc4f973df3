/*
 * Subclasses ISktLoginApiService and maps each login API interface to its ThingDefault
 * implementation. Each getter builds a new object on every call and keeps no reference to it. Two
 * calls to the same getter therefore return two separate instances, and this service holds no
 * state of its own. A caller that wants to reuse one instance has to keep the returned object
 * itself.
 */
package com.calverex.smart.login.skt

import com.calverex.smart.login.skt.api.IThingAgreementApi
import com.calverex.smart.login.skt.api.IThingAnonymousApi
import com.calverex.smart.login.skt.api.IThingAuthCodeApi
import com.calverex.smart.login.skt.api.IThingBindApi
import com.calverex.smart.login.skt.api.IThingCmccLoginApi
import com.calverex.smart.login.skt.api.IThingLoginApi
import com.calverex.smart.login.skt.api.IThingPasswordApi
import com.calverex.smart.login.skt.api.IThingQRCodeLoginApi
import com.calverex.smart.login.skt.api.IThingRegisterApi
import com.calverex.smart.login.skt.api.IThingUrlApi
import com.calverex.smart.login.skt.api.service.ISktLoginApiService
import com.calverex.smart.login.skt.impl.ThingDefaultAgreementApi
import com.calverex.smart.login.skt.impl.ThingDefaultAnonymousApi
import com.calverex.smart.login.skt.impl.ThingDefaultAuthCodeApi
import com.calverex.smart.login.skt.impl.ThingDefaultBindApi
import com.calverex.smart.login.skt.impl.ThingDefaultCmccLoginApi
import com.calverex.smart.login.skt.impl.ThingDefaultLoginApi
import com.calverex.smart.login.skt.impl.ThingDefaultPasswordApi
import com.calverex.smart.login.skt.impl.ThingDefaultQRCodeLoginApi
import com.calverex.smart.login.skt.impl.ThingDefaultRegisterApi
import com.calverex.smart.login.skt.impl.ThingDefaultUrlApi
import com.calverex.smart.thingmodule_annotation.ThingService

/**
 * ISktLoginApiService is a class rather than an interface, so its no-argument constructor runs
 * when this subclass is created.
 */
@ThingService
class LoginSktApiServiceImpl : ISktLoginApiService() {
    /**
     * Each getter declares the interface as its return type, so callers never see the concrete
     * ThingDefault class. That lets this file swap an implementation without touching the callers.
     */
    override fun getCmccLoginApi(): IThingCmccLoginApi {
        return ThingDefaultCmccLoginApi()
    }

    override fun getAnonymousApi(): IThingAnonymousApi {
        return ThingDefaultAnonymousApi()
    }

    override fun getPasswordApi(): IThingPasswordApi {
        return ThingDefaultPasswordApi()
    }

    override fun getQRCodeLoginApi(): IThingQRCodeLoginApi {
        return ThingDefaultQRCodeLoginApi()
    }

    /**
     * Each call returns a new ThingDefaultUrlApi, so two lookups never share an instance.
     */
    override fun getUrlApi(): IThingUrlApi {
        return ThingDefaultUrlApi()
    }

    override fun getLoginApi(): IThingLoginApi {
        return ThingDefaultLoginApi()
    }

    override fun getAuthCodeApi(): IThingAuthCodeApi {
        return ThingDefaultAuthCodeApi()
    }

    override fun getAgreementApi(): IThingAgreementApi {
        return ThingDefaultAgreementApi()
    }

    /**
     * Each call returns a new ThingDefaultRegisterApi, so any state it holds is not shared between
     * callers.
     */
    override fun getRegisterApi(): IThingRegisterApi {
        return ThingDefaultRegisterApi()
    }

    override fun getBindApi(): IThingBindApi {
        return ThingDefaultBindApi()
    }
}
