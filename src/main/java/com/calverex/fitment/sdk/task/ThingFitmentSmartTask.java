/*
 * Binds one task id to a FitmentTaskModel built for that id and forwards nearly every call to that
 * model. The public method names differ from the model methods that do the work, so a maintainer
 * must follow the delegate rather than the name. Most methods pass their arguments and callback
 * through unchanged; a few reorder arguments or add the stored task id. Device-change listeners
 * are stored in FitmentTaskListenerCache under the task id. onDestroy releases only the model.
 */
package com.calverex.fitment.sdk.task;

import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.interior.bean.TaskUnauthorizedBean;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener;
import com.calverex.fitment.sdk.bean.ThingFitmentDeviceProductInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskVerifyResultBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.task.cache.FitmentTaskListenerCache;
import com.calverex.fitment.sdk.task.model.FitmentTaskModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThingFitmentSmartTask implements IThingFitmentSmartTask {
    /**
     * Fixed at construction; keys listener registration and is prepended to the arguments of
     * bindTaskDevice.
     */
    private String taskId;
    /**
     * Built in the constructor for the same task id; every delegating method and onDestroy go
     * through it.
     */
    private FitmentTaskModel taskModel;

    /**
     * Package-private; instances come from ThingFitmentTaskPlugin or from the interior subclass's
     * constructor.
     */
    ThingFitmentSmartTask(String taskId) {
        this.taskId = taskId;
        this.taskModel = new FitmentTaskModel(taskId);
    }

    @Override
    public void verifyTask(IThingFitmentResultCallback<ThingFitmentTaskVerifyResultBean> resultCallback) {
        // The callback goes straight to the model with no null wrapping, so any null handling is
        // up to FitmentTaskModel.
        this.taskModel.queryTaskVerifyResult(resultCallback);
    }

    @Override
    public void commitTask(IThingFitmentResultCallback<Boolean> resultCallback) {
        // This overload reaches removeTask on the model, while the three-argument commitTask below
        // reaches setTaskEnabled instead.
        this.taskModel.removeTask(resultCallback);
    }

    @Override
    public void quereyLinkagerule(String devId, IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> resultCallback) {
        this.taskModel.queryLinkageRules(devId, resultCallback);
    }

    @Override
    public void queryProductInfo(List<String> devIdList, IThingFitmentResultCallback<ArrayList<ThingFitmentDeviceProductInfoBean>> resultCallback) {
        this.taskModel.queryDeviceProductInfo(devIdList, resultCallback);
    }

    @Override
    public void updateDeviceClusterStatus(String entityId, String ruleId, IThingFitmentResultCallback<String> resultCallback) {
        // Despite the method name, the model call is fetchTaskReport, taking entityId and ruleId
        // in the same order.
        this.taskModel.fetchTaskReport(entityId, ruleId, resultCallback);
    }

    @Override
    public void executeDeviceCluster(String ruleId, String data, IThingFitmentResultCallback<Boolean> resultCallback) {
        this.taskModel.confirmTask(ruleId, data, resultCallback);
    }

    @Override
    public void bindLinkagerule(String ruleId, String data, IThingFitmentResultCallback<String> resultCallback) {
        this.taskModel.queryTaskStatus(ruleId, data, resultCallback);
    }

    @Override
    public void triggerLinkagerule(String ruleId, String data, IThingFitmentResultCallback<Boolean> resultCallback) {
        this.taskModel.submitTaskResult(ruleId, data, resultCallback);
    }

    @Override
    public void linkageRuleDeviceDelete(String ruleId, String data, IThingFitmentResultCallback<ArrayList<String>> resultCallback) {
        this.taskModel.queryTaskList(ruleId, data, resultCallback);
    }

    @Override
    public void getDeviceAccessControl(String id, String data, IThingFitmentResultCallback<ArrayList<TaskUnauthorizedBean>> resultCallback) {
        this.taskModel.queryUnauthorizedDevices(id, data, resultCallback);
    }

    @Override
    public void getDeviceBatchPositionBind(String id, Map<String, String> positionMap, IThingFitmentResultCallback<Object> resultCallback) {
        this.taskModel.submitTaskConfig(id, positionMap, resultCallback);
    }

    @Override
    public void getBatchValidate(String id, IThingFitmentResultCallback<Object> resultCallback) {
        this.taskModel.deleteTaskDevice(id, resultCallback);
    }

    @Override
    public void batchAssociationGateway(String taskId, List<String> relIds, String gwid, IThingFitmentResultCallback<Object> resultCallback) {
        // This is the one delegate that takes a task id from the caller rather than the stored
        // one, together with the relIds list and gwid.
        this.taskModel.updateTaskDevices(taskId, relIds, gwid, resultCallback);
    }

    @Override
    public void batchDeleteLinkagerule(String id, String data, IThingFitmentResultCallback<Boolean> resultCallback) {
        this.taskModel.updateTaskStatus(id, data, resultCallback);
    }

    @Override
    public void batchModifyDeviceDp(String id, String data, IThingFitmentResultCallback<Boolean> resultCallback) {
        // The stored taskId is prepended to the caller's arguments, so the model receives
        // bindTaskDevice(taskId, id, data, callback).
        this.taskModel.bindTaskDevice(this.taskId, id, data, resultCallback);
    }

    @Override
    public void saveLinkagule(String name, String data, IThingFitmentResultCallback<String> resultCallback) {
        this.taskModel.requestTaskName(name, data, resultCallback);
    }

    @Override
    public void saveLightRemote(String entityId, String data, IThingFitmentResultCallback<String> resultCallback) {
        this.taskModel.queryTaskAreas(entityId, data, resultCallback);
    }

    @Override
    public void saveDeviceCluser(String name, String data, IThingFitmentResultCallback<String> resultCallback) {
        this.taskModel.queryTaskDeliveryInfo(name, data, resultCallback);
    }

    @Override
    public void commitTask(String name, Boolean isAppfixture, IThingFitmentResultCallback<Boolean> resultCallback) {
        // The Boolean reaches setTaskEnabled as passed, including a null value.
        this.taskModel.setTaskEnabled(name, isAppfixture, resultCallback);
    }

    @Override
    public void commitTaskCheck(String id, Boolean status, boolean needHome, String name, IThingFitmentResultCallback<Boolean> resultCallback) {
        // The boxed status and primitive needHome are passed in this order, followed by name.
        this.taskModel.setTaskFlags(id, status, needHome, name, resultCallback);
    }

    @Override
    public void getLocalAutomationBatchConfig(String status, String name, String detail, IThingFitmentResultCallback<Object> resultCallback) {
        this.taskModel.modifyTaskName(status, name, detail, resultCallback);
    }

    @Override
    public void bindPosition(String devId, ThingFitmentPositionBean positionBean, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Argument order is swapped for the model, with positionBean first and devId second.
        this.taskModel.updatePosition(positionBean, devId, resultCallback);
    }

    @Override
    public void unBindPosition(String devId, ThingFitmentPositionBean positionBean, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Same argument swap as bindPosition, but forwarded to savePosition.
        this.taskModel.savePosition(positionBean, devId, resultCallback);
    }

    @Override
    public void localAutomationIssuedStatus(String entityId, String data, IThingFitmentResultCallback<Map<String, Object>> resultCallback) {
        this.taskModel.queryTaskExtra(entityId, data, resultCallback);
    }

    @Override
    public void linkageRuleLocalDelete(String id, String relId, IThingFitmentResultCallback<Object> resultCallback) {
        this.taskModel.cancelTask(id, relId, resultCallback);
    }

    @Override
    public void queryTaskDetail(int mode, IThingFitmentResultCallback<ThingFitmentTaskDetailBean> resultCallback) {
        // Passing a mode selects queryTaskDetailByType; the overload without a mode calls the
        // model's plain queryTaskDetail.
        this.taskModel.queryTaskDetailByType(mode, resultCallback);
    }

    @Override
    public void queryTaskDetail(IThingFitmentResultCallback<ThingFitmentTaskDetailBean> resultCallback) {
        this.taskModel.queryTaskDetail(resultCallback);
    }

    @Override
    public void deleteLinkagerule(int mode, String status, String id, String name, IThingFitmentResultCallback<Boolean> resultCallback) {
        this.taskModel.submitTaskCheck(mode, status, id, name, resultCallback);
    }

    @Override
    public void registerTaskDeviceChangeListener(IThingFitmentTaskDeviceListener listener) {
        // The registration is stored in FitmentTaskListenerCache under this task's id, not on this
        // object, so onDestroy does not remove it.
        FitmentTaskListenerCache.getInstance().addDeviceListener(this.taskId, listener);
    }

    @Override
    public void unRegisterTaskDeviceChangeListener(IThingFitmentTaskDeviceListener listener) {
        // Removal uses the same task-id key as registration.
        FitmentTaskListenerCache.getInstance().removeDeviceListener(this.taskId, listener);
    }

    @Override
    public void onDestroy() {
        FitmentTaskModel fitmentTaskModel = this.taskModel;
        if (fitmentTaskModel != null) {
            // Releases the model only; listeners added through registerTaskDeviceChangeListener
            // stay in FitmentTaskListenerCache.
            fitmentTaskModel.release();
        }
    }
}
