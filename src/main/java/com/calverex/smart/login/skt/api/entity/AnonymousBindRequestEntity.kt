package com.calverex.smart.login.skt.api.entity

/**
 * Private setters block both callers and subclasses; both fields start null.
 */
open class AnonymousBindRequestEntity {
    /**
     * 账号名 Account name
     */
    var account: String? = null
        private set

    /**
     * 绑定操作后的凭证 tag string after binding operation
     */
    var bindToken: String? = null
        private set
}
