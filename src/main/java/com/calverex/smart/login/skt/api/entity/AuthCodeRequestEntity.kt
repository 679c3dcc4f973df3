/*
 * Holds auth-code request fields, all nullable and starting as null. Their setters are private, so
 * only this class can assign them.
 */
package com.calverex.smart.login.skt.api.entity

open class AuthCodeRequestEntity {
    var authType: Int? = null
        private set
    var account: String? = null
        private set
    var code: String? = null
        private set
    var countryCode: String? = null
        private set
    var password: String? = null
        private set
}
