package com.calverex.smart.login.skt.api.entity

/**
 * Turns a guest into a permanent account: by phone for China users, else by email.
 */
class CreatePermanentUserRequestEntity(
    var countryCode: String? = null,
    var userName: String? = null,
    var passwd: String? = null,
    var code: String? = null,
    var isChinaUser: Boolean = false,
)

/**
 * What the guest kept locally, bound to the account.
 */
class ExperienceLocalEntity(var biochemistry: String? = null, var vas: Map<String, Any?>? = null)

class SendSafetyEmailCodeRequestEntity(
    var countryCode: String? = null,
    var email: String? = null,
    var requestType: String? = null,
)

class BindAccountRequestEntity(
    var account: String? = null,
    var countryCode: String? = null,
    var bindType: Int? = null,
    var requestType: String? = null,
)
