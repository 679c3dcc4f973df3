/*
 * Callback interface that reports only whether an operation succeeded.
 */
package com.calverex.fitment.free.ui.fragment.limit

interface IDataInterface {

    fun onResult(isSuccess: Boolean)
}
