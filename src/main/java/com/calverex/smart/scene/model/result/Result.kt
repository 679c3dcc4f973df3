package com.calverex.smart.scene.model.result

/**
 * Outcome of a scene edit: the data or the error.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val errorCode: String?, val errorMessage: String?) : Result<Nothing>()
}
