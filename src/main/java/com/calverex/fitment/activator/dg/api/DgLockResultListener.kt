/*
 * Callback that delivers either a typed result or an error code and message.
 */
package com.calverex.fitment.activator.dg.api

interface DgLockResultListener<T> {
    fun onSuccess(result: T)

    fun onFailure(errorCode: String?, errorMsg: String?)
}
