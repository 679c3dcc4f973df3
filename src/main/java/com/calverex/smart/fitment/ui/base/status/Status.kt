/*
 * The four states a Resource can carry; resolveResponse treats EMPTY like LOADING.
 */
package com.calverex.smart.fitment.ui.base.status

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY
}
