package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo
import com.calverex.smart.scene.model.ext.ExtendItem

/**
 * Cloud requests behind the actions of a scene (security support, extended actions, phone call
 * and SMS services) for the current home.
 */
interface IActionService {

    fun onDestroy()

    fun getSupportSecurity(callback: IResultCallback<Boolean?>?)

    /** Whether the home supports security actions. */
    fun a(callback: IResultCallback<Boolean>)

    /** Extended actions of the given code, from the first or (v2) the second list API. */
    fun a(code: String, callback: IResultCallback<List<ExtendItem>>, v2: Boolean = false)

    /** All value-added services that can be added to a scene. */
    fun a(categoryCodes: String?, countryCodes: String?, homeId: String, callback: IResultCallback<List<ServiceInfo>>)

    /** Phone call service of a mobile number. */
    fun a(mobile: String, type: Int, homeId: String, callback: IResultCallback<VoiceServiceInfo>)

    /** Remaining phone calls of the home. */
    fun a(homeId: String, callback: IResultCallback<ServiceLeftTime>)

    /** SMS service of a mobile number and content. */
    fun a(mobile: String, content: String, type: Int, homeId: String, callback: IResultCallback<SMSServiceInfo>)

    /** The current home's id. */
    fun getCurrentHomeId(): String

    /** Remaining SMS of the home. */
    fun b(homeId: String, callback: IResultCallback<ServiceLeftTime>)
}
