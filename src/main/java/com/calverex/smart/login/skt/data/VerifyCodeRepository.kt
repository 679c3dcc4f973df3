/*
 * Owns one LoginBusiness per repository instance. The companion's getLoginBusiness is how the
 * send-login-check-validate-code listeners reach it to request the mfa code.
 */
package com.calverex.smart.login.skt.data

import com.calverex.smart.login.skt.business.LoginBusiness

/**
 * login check for send login verify code
 */
class VerifyCodeRepository {
    private val loginBusiness: LoginBusiness = LoginBusiness()

    companion object {
        fun getLoginBusiness(repository: VerifyCodeRepository): LoginBusiness {
            return repository.loginBusiness
        }
    }
}
