/*
 * Holds country code, mobile and email, all nullable, defaulting to null and private.
 */
package com.calverex.smart.login.skt.api.entity

open class TwiceLoginResponseEntity(
    private var countryCode: String? = null,
    private var mobile: String? = null,
    private var email: String? = null,
)
