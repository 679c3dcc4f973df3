/*
 * Immutable data class with non-null account and country code, plus generated equals, hashCode and
 * copy.
 */
package com.calverex.smart.login.skt.api.entity

data class SwitchServerAreaRequestEntity(
    val account: String,
    val countryCode: String,
)
