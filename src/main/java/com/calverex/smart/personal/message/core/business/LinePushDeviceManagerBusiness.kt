/*
 * Builds ApiParams requests for push-device selection, notice switches and identity-state storage,
 * each naming a server API at version 1.0, and passes them to the inherited Business async
 * helpers. Device lists are parsed as LinePushDeviceBean through asyncArrayList. Switch queries
 * and settings decode a Boolean through asyncRequest, and the two save calls use
 * asyncRequestBoolean. The class keeps no state between calls.
 */
package com.calverex.smart.personal.message.core.business

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean

class LinePushDeviceManagerBusiness : Business() {

    fun getSupportPushDeviceList(
        homeId: Long,
        listener: ResultListener<ArrayList<LinePushDeviceBean>>
    ) {
        ApiParams("thing.m.group.support.push.device.list", "1.0").apply {
            this.setSessionRequire(true)
            // The home id is sent as the group id, so the list applies to that home.
            this.setGid(homeId)
        }.let {
            asyncArrayList(it, LinePushDeviceBean::class.java, listener)
        }
    }

    fun getNoticeSwitchStatus(type: Int, listener: ResultListener<Boolean?>?) {
        ApiParams("thing.m.msg.notice.switch.status", "1.0").apply {
            this.setSessionRequire(true)
            // type selects which notice switch is read; setNoticeSwitch sends the same key.
            this.putPostData("type", type)
        }.let {
            asyncRequest(it, Boolean::class.java, listener)
        }
    }

    fun saveCheckedPushDevicesFinal(devIds: List<String>, listener: ResultListener<Boolean>?) {
        // No session requirement is set here, nor in the batch save or checked-list calls, so the
        // ApiParams default applies.
        ApiParams("thing.m.my.checked.push.device.final.save", "1.0").let {
            it.putPostData("devIds", devIds)
            asyncRequestBoolean(it, listener)
        }
    }

    fun saveCheckedPushDevicesBatch(devIds: List<String>, listener: ResultListener<Boolean>?) {
        ApiParams("thing.m.my.checked.push.device.batch.save", "1.0").let {
            it.putPostData("devIds", devIds)
            asyncRequestBoolean(it, listener)
        }
    }

    fun setNoticeSwitch(type: Int, isClose: Boolean, listener: ResultListener<Boolean?>?) {
        ApiParams("thing.m.msg.notice.switch.setting", "1.0").apply {
            this.setSessionRequire(true)
            this.putPostData("type", type)
            // isClose goes out under the key close, so true asks for that notice type to be
            // switched off.
            this.putPostData("close", isClose)
        }.let {
            asyncRequest(it, Boolean::class.java, listener)
        }
    }

    fun getCheckedPushDevices(listener: ResultListener<ArrayList<LinePushDeviceBean>>?) {
        ApiParams("thing.m.my.checked.push.device.list", "1.0").let {
            asyncArrayList(it, LinePushDeviceBean::class.java, listener)
        }
    }

    fun storeIdentityState(
        uid: String?,
        nativeUrl: String?,
        appId: Int,
        resultListener: ResultListener<String>?
    ) {
        // uid, nativeUrl and appId go out together as one JSONObject under the single post key
        // value, not as separate fields.
        ApiParams("thing.p.messier.state.identity.store", "1.0").apply {
            JSONObject().apply {
                put("uid", uid)
                put("nativeUrl", nativeUrl)
                put("appId", appId)
            }.let {
                it.toJSONString()
                this.putPostData("value", it)
            }
        }.let {
            asyncRequest(
                it,
                String::class.java,
                resultListener
            )
        }
    }

    companion object
}
