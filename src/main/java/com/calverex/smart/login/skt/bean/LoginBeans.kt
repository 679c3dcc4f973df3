package com.calverex.smart.login.skt.bean

/** Where a login verification code went. */
class LoginCodeBean {
    var countryCode: String? = null
    var mobile: String? = null
    var email: String? = null
}

class CmccDeductionNoticeBean

class CmccSupportBean {
    var supportHotKeyLogon: Boolean? = null
}

/** The agreement links the server gives. */
class PrivacyWrapper {
    var privacyUrl: String? = null
    var serviceUrl: String? = null
    var thirdSdkUrl: String? = null
    var childPrivacyUrl: String? = null
}

class NotifyServeBean {
    var remainingTimes: Int? = null
    var expireDate: Long? = null
    var packageStatus: Int? = null
}

/** Phone-call and SMS notification packages. */
class NotifyInfoBean {
    var phone_notify_serve: NotifyServeBean? = null
    var sms_notification: NotifyServeBean? = null
}
