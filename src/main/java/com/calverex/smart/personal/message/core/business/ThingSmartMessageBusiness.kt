/*
 * Fetches encryption keys for message images. The whole request list is posted under input in one
 * session-requiring call, and the response is parsed into an ArrayList of
 * MessageEncryptImageKeyBean for the listener.
 */
package com.calverex.smart.personal.message.core.business

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyBean
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyRequest

class ThingSmartMessageBusiness : Business() {

    fun getMessageEncryptImageKeys(
        requestList: List<MessageEncryptImageKeyRequest>?,
        listener: ResultListener<ArrayList<MessageEncryptImageKeyBean>>
    ) {
        val apiParams = ApiParams("thing.m.ipc.biz.key.get", "1.0").apply {
            setSessionRequire(true)
            putPostData("input", requestList)
        }
        asyncArrayList(apiParams, MessageEncryptImageKeyBean::class.java, listener)
    }
}
