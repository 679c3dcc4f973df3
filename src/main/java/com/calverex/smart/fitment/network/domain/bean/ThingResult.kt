package com.calverex.smart.fitment.network.domain.bean

/**
 * The result wrapper
 * Represents the result of an operation, which can be a success with optional data,
 * or a failure with an error code and message.
 *
 * @param T The type of the data returned on success.
 */
sealed class ThingResult<out T> {
    /**
     * Represents a successful operation.
     *
     * @property data The data returned by the operation, or null if there is no data to return.
     * @param T The type of the data returned on success.
     */
    data class Success<out T>(val data: T?): ThingResult<T>()

    /**
     * Represents a failed operation.
     *
     * @property errorCode The error code returned by the operation.
     * @property errorMsg The error message returned by the operation.
     */
    data class Failure(val errorCode: String?, val errorMsg: String?) : ThingResult<Nothing>()
}

//-----------------------------
// Extension functions for convenience
//-----------------------------
fun <T> ThingResult<T>.isSuccess(): Boolean = this is ThingResult.Success

/**
 * Inline, so a bare return inside the lambda leaves the enclosing function. Called only for
 * Success; Success(null) still calls it, with null.
 */
inline fun <T> ThingResult<T>.onSuccess(success: (T?) -> Unit) {
    if (this is ThingResult.Success) {
        success(this.data)
    }
}

/**
 * Called only for Failure, with errorCode first and errorMsg second; either can be null.
 */
inline fun <T> ThingResult<T>.onFailure(failure: (String?, String?) -> Unit) {
    if (this is ThingResult.Failure) {
        failure(this.errorCode, this.errorMsg)
    }
}
