/*
 * Extends the task wrapper with interior calls: binding a template data point to a virtual node,
 * listing a device's virtual template data points, and reading a task's group id from
 * FitmentTaskDgidCache. It keeps a second FitmentTaskModel for the same task id beside the
 * inherited one. bindDp and queryDeviceVirtualList use this second model, and inherited calls use
 * the parent's model. onDestroy releases both.
 */
package com.calverex.fitment.sdk.task;

import com.calverex.fitment.interior.api.IThingFitmentSmartTaskInterior;
import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.task.cache.FitmentTaskDgidCache;
import com.calverex.fitment.sdk.task.model.FitmentTaskModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThingFitmentSmartTaskInterior extends ThingFitmentSmartTask implements IThingFitmentSmartTaskInterior {
    /**
     * A separate model from the parent's, although both are built from the same taskId.
     */
    private FitmentTaskModel interiorTaskModel;

    ThingFitmentSmartTaskInterior(String taskId) {
        super(taskId);
        this.interiorTaskModel = new FitmentTaskModel(taskId);
    }

    @Override
    public void bindDp(String taskId, String virtualNodeId, String devId, FitmentTemplateDp dp, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Uses the caller's taskId argument, not the id given at construction.
        this.interiorTaskModel.addVirtualDevice(taskId, virtualNodeId, devId, dp, resultCallback);
    }

    @Override
    public void quereyLinkagerule(String devId, IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> resultCallback) {
        super.quereyLinkagerule(devId, resultCallback);
    }

    @Override
    public void queryTaskDetail(final IThingFitmentResultCallback<ThingFitmentTaskDetailBean> resultCallback) {
        // Wraps the caller's callback so that a null resultCallback is ignored on both success and
        // error instead of being handed to the model.
        super.queryTaskDetail(new IThingFitmentResultCallback<ThingFitmentTaskDetailBean>() {
            @Override
            public void onSuccess(ThingFitmentTaskDetailBean detailBean) {
                IThingFitmentResultCallback iThingFitmentResultCallback = resultCallback;
                if (iThingFitmentResultCallback != null) {
                    iThingFitmentResultCallback.onSuccess(detailBean);
                }
            }

            @Override
            public void onError(String code, String errMsg) {
                IThingFitmentResultCallback iThingFitmentResultCallback = resultCallback;
                if (iThingFitmentResultCallback != null) {
                    iThingFitmentResultCallback.onError(code, errMsg);
                }
            }
        });
    }

    /**
     * Takes no action; the listener is neither stored nor notified, and the update variant here is
     * distinct from the parent's registerTaskDeviceChangeListener.
     */
    @Override
    public void registerTaskDeviceUpdateListener(IThingFitmentTaskDeviceListener listener) {
    }

    @Override
    public void unRegisterTaskDeviceUpdateListener(IThingFitmentTaskDeviceListener listener) {
    }

    @Override
    public long findGroupIdByTask(String taskId) {
        // Reads FitmentTaskDgidCache for the given taskId; the id passed at construction plays no
        // part.
        return FitmentTaskDgidCache.getInstance().getDgid(taskId);
    }

    @Override
    public void onDestroy() {
        // The parent releases the inherited model first, then the interior model is released.
        super.onDestroy();
        this.interiorTaskModel.release();
    }

    @Override
    public void queryDeviceVirtualList(String taskId, String devId, IThingFitmentResultCallback<Map<String, List<FitmentTemplateDp>>> resultCallback) {
        // Runs on the interior model with the caller-supplied taskId and devId.
        this.interiorTaskModel.queryTemplateDps(taskId, devId, resultCallback);
    }
}
