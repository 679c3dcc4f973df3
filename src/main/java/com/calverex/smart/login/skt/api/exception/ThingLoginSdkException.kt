package com.calverex.smart.login.skt.api.exception

/**
 * A login SDK failure with the server's error code and message.
 */
open class ThingLoginSdkException(val errorCode: String?, val errorMsg: String?) : Exception(errorMsg)

/**
 * The login service that would answer is not registered.
 */
class ThingLoginSdkNotImplementException : ThingLoginSdkException("NOT_IMPLEMENT", "Login sdk api is not implemented.")
