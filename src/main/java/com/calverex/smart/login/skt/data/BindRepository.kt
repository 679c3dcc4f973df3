/*
 * Owns a private LoginBusiness instance, created with the repository.
 */
package com.calverex.smart.login.skt.data

import com.calverex.smart.login.skt.business.LoginBusiness

/**
 * bind
 *
 */
class BindRepository {
    private val loginBusiness: LoginBusiness = LoginBusiness()
}
