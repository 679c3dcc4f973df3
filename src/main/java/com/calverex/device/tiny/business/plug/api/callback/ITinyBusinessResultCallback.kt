package com.calverex.device.tiny.business.plug.api.callback

/** The answer of a device tiny-business request. */
interface ITinyBusinessResultCallback<T> {
    fun onSuccess(result: T)

    fun onError(code: String?, message: String?)
}
