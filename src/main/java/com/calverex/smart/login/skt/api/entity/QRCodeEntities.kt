/*
 * Immutable holders for the QR code login calls. Requests expose their constructor values only
 * through getters, and the single response exposes its application name. Only
 * QRCodeAuthRequestEntity carries a home id, a non-null Long unlike the nullable strings.
 */
package com.calverex.smart.login.skt.api.entity

class QRCodeInfoRequestEntity(private val countryCode: String?, private val token: String?) {
    fun getCountryCode(): String? = countryCode

    fun getToken(): String? = token
}

class QRCodeInfoResponseEntity(val applicationName: String?)

class QRCodeLoginRequestEntity(private val token: String?, private val key: String?) {
    fun getToken(): String? = token

    fun getKey(): String? = key
}

class QRCodeAuthRequestEntity(private val countryCode: String?, private val homeId: Long, private val token: String?) {
    fun getCountryCode(): String? = countryCode

    fun getHomeId(): Long = homeId

    fun getToken(): String? = token
}

class QRCodeTokenRequestEntity(private val countryCode: String?) {
    fun getCountryCode(): String? = countryCode
}
