/*
 * Implements IThingSocialLogin and nests a private IThingSocialLoginListener implementation that
 * only this class can create.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.login.core.api.IThingSocialLogin
import com.calverex.smart.sociallogin_api.callback.IThingSocialLoginListener

class ThingSocialLoginImpl : IThingSocialLogin {

    private class SocialLoginCallback : IThingSocialLoginListener {

    }
}
