package com.calverex.smart.sociallogin_api.callback

/** Hears the outcome of a social login. */
interface IThingSocialLoginListener
