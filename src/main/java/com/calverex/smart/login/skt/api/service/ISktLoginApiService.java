/*
 * An abstract MicroService listing the getters through which other modules reach each login SDK
 * API. Any concrete subclass must implement all ten. A caller looks the service up once and then
 * picks the API it needs, e.g. getAuthCodeApi() to send or check codes, or getAnonymousApi() for
 * guest accounts.
 */
package com.calverex.smart.login.skt.api.service;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.login.skt.api.IThingAgreementApi;
import com.calverex.smart.login.skt.api.IThingAnonymousApi;
import com.calverex.smart.login.skt.api.IThingAuthCodeApi;
import com.calverex.smart.login.skt.api.IThingBindApi;
import com.calverex.smart.login.skt.api.IThingCmccLoginApi;
import com.calverex.smart.login.skt.api.IThingLoginApi;
import com.calverex.smart.login.skt.api.IThingPasswordApi;
import com.calverex.smart.login.skt.api.IThingQRCodeLoginApi;
import com.calverex.smart.login.skt.api.IThingRegisterApi;
import com.calverex.smart.login.skt.api.IThingUrlApi;

/**
 * The login SDK's capabilities for other modules, found by this class's name.
 */
public abstract class ISktLoginApiService extends MicroService {

    public abstract IThingLoginApi getLoginApi();

    public abstract IThingAuthCodeApi getAuthCodeApi();

    public abstract IThingAgreementApi getAgreementApi();

    public abstract IThingRegisterApi getRegisterApi();

    public abstract IThingPasswordApi getPasswordApi();

    /**
     * Returns the base QR code API type, which IThingQRCodeLogin in the core package extends.
     */
    public abstract IThingQRCodeLoginApi getQRCodeLoginApi();

    public abstract IThingUrlApi getUrlApi();

    public abstract IThingAnonymousApi getAnonymousApi();

    public abstract IThingCmccLoginApi getCmccLoginApi();

    public abstract IThingBindApi getBindApi();
}
