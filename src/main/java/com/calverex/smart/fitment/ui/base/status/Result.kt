/*
 * A two-case sealed outcome: either a success value or a failure message string.
 */
package com.calverex.smart.fitment.ui.base.status

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure<out T>(val error: String) : Result<T>()
}
