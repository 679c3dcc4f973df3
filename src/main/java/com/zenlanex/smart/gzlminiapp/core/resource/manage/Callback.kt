package com.zenlanex.smart.gzlminiapp.core.resource.manage

/**
 * Hears the end of a resource job: its result, its error or its cancelling.
 */
interface Callback<T> {
    fun onSuccess(result: T)

    fun onError(error: Throwable)

    fun onCanceled()
}
