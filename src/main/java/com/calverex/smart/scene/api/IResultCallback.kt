package com.calverex.smart.scene.api

/**
 * Answer of one scene request: the result (which may be null) or the error's code and message.
 */
interface IResultCallback<T> {

    fun onSuccess(result: T?)

    fun onError(errorCode: String?, errorMessage: String?)
}
