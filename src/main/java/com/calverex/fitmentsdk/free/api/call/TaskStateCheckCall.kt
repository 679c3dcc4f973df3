/*
 * Listener for task state checks; only onResult must be implemented.
 */
package com.calverex.fitmentsdk.free.api.call

interface TaskStateCheckCall {
    fun onComplete(){

    }

    fun onResult(legal: Boolean)
}
