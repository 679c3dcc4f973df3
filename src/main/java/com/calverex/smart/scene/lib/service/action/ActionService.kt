/*
 * Implements IActionService as a single shared object that sends each scene-action request to one
 * SceneBusiness held in the companion. Each request method creates a listener from this package
 * and sets its callback to an adapter object. It then passes the listener to the matching
 * SceneBusiness call. When the listener fires, the adapter forwards errors unchanged and forwards
 * results to the caller, dropping null entries from lists first. Because onDestroy is empty, the
 * shared SceneBusiness is never released.
 */
package com.calverex.smart.scene.lib.service.action

import android.annotation.SuppressLint
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IActionService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo
import com.calverex.smart.scene.model.ext.ExtendItem
import com.calverex.standin.CloudServer

@SuppressLint("ThingCheckDestroy")
class ActionService private constructor() : IActionService {

    companion object {
        @JvmField
        val instance = ActionService()
        /**
         * This is created once, when the companion is initialised, and every request through
         * instance goes through it.
         */
        private val sceneBusiness = SceneBusiness()
    }

    /**
     * Does nothing, so state in sceneBusiness survives this call.
     */
    override fun onDestroy() {
    }

    /**
     * get supportSecurity
     */
    override fun getSupportSecurity(callback: IResultCallback<Boolean?>?) {
        // The callback may be null and goes straight into the listener, which is how the result
        // reaches the caller.
        sceneBusiness.getSupportSecurity(SupportSecurityCallbackListener(callback))
    }

    override fun a(callback: IResultCallback<Boolean>) {
        // Adapts a Boolean callback to the Boolean? form that getSupportSecurity takes; the result
        // passes through unchanged.
        getSupportSecurity(object : IResultCallback<Boolean?> {
            override fun onSuccess(result: Boolean?) = callback.onSuccess(result)
            override fun onError(errorCode: String?, errorMessage: String?) =
                callback.onError(errorCode, errorMessage)
        })
    }

    /**
     * The code is sent to both endpoints, and v2 only chooses which endpoint handles it.
     */
    override fun a(code: String, callback: IResultCallback<List<ExtendItem>>, v2: Boolean) {
        val itemsCallback = object : IResultCallback<List<ExtendItem?>?> {
            // Null entries are dropped, so [x, null, y] arrives as [x, y]; a null list stays null
            // through ?.
            override fun onSuccess(result: List<ExtendItem?>?) =
                callback.onSuccess(result?.filterNotNull())
            override fun onError(errorCode: String?, errorMessage: String?) =
                callback.onError(errorCode, errorMessage)
        }
        // Both listener classes forward results the same way, so only the request differs between
        // the two branches.
        if (v2) {
            sceneBusiness.getExtendListV2(code, ExtendListV2CallbackListener().also { it.callback = itemsCallback })
        } else {
            sceneBusiness.getExtendList(code, ExtendListCallbackListener().also { it.callback = itemsCallback })
        }
    }

    override fun a(
        categoryCodes: String?,
        countryCodes: String?,
        homeId: String,
        callback: IResultCallback<List<ServiceInfo>>
    ) {
        // A null categoryCodes or countryCodes is passed through as is; only homeId must be
        // non-null.
        sceneBusiness.getAddServiceAll(categoryCodes, countryCodes, homeId, AddServiceAllCallbackListener().also {
            it.callback = object : IResultCallback<List<ServiceInfo?>?> {
                // The service list is filtered like the extend list: null entries are removed and
                // a null list stays null.
                override fun onSuccess(result: List<ServiceInfo?>?) =
                    callback.onSuccess(result?.filterNotNull())
                override fun onError(errorCode: String?, errorMessage: String?) =
                    callback.onError(errorCode, errorMessage)
            }
        })
    }

    override fun a(mobile: String, type: Int, homeId: String, callback: IResultCallback<VoiceServiceInfo>) {
        // The mobile, type and homeId values are passed through unchanged, and the
        // VoiceServiceInfo result is forwarded without checks.
        sceneBusiness.getMobileInfo(mobile, type, homeId, MobileInfoCallbackListener().also {
            it.callback = object : IResultCallback<VoiceServiceInfo?> {
                override fun onSuccess(result: VoiceServiceInfo?) = callback.onSuccess(result)
                override fun onError(errorCode: String?, errorMessage: String?) =
                    callback.onError(errorCode, errorMessage)
            }
        })
    }

    /**
     * Requests the mobile left-times count; b below uses the same shape for the SMS count.
     */
    override fun a(homeId: String, callback: IResultCallback<ServiceLeftTime>) {
        sceneBusiness.getMobileLeftTimes(homeId, MobileLeftTimesCallbackListener().also {
            it.callback = object : IResultCallback<ServiceLeftTime?> {
                override fun onSuccess(result: ServiceLeftTime?) = callback.onSuccess(result)
                override fun onError(errorCode: String?, errorMessage: String?) =
                    callback.onError(errorCode, errorMessage)
            }
        })
    }

    override fun a(
        mobile: String,
        content: String,
        type: Int,
        homeId: String,
        callback: IResultCallback<SMSServiceInfo>
    ) {
        // The content is sent along with mobile, type and homeId, and the SMSServiceInfo result is
        // forwarded unchanged.
        sceneBusiness.getSmsInfo(mobile, content, type, homeId, SmsInfoCallbackListener().also {
            it.callback = object : IResultCallback<SMSServiceInfo?> {
                override fun onSuccess(result: SMSServiceInfo?) = callback.onSuccess(result)
                override fun onError(errorCode: String?, errorMessage: String?) =
                    callback.onError(errorCode, errorMessage)
            }
        })
    }

    /**
     * The current home: the first home of the signed-in account.
     */
    override fun getCurrentHomeId(): String =
        CloudServer.get().section("homes").keys.firstOrNull() ?: ""

    /**
     * Same flow as the one-homeId a method, but it calls getSmsLeftTimes with its own listener.
     */
    override fun b(homeId: String, callback: IResultCallback<ServiceLeftTime>) {
        sceneBusiness.getSmsLeftTimes(homeId, SmsLeftTimesCallbackListener().also {
            it.callback = object : IResultCallback<ServiceLeftTime?> {
                override fun onSuccess(result: ServiceLeftTime?) = callback.onSuccess(result)
                override fun onError(errorCode: String?, errorMessage: String?) =
                    callback.onError(errorCode, errorMessage)
            }
        })
    }
}

