/*
 * Callback that receives either a typed result or an error message with its code.
 */
package com.calverex.fitmentsdk.free.api.call

interface ResultCall<T> {

    fun onSuccess(result: T)
    fun onError(errorMessage :String, errorCode : String)
}
