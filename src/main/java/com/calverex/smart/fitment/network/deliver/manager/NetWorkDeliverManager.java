/*
 * Wraps a FitmentTaskSubmit built from the same device ID, space ID and enabled flag, and forwards
 * commits, transfers and listener changes to it. showConfirmDialog asks the user to choose, then
 * commits a check with or without the joined names. The result listener is kept by the submit
 * object and is passed to DeviceTransferActivity only after a successful transfer, which is why
 * clearResultListener clears it in both places.
 */
package com.calverex.smart.fitment.network.deliver.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.calverex.smart.activator.ui.kit.utils.GlobalKt;
import com.calverex.smart.fitment.network.deliver.R;
import com.calverex.smart.fitment.network.deliver.submit.FitmentTaskSubmit;
import com.calverex.smart.fitment.network.deliver.transfer.activity.DeviceTransferActivity;
import com.calverex.smart.fitment.network.deliver.view.NetWorkDeliverView;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;
import java.util.stream.Collectors;

public class NetWorkDeliverManager implements NetWorkDeliverView {

    // 任务id
    private String deviceId;
    private String spaceId;
    private Boolean enabledFlag;

    /**
     * Created once in the constructor; each action method delegates to it.
     */
    private FitmentTaskSubmit submitTask;

    public NetWorkDeliverManager(String deviceId, String spaceId, Boolean enabledFlag) {
        this.deviceId = deviceId;
        this.spaceId = spaceId;
        this.enabledFlag = enabledFlag;

        submitTask = new FitmentTaskSubmit(deviceId, spaceId, enabledFlag);
    }

    /**
     * Cancel commits a check with false and an empty name string. Confirm commits with true and
     * the names joined by commas, so ["Lamp","Fan"] gives "Lamp,Fan".
     */
    public void showConfirmDialog(Context context, List<String> names) {
        // 弹窗显示
        FamilyDialogUtils.showConfirmAndCancelDialog(
                context,
                GlobalKt.getString(R.string.deliver_dialog_title),
                GlobalKt.getString(R.string.deliver_dialog_message),
                GlobalKt.getString(R.string.deliver_dialog_confirm),
                GlobalKt.getString(R.string.deliver_dialog_cancel),
                new BooleanConfirmAndCancelListener() {

                    @Override
                    public boolean onCancel(Object data) {
                        commitTaskCheck(false, "");
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        String nameResult = "";
                        // On API levels below 24 the stream call is skipped, so confirm sends an
                        // empty name string there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            nameResult = names.stream().collect(Collectors.joining(","));
                        }
                        commitTaskCheck(true, nameResult);
                        return true;
                    }

                });
    }

    public void clearResultListener() {
        submitTask.setResultListener(null);
        // DeviceTransferActivity takes its listener through a static setter. Without this call,
        // the last listener handed over in startTransfer stays set there.
        DeviceTransferActivity.setResultListener(null);
    }

    public void setResultListener(DeliverResultListener resultListener) {
        submitTask.setResultListener(resultListener);
    }

    /**
     * Updates both the local copy and the submit's flag so that later commits send the new value.
     */
    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        if (submitTask != null) {
            submitTask.setEnabledFlag(enabledFlag);
        }
    }

    public void commitTask() {
        submitTask.commitTask();
    }

    public void commitTaskCheck(boolean isTrue, String names) {
        submitTask.commitTaskCheck(isTrue, names);
    }

    public void startTransfer(Activity activity, String recordId, int taskStatus, String taskName, String appName, boolean isSuccess) {
        submitTask.startTransfer(activity, recordId, taskStatus, taskName, appName, isSuccess);
    }

    /**
     * Commit outcomes: success carries the task ID, and error carries the code and message exactly
     * as the SDK callback reported them.
     */
    public interface DeliverResultListener {

        void onDeliverSuccess(String taskId);

        void onDeliverError(String errorCode, String errorMsg);

        void onStatusChanged(int status);
    }

}
