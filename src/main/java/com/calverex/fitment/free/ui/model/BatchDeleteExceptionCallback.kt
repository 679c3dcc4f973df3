package com.calverex.fitment.free.ui.model

import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback

/**
 * BatchDeleteExceptionCallback
 *
 * Result callback for the batch delete; posts success or failure to the switch state
 */
class BatchDeleteExceptionCallback : IThingFitmentResultCallback<Boolean> {
    lateinit var viewModel: SmartViewModel
    override fun onSuccess(result: Boolean?) {
        handleResult(result as Boolean)
    }

    fun handleResult(flag : Boolean) {
        viewModel.mutableSwitchState.value = flag
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // Any failure sets the switch state to false, the same value a false success result posts.
        viewModel.mutableSwitchState.value = false
    }
}
