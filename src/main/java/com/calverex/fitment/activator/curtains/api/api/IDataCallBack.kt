/*
 * Reports a result of type T, or a nullable error code and message.
 */
package com.calverex.fitment.activator.curtains.api.api

interface IDataCallBack<T> {
    fun onSuccess(result: T)
    fun onError(errorCode: String?, errorMessage: String?)
}
