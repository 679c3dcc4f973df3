/*
 * Forwards the outcome of a boolean result call into the view model's operationResult, and reports
 * false on any error.
 */
package com.calverex.fitment.home.viewmodel;

import androidx.annotation.NonNull;

import com.calverex.fitmentsdk.free.api.call.ResultCall;

class OperationResultCallback implements ResultCall<Boolean> {

    /**
     * Must be assigned before either callback runs.
     */
    ProjectListViewModel viewModel;

    @Override
    public void onSuccess(Boolean aBoolean) {
        viewModel.operationResult.setValue(aBoolean);
    }

    @Override
    public void onError(@NonNull String errorMessage, @NonNull String errorCode) {
        viewModel.operationResult.setValue(false);
    }
}
