/*
 * Builds the list of third-party control entries shown for a device. convertInnerBeans turns
 * ThirdPartyInfoBean records into ThirdControlBean objects and adds client, app, home and language
 * query parameters to URLs that ask for them. Its ArrayList result is the input type
 * filterByDevice takes, and filterByDevice keeps only the entries whose attribute bit is set on
 * the device. getThirdControlList starts the asynchronous fetch by passing the caller's callback,
 * this manager and the device id to a ThirdControlListCallback. No state is kept between calls.
 */
package com.calverex.device.tiny.business.manager

import android.net.Uri
import com.calverex.device.tiny.business.R
import com.calverex.device.tiny.business.plug.api.bean.ThirdControlBean
import com.calverex.device.tiny.business.plug.api.callback.ITinyBusinessResultCallback
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.relation.api.AbsRelationService
import com.calverex.smart.commonbiz.relation.api.IRelationService
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.speech.skill.auth.manager.SpeechSkillAuthManager
import com.calverex.smart.speech.skill.auth.manager.bean.ThirdPartyInfoBean
import com.calverex.stencil.app.Wgine
import java.util.Locale

class ThirdControlManager {
    internal fun filterByDevice(
        devId: String?,
        thirdControlBeans: ArrayList<ThirdControlBean>
    ): List<ThirdControlBean> {
        // Returns an empty list, not null, when the device plugin service or the device cannot be
        // found.
        val list = ArrayList<ThirdControlBean>()
        val thingSmartDeviceInstance = PluginManager.service(
            IThingDevicePlugin::class.java
        )?.thingSmartDeviceInstance
        val dev = thingSmartDeviceInstance?.getDev(devId)
        if (dev == null)
            return list

        // Id 13 is always skipped; the others need their attribute bit set on the device
        for (bean in thirdControlBeans) {
            if (bean.id == 13)
                continue
            // attributeSign is a bit index into the Long attribute mask. With attribute 10 (binary
            // 1010), sign 1 tests 2 and keeps the entry, while sign 2 tests 4 and drops it. shl
            // uses only the low six bits of the count.
            if (dev.attribute and (1L shl bean.attributeSign) != 0L) {
                list.add(bean)
            }
        }
        return list
    }

    internal fun convertInnerBeans(thirdControlInnerBeans: ArrayList<ThirdPartyInfoBean>?): ArrayList<ThirdControlBean> {
        val list = ArrayList<ThirdControlBean>()
        if (thirdControlInnerBeans == null)
            return list
        // Any exception during conversion discards the whole batch and returns an empty list, not
        // a partial one.
        return try {
            for (innerBean in thirdControlInnerBeans) {
                val tempBean = ThirdControlBean()
                tempBean.apply {
                    attributeKey = innerBean.attributeKey
                    attributeSign = innerBean.attributeSign
                    icon = innerBean.getIconV2()
                    widgetUrl = innerBean.widgetUrl
                    id = innerBean.id
                    remark = innerBean.remark
                }
                // buildUpon keeps the URL's existing path and query, so the four encoded
                // parameters are appended after any that are already there.
                if (innerBean.isIsNeedDeal) {
                    val builder = Uri.parse(innerBean.url).buildUpon()
                    val relationService: IRelationService? =
                        MicroServiceManager.getInstance().findServiceByInterface<AbsRelationService>(
                            AbsRelationService::class.java.name
                        )
                    // Without a relation service, homeId is sent as 0.
                    val homeId: Long = if (relationService != null) {
                        relationService.currentHomeId
                    } else {
                        0L
                    }
                    builder.appendQueryParameter("clientId", Wgine.b)
                        .appendQueryParameter(
                            "appId",
                            MicroContext.getApplication().resources.getInteger(R.integer.a)
                                .toString()
                        )
                        .appendQueryParameter("homeId", homeId.toString())
                        .appendQueryParameter("lang", Locale.getDefault().language)
                    tempBean.url = builder.build().toString()
                } else {
                    tempBean.url = innerBean.url
                }
                tempBean.group = innerBean.group
                list.add(tempBean)
            }
            list
        } catch (exception: Exception) {
            ArrayList()
        }
    }

    fun getThirdControlList(
        devId: String,
        callback: ITinyBusinessResultCallback<List<ThirdControlBean>>
    ) {
        // A new auth manager is made for each request, and the result reaches the caller later
        // through ThirdControlListCallback, not through this method.
        val authManager = SpeechSkillAuthManager()
        authManager.b(1, ThirdControlListCallback(callback, this, devId))
    }
}
