/*
 * Holds a status together with optional data, an error code and a message. The companion factories
 * build SUCCESS, ERROR or LOADING values, and resolveResponse calls exactly one of its three
 * callbacks, chosen by status.
 */
package com.calverex.smart.fitment.ui.base.status

data class Resource<out T>(val status: Status, val data: T?, val code: String?, val message: String?) {
    fun resolveResponse(
        loading: () -> Unit = { },
        success: (T?) -> Unit,
        fail: (String?, String?) -> Unit = { _, _ -> }
    ) {
        when (status) {
            // EMPTY shares the loading callback, so a caller that passes no loading handler sees
            // nothing for either state.
            Status.LOADING, Status.EMPTY -> {
                loading.invoke()
            }
            Status.SUCCESS -> {
                success.invoke(data)
            }
            Status.ERROR -> {
                fail.invoke(code, message)
            }
        }
    }

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, null)
        }

        fun <T> error(
            code: String?,
            msg: String?,
            data: T? = null
        ): Resource<T> {
            return Resource(Status.ERROR, data, code, msg)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null, null)
        }
    }
}
