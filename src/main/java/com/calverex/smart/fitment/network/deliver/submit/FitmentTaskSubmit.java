/*
 * Runs task operations for one task ID against the fitment SDK: two kinds of commit, plus a status
 * change that leads into the transfer screen. The task handle is created only for a non-empty ID,
 * and both commits return without any callback when it is absent. Commit results go to the
 * optional result listener and to statistics. The status change either finishes the caller or
 * opens DeviceTransferActivity after handing it the listener.
 */
package com.calverex.smart.fitment.network.deliver.submit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.statistics.FitmentNTStatisticsManager;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.fitment.network.deliver.manager.NetWorkDeliverManager;
import com.calverex.smart.fitment.network.deliver.transfer.activity.DeviceTransferActivity;
import com.calverex.smart.fitment.network.deliver.view.IFitmentTaskSubmit;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.ToastUtil;

import java.util.List;

public class FitmentTaskSubmit implements IFitmentTaskSubmit {

    private IThingFitmentSmartTask smartTask;
    private IThingFitmentTaskData taskData;
    // 任务id
    String taskId;
    private String ownerId;
    private Boolean checkFlag;

    /**
     * Package-private and read directly by FitmentTaskSubmitResultCall; when null, no one is
     * notified.
     */
    NetWorkDeliverManager.DeliverResultListener resultListener;

    /**
     * The deviceId argument becomes the task ID, and spaceId becomes the owner ID sent with each
     * commit.
     */
    public FitmentTaskSubmit(String deviceId, String spaceId, Boolean enabledFlag) {
        this.taskId = deviceId;
        this.ownerId = spaceId;
        this.checkFlag = enabledFlag;

        // With a null or empty ID no task handle is made, so commitTask and commitTaskCheck return
        // at once and the listener is never called.
        if (!TextUtils.isEmpty(taskId)) {
            smartTask = ThingFitmentSDK.newFitmentTaskInstance(taskId);
        }
        // Created regardless of the ID, but read only inside the commit success callbacks.
        taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
    }

    public void setResultListener(NetWorkDeliverManager.DeliverResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setEnabledFlag(Boolean enabledFlag) {
        this.checkFlag = enabledFlag;
    }

    public void commitTask() {
        if (TextUtils.isEmpty(taskId) || smartTask == null) {
            return;
        }
        // On success, the task's device count is recorded only when its device list is non-empty,
        // and then the listener receives the task ID. On error, the listener is told first and
        // then a pause is recorded.
        IThingFitmentResultCallback<Boolean> callback = new IThingFitmentResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                // 获取设备列表
                List<DeviceBean> deviceBeanList = taskData.getDeviceList(taskId);
                // 统计:提交任务完成
                if (deviceBeanList != null && !deviceBeanList.isEmpty()) {
                    FitmentNTStatisticsManager.getInstance().trackTaskDeviceCount(taskId, deviceBeanList.size());
                }

                if (resultListener != null) {
                    resultListener.onDeliverSuccess(taskId);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (resultListener != null) {
                    resultListener.onDeliverError(code, message);
                }
                FitmentNTStatisticsManager.getInstance().trackTaskPause();
            }
        };
        smartTask.commitTask(ownerId, checkFlag, callback);
    }

    /**
     * Follows the same flow as commitTask but also sends the user's choice and the comma-joined
     * names. The manager passes false with an empty string when its dialog is cancelled.
     */
    public void commitTaskCheck(boolean isTrue, String names) {
        if (TextUtils.isEmpty(taskId) || smartTask == null) {
            return;
        }
        IThingFitmentResultCallback<Boolean> callback = new IThingFitmentResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                // 获取设备列表
                List<DeviceBean> deviceBeanList = taskData.getDeviceList(taskId);
                // 统计:提交任务完成
                if (deviceBeanList != null && !deviceBeanList.isEmpty()) {
                    FitmentNTStatisticsManager.getInstance().trackTaskDeviceCount(taskId, deviceBeanList.size());
                }
                if (resultListener != null) {
                    resultListener.onDeliverSuccess(taskId);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (resultListener != null) {
                    resultListener.onDeliverError(code, message);
                }
                FitmentNTStatisticsManager.getInstance().trackTaskPause();
            }
        };
        smartTask.commitTaskCheck(ownerId, checkFlag, isTrue, names, callback);
    }

    public void startTransfer(Activity activity, String recordId, int taskStatus, String taskName, String appName, boolean isSuccess) {
        // Requests the status change with 31 as the third argument; 31 is also the status passed
        // to the transfer screen. This callback's onError receives the message first and the code
        // second.
        FreeFitmentManager.INSTANCE.changeTaskStatus(taskId, taskStatus, 31, new ResultCall<Boolean>() {

            @Override
            public void onError(String message, String code) {
                // 跳转到未授权设备页面
                if (TextUtils.equals(code, "10640751")) {
                    Bundle args = new Bundle();
                    args.putString("BUNDLE_KEY_TASK_ID", taskId);
                    args.putString("BUNDLE_KEY_RECORD_ID", recordId);
                    UrlRouter.execute(UrlRouter.makeBuilder(activity, "smartUnAuthDevice", args).setRequestCode(100));
                } else {
                    ToastUtil.showToast(activity, message);
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                // The listener is handed over before the activity starts so the transfer screen
                // reports to the same listener. With no listener, whatever the activity already
                // holds is left unchanged.
                if (resultListener != null) {
                    DeviceTransferActivity.setResultListener(resultListener);
                }

                // When isSuccess is true, the calling activity is closed instead of opening the
                // transfer screen.
                if (isSuccess) {
                    activity.finish();
                } else {
                    // 设备转交页面
                    DeviceTransferActivity.start(activity, taskId, 31, appName, taskName);
                }
            }

        });
    }

}
