/*
 * Pairs two nullable NotifyServeEntity values for phone and SMS, both kept private.
 */
package com.calverex.smart.login.skt.api.entity

open class NotifyInfoResponseEntity(
    private var phoneNotifyServe: NotifyServeEntity?,
    private var smsNotification: NotifyServeEntity?
)
