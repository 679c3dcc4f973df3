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
    fun getChildPrivacyUrl(): String? = childPrivacyUrl

    fun getPrivacyUrl(): String? = privacyUrl

    fun getServiceUrl(): String? = serviceUrl

    fun getThirdSdkUrl(): String? = thirdSdkUrl
}

class AgreementRequestEntity
