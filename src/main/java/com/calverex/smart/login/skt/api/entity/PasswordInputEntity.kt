/*
 * Carries one nullable password, null until set; only this class may set it.
 */
package com.calverex.smart.login.skt.api.entity

open class PasswordInputEntity {
    var password: String? = null
        private set
}
