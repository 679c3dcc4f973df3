/*
 * Routes the message center's calls to three Business objects held per instance and to the SDK's
 * message instance. Home lookups and read marks go to one business; LINE identity, push devices
 * and notice switches go to another; image keys go to a third. Listing and deleting messages go to
 * the SDK. Most methods delegate in one line, but the image-key call adapts a ResultListener into
 * an IThingDataCallback, and list listeners are cast to the ArrayList types the businesses take.
 */
package com.calverex.smart.personal.message.core.config

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.personal.message.core.api.IThingSmartMessageCore
import com.calverex.smart.personal.message.core.api.IThingSmartMessagePushCore
import com.calverex.smart.personal.message.core.api.IThingSmartMessageSettingCore
import com.calverex.smart.personal.message.core.bean.FamilyGroupBean
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean
import com.calverex.smart.personal.message.core.business.LinePushDeviceManagerBusiness
import com.calverex.smart.personal.message.core.business.MessageBusiness
import com.calverex.smart.personal.message.core.business.ThingSmartMessageBusiness
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyBean
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyRequest
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType

/**
 * Implements the member-less push core interface with no body of its own; the settings
 * implementation below does the same.
 */
internal class ThingSmartMessagePushImpl : IThingSmartMessagePushCore

internal class ThingSmartMessageSettingImpl : IThingSmartMessageSettingCore

/**
 * The message center's requests: messages through the SDK's message manager, homes, read marks,
 * LINE push devices and notice switches through the message businesses.
 */
@Suppress("UNCHECKED_CAST")
internal class ThingSmartMessageImpl : IThingSmartMessageCore {
    /**
     * Each of the three businesses lives as long as this object, and onDestroy is the only place
     * that ends them.
     */
    private val messageBusiness = MessageBusiness()
    private val pushBusiness = LinePushDeviceManagerBusiness()
    private val imageKeyBusiness = ThingSmartMessageBusiness()

    override fun getFamilyByDevice(devId: String?, listener: Business.ResultListener<FamilyGroupBean>?) =
        messageBusiness.getFamilyByDevice(devId, listener)

    /**
     * Unlike the device lookup, the scene's home comes from queryFamilyNameByRule.
     */
    override fun getFamilyBySceneId(sceneId: String?, listener: Business.ResultListener<FamilyGroupBean>?) =
        messageBusiness.queryFamilyNameByRule(sceneId, listener)

    override fun storeIdentityState(uid: String?, nativeUrl: String?, appId: Int, listener: Business.ResultListener<String>?) =
        pushBusiness.storeIdentityState(uid, nativeUrl, appId, listener)

    override fun saveCheckedPushDevicesFinal(devIds: List<String>, listener: Business.ResultListener<Boolean>?) =
        pushBusiness.saveCheckedPushDevicesFinal(devIds, listener)

    override fun markAllRead(msgType: Int, listener: Business.ResultListener<Boolean>?) =
        messageBusiness.markAllRead(msgType, listener)

    /**
     * Deletion and listing skip the businesses and use the SDK's message instance directly, so
     * onDestroy touches neither.
     */
    override fun deleteMessages(msgType: Int, idList: List<String>?, msgSrcIdList: List<String>?, callback: IBooleanCallback?) =
        ThingHomeSdk.getMessageInstance().deleteMessagesWithType(msgType, idList, msgSrcIdList, callback)

    override fun getMessageList(offset: Int, limit: Int, msgType: MessageType, callback: IThingDataCallback<MessageListBean>?) =
        ThingHomeSdk.getMessageInstance().getMessageListByMsgType(offset, limit, msgType, callback)

    override fun getMessageEncryptImageKeyList(
        requestList: List<MessageEncryptImageKeyRequest>,
        callback: IThingDataCallback<List<MessageEncryptImageKeyBean>>
    ) = imageKeyBusiness.getMessageEncryptImageKeys(requestList, object : Business.ResultListener<ArrayList<MessageEncryptImageKeyBean>> {
        // On failure the response's error code and message are passed on; both are null when the
        // response itself is null.
        override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<MessageEncryptImageKeyBean>?, apiName: String?) =
            callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

        // A null result on success becomes an empty list, so the callback never receives null
        // here.
        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<MessageEncryptImageKeyBean>?, apiName: String?) =
            callback.onSuccess(bizResult ?: emptyList())
    })

    override fun getSupportPushDeviceList(homeId: Long, listener: Business.ResultListener<List<LinePushDeviceBean>>?) {
        // A null listener returns before the business is called; otherwise the listener is cast to
        // the ArrayList form the business takes.
        pushBusiness.getSupportPushDeviceList(homeId, (listener ?: return) as Business.ResultListener<ArrayList<LinePushDeviceBean>>)
    }

    override fun markReadBatch(msgType: Int, msgSrcIds: String?, listener: Business.ResultListener<Boolean>?) =
        messageBusiness.markReadBatch(msgType, msgSrcIds, listener)

    /**
     * Unlike getSupportPushDeviceList, a null listener is handed to the business as null instead
     * of ending the call.
     */
    override fun getCheckedPushDevices(listener: Business.ResultListener<List<LinePushDeviceBean>>?) =
        pushBusiness.getCheckedPushDevices(listener as Business.ResultListener<ArrayList<LinePushDeviceBean>>?)

    override fun saveCheckedPushDevicesBatch(devIds: List<String>, listener: Business.ResultListener<Boolean>?) =
        pushBusiness.saveCheckedPushDevicesBatch(devIds, listener)

    /**
     * The cast to a listener of Boolean? matches the business's parameter type; setNoticeSwitch
     * does the same.
     */
    override fun getNoticeSwitchStatus(type: Int, listener: Business.ResultListener<Boolean>?) =
        pushBusiness.getNoticeSwitchStatus(type, listener as Business.ResultListener<Boolean?>?)

    override fun setNoticeSwitch(type: Int, isClose: Boolean, listener: Business.ResultListener<Boolean>?) =
        pushBusiness.setNoticeSwitch(type, isClose, listener as Business.ResultListener<Boolean?>?)

    /**
     * Calls onDestroy on each of the three businesses; the SDK-backed calls hold nothing here to
     * release.
     */
    override fun onDestroy() {
        messageBusiness.onDestroy()
        pushBusiness.onDestroy()
        imageKeyBusiness.onDestroy()
    }
}
