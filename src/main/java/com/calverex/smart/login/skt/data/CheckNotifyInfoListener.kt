/*
 * Turns the notification-service reply into a NotifyInfoResponseEntity for an ILoginSdkCallback. A
 * failure is wrapped in a ThingLoginSdkException carrying the server's error code and message.
 */
package com.calverex.smart.login.skt.data

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.NotifyInfoResponseEntity
import com.calverex.smart.login.skt.api.entity.NotifyServeEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.bean.NotifyInfoBean

/**
 *
 * @param callback sdk callback
 */
class CheckNotifyInfoListener(var callback: ILoginSdkCallback<NotifyInfoResponseEntity>?) :
    Business.ResultListener<NotifyInfoBean?> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: NotifyInfoBean?,
        apiName: String?
    ) {
        // The parsed bizResult is ignored on failure. If bizResponse is null, the exception gets
        // null code and message.
        callback?.onError(ThingLoginSdkException(bizResponse?.errorCode, bizResponse?.errorMsg))
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bean: NotifyInfoBean?,
        apiName: String?
    ) {
        // Any missing level (a null bean, a null service section or a null field) becomes 0, so
        // both NotifyServeEntity objects are always built. For example, a bean whose
        // sms_notification is null yields smsNotification with remainingTimes, expireDate and
        // packageStatus all 0.
        callback?.onSuccess(NotifyInfoResponseEntity(
            phoneNotifyServe = NotifyServeEntity(
                remainingTimes = bean?.phone_notify_serve?.remainingTimes ?: 0,
                expireDate = bean?.phone_notify_serve?.expireDate ?: 0,
                packageStatus = bean?.phone_notify_serve?.packageStatus ?: 0,
            ),
            smsNotification = NotifyServeEntity(
                remainingTimes = bean?.sms_notification?.remainingTimes ?: 0,
                expireDate = bean?.sms_notification?.expireDate ?: 0,
                packageStatus = bean?.sms_notification?.packageStatus ?: 0,
            )
        ))
    }
}
