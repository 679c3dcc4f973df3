/*
 * Declares the message-center operations: finding a family by device or scene, storing identity
 * state, marking messages read or deleted, paging message lists, fetching image encryption keys,
 * choosing push devices and toggling notice switches. Every method except onDestroy returns
 * nothing and hands its result to a listener or callback. Only getMessageEncryptImageKeyList takes
 * a callback that cannot be null.
 */
package com.calverex.smart.personal.message.core.api

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.personal.message.core.bean.FamilyGroupBean
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyBean
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyRequest
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType

interface IThingSmartMessageCore {
    fun getFamilyByDevice(devId: String?, listener: Business.ResultListener<FamilyGroupBean>?)

    fun getFamilyBySceneId(sceneId: String?, listener: Business.ResultListener<FamilyGroupBean>?)

    fun storeIdentityState(uid: String?, nativeUrl: String?, appId: Int, listener: Business.ResultListener<String>?)

    /**
     * The Final and Batch save variants take the same list of device ids and report success as a
     * Boolean.
     */
    fun saveCheckedPushDevicesFinal(devIds: List<String>, listener: Business.ResultListener<Boolean>?)

    fun markAllRead(msgType: Int, listener: Business.ResultListener<Boolean>?)

    fun deleteMessages(msgType: Int, idList: List<String>?, msgSrcIdList: List<String>?, callback: IBooleanCallback?)

    /**
     * offset and limit page through the messages of one MessageType, and each page arrives as a
     * single MessageListBean.
     */
    fun getMessageList(offset: Int, limit: Int, msgType: MessageType, callback: IThingDataCallback<MessageListBean>?)

    fun getMessageEncryptImageKeyList(requestList: List<MessageEncryptImageKeyRequest>, callback: IThingDataCallback<List<MessageEncryptImageKeyBean>>)

    fun getSupportPushDeviceList(homeId: Long, listener: Business.ResultListener<List<LinePushDeviceBean>>?)

    /**
     * msgSrcIds is one nullable String, not a list, unlike the id lists taken by deleteMessages.
     */
    fun markReadBatch(msgType: Int, msgSrcIds: String?, listener: Business.ResultListener<Boolean>?)

    fun getCheckedPushDevices(listener: Business.ResultListener<List<LinePushDeviceBean>>?)

    fun saveCheckedPushDevicesBatch(devIds: List<String>, listener: Business.ResultListener<Boolean>?)

    fun getNoticeSwitchStatus(type: Int, listener: Business.ResultListener<Boolean>?)

    fun setNoticeSwitch(type: Int, isClose: Boolean, listener: Business.ResultListener<Boolean>?)

    /**
     * The only member without a callback.
     */
    fun onDestroy()
}
