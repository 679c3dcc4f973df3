/*
 * Owns one LoginBusiness per repository instance and exposes it only through the companion's
 * getLoginBusiness, which LoginWithPasswordListener uses to send the login request.
 */
package com.calverex.smart.login.skt.data

import com.calverex.smart.login.skt.business.LoginBusiness

/**
 * login with password
 */
class LoginRepository {
    private val loginBusiness: LoginBusiness = LoginBusiness()

    companion object {
        fun getLoginBusiness(repository: LoginRepository): LoginBusiness {
            return repository.loginBusiness
        }
    }
}
