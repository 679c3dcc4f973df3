package com.calverex.smart.personal.core.bean

/** A third-party module the account integrates. */
class ThirdIntegrationBean

/** The online customer service: the tenant's app code. */
class OnlineCustomerBean {
    var csAppCode: String? = null
}

/** The privacy agreement the user accepted. */
class PrivacyBean
