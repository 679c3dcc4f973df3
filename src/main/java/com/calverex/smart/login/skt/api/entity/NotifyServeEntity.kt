/*
 * Stores remaining times, expire date and package status privately, each defaulting to zero.
 */
package com.calverex.smart.login.skt.api.entity

open class NotifyServeEntity(
    private var remainingTimes: Int = 0,
    private var expireDate: Long = 0,
    private var packageStatus: Int = 0
)
