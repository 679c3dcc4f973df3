/*
 * Builds cloud requests for scene actions. Each method names an API and version in ApiParams, adds
 * its post fields, requires a logged-in session, and sends the request asynchronously. The reply
 * is parsed into a Boolean, one bean, or an ArrayList of beans and passed to the caller's
 * ResultListener. The methods keep no state and may be called in any order.
 */
package com.calverex.smart.scene.lib.service

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.scene.model.action.LinkLightScene
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo
import com.calverex.smart.scene.model.ext.ExtendItem

/**
 * Cloud requests of the scene actions.
 */
class SceneBusiness : Business() {

    /**
     * The reply is read as a single Boolean, with no post fields sent.
     */
    fun getSupportSecurity(listener: ResultListener<Boolean>) {
        val params = ApiParams("thing.m.linkage.security.support", "1.0")
        params.setSessionRequire(true)
        asyncRequestBoolean(params, listener)
    }

    /**
     * The code is sent as the only field, and the reply is parsed as a list of ExtendItem.
     */
    fun getExtendList(code: String, listener: ResultListener<ArrayList<ExtendItem>>) {
        val params = ApiParams("thing.m.linkage.action.extend.list", "1.0")
        params.putPostData("code", code)
        params.setSessionRequire(true)
        asyncArrayList(params, ExtendItem::class.java, listener)
    }

    /**
     * This sends the same API and field as getExtendList; only the version differs ("2.0").
     */
    fun getExtendListV2(code: String, listener: ResultListener<ArrayList<ExtendItem>>) {
        val params = ApiParams("thing.m.linkage.action.extend.list", "2.0")
        params.putPostData("code", code)
        params.setSessionRequire(true)
        asyncArrayList(params, ExtendItem::class.java, listener)
    }

    /**
     * categoryCodes and countryCodes may be null and are passed on as they are; homeId is
     * required.
     */
    fun getAddServiceAll(
        categoryCodes: String?,
        countryCodes: String?,
        homeId: String,
        listener: ResultListener<ArrayList<ServiceInfo>>
    ) {
        val params = ApiParams("thing.m.linkage.service.all", "1.0")
        params.putPostData("categoryCodes", categoryCodes)
        params.putPostData("countryCodes", countryCodes)
        params.putPostData("homeId", homeId)
        params.setSessionRequire(true)
        asyncArrayList(params, ServiceInfo::class.java, listener)
    }

    /**
     * Sends the mobile number, type and home, and parses the reply as one VoiceServiceInfo.
     */
    fun getMobileInfo(mobile: String, type: Int, homeId: String, listener: ResultListener<VoiceServiceInfo>) {
        val params = ApiParams("thing.m.linkage.voice.info", "1.0")
        params.putPostData("mobile", mobile)
        params.putPostData("type", type)
        params.putPostData("homeId", homeId)
        params.setSessionRequire(true)
        asyncRequest(params, VoiceServiceInfo::class.java, listener)
    }

    fun getMobileLeftTimes(homeId: String, listener: ResultListener<ServiceLeftTime>) {
        val params = ApiParams("thing.m.linkage.voice.lefttimes", "1.0")
        params.putPostData("homeId", homeId)
        params.setSessionRequire(true)
        asyncRequest(params, ServiceLeftTime::class.java, listener)
    }

    /**
     * Sends the number, message content, type and home together in one request, and parses the
     * reply as one SMSServiceInfo.
     */
    fun getSmsInfo(mobile: String, content: String, type: Int, homeId: String, listener: ResultListener<SMSServiceInfo>) {
        val params = ApiParams("thing.m.linkage.sms.info", "1.0")
        params.putPostData("mobile", mobile)
        params.putPostData("content", content)
        params.putPostData("type", type)
        params.putPostData("homeId", homeId)
        params.setSessionRequire(true)
        asyncRequest(params, SMSServiceInfo::class.java, listener)
    }

    /**
     * This is the SMS counterpart of getMobileLeftTimes; both parse into ServiceLeftTime.
     */
    fun getSmsLeftTimes(homeId: String, listener: ResultListener<ServiceLeftTime>) {
        val params = ApiParams("thing.m.linkage.sms.lefttimes", "1.0")
        params.putPostData("homeId", homeId)
        params.setSessionRequire(true)
        asyncRequest(params, ServiceLeftTime::class.java, listener)
    }

    /**
     * Lists the home's light scenes as LinkLightScene beans.
     */
    fun getLinkShowLightScene(homeId: String, listener: ResultListener<ArrayList<LinkLightScene>>) {
        val params = ApiParams("thing.m.linkage.light.scene.list", "1.0")
        params.putPostData("homeId", homeId)
        params.setSessionRequire(true)
        asyncArrayList(params, LinkLightScene::class.java, listener)
    }
}
