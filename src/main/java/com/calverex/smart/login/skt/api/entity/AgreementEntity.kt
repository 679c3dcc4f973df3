package com.calverex.smart.login.skt.api.entity

/**
 * The agreement links: privacy, service, third-party SDK and child privacy, in that order.
 */
class AgreementEntity(
    private val privacyUrl: String?,
    private val serviceUrl: String?,
    private val thirdSdkUrl: String?,
    private val childPrivacyUrl: String?,
) {
    fun a(): String? = childPrivacyUrl

    fun b(): String? = privacyUrl

    fun c(): String? = serviceUrl

    fun d(): String? = thirdSdkUrl
}

class AgreementRequestEntity
