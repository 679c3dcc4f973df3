/*
 * Gives the same success handling as the inline status-change callback in FitmentTaskSubmit, as a
 * separate object whose fields are read when the callback fires. Unlike that callback, every error
 * only shows a toast. submit and activity must be set before a callback arrives.
 */
package com.calverex.smart.fitment.network.deliver.submit;

import android.app.Activity;

import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.smart.fitment.network.deliver.transfer.activity.DeviceTransferActivity;
import com.calverex.smart.utils.ToastUtil;

class FitmentTaskSubmitResultCall implements ResultCall<Boolean> {

    FitmentTaskSubmit submit;
    Activity activity;
    String appName;
    String taskName;
    boolean isSuccess;

    @Override
    public void onError(String message, String code) {
        ToastUtil.showToast(activity, message);
    }

    @Override
    public void onSuccess(Boolean data) {
        if (submit.resultListener != null) {
            DeviceTransferActivity.setResultListener(submit.resultListener);
        }

        if (isSuccess) {
            activity.finish();
        } else {
            // 设备转交页面
            DeviceTransferActivity.start(activity, submit.taskId, 31, appName, taskName);
        }
    }

}
