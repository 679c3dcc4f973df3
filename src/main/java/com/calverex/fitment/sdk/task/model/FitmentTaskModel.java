/*
 * Per-task facade that binds one task id to its own FitmentTaskBusiness and forwards each request,
 * with its callback, to that business object. Some methods first check that the business exists
 * and is not canceled and then return without ever calling the callback, while others forward
 * unconditionally. release is meant to come last, as it destroys the business and drops this
 * task's home status listener from the listener cache.
 */
package com.calverex.fitment.sdk.task.model;

import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.interior.bean.TaskUnauthorizedBean;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentDeviceProductInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskVerifyResultBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.task.business.FitmentTaskBusiness;
import com.calverex.fitment.sdk.task.cache.FitmentTaskListenerCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FitmentTaskModel {

    /**
     * Fixed at construction and passed to the business calls that need the task's own id.
     */
    private String taskId;

    private FitmentTaskBusiness business;

    /**
     * Each model gets its own business object, which release later destroys.
     */
    public FitmentTaskModel(String taskId) {
        this.taskId = taskId;
        business = new FitmentTaskBusiness();
    }

    public void queryTaskDetail(IThingFitmentResultCallback<ThingFitmentTaskDetailBean> callback) {
        // When the business is canceled the call returns without invoking the callback, so callers
        // must not wait on it.
        if (business == null || business.isCanceled()) return;
        business.getTaskDetail(taskId, callback);
    }

    public void queryTaskDetailByType(int mGroupNetworkStateWhite, IThingFitmentResultCallback<ThingFitmentTaskDetailBean> callback) {
        if (business == null || business.isCanceled()) return;
        business.getTaskDetailByType(mGroupNetworkStateWhite, taskId, callback);
    }

    public void queryDeviceProductInfo(List<String> supportInfraredDevicePidList, IThingFitmentResultCallback<ArrayList<ThingFitmentDeviceProductInfoBean>> callback) {
        // Unlike the guarded queries, this runs even on a canceled business and hands the business
        // object itself as the first argument.
        business.queryProductInfo(business, supportInfraredDevicePidList, callback);
    }

    public void queryTemplateDps(String devId, String pt, IThingFitmentResultCallback<Map<String, List<FitmentTemplateDp>>> callback) {
        if (business == null || business.isCanceled()) return;
        business.queryVirtualDps(devId, pt, callback);
    }

    public void queryLinkageRules(String devId, IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> callback) {
        business.queryLinkageRules(devId, callback);
    }

    /**
     * The destroy step runs only while the business is not canceled; the home listener for this
     * task id is unregistered in every case.
     */
    public void release() {
        if (business != null && !business.isCanceled()) {
            business.onDestroy();
        }
        FitmentTaskListenerCache.getInstance().unregisterHomeListener(taskId);
    }


    /**
     * From here on, methods without a guard forward straight to the business and so also run after
     * it is canceled; only savePosition, updatePosition, addVirtualDevice and updateTaskDevices
     * below check first.
     */
    public void requestTaskName(String devId, String pt, IThingFitmentResultCallback<String> callback) {
        business.saveLinkageRule(devId, pt, callback);
    }

    public void submitTaskResult(String devId, String pt, IThingFitmentResultCallback<Boolean> callback) {
        business.triggerLinkageRule(devId, pt, callback);
    }

    public void fetchTaskReport(String type, String devId, IThingFitmentResultCallback<String> callback) {
        business.updateDeviceClusterStatus(type, devId, callback);
    }

    /**
     * savePosition and updatePosition both pass this model's task id, differing only in calling
     * unbindDevicePosition versus bindDevicePosition.
     */
    public void savePosition(ThingFitmentPositionBean mPositionBean, String devName, IThingFitmentResultCallback<Boolean> callback) {
        if (business != null && !business.isCanceled()) {
            business.unbindDevicePosition(taskId, mPositionBean, devName, callback);
        }
    }

    public void queryTaskStatus(String devId, String pt, IThingFitmentResultCallback<String> callback) {
        business.bindLinkageRule(devId, pt, callback);
    }

    public void updatePosition(ThingFitmentPositionBean mPositionBean, String devName, IThingFitmentResultCallback<Boolean> callback) {
        if (business != null && !business.isCanceled()) {
            business.bindDevicePosition(taskId, mPositionBean, devName, callback);
        }
    }

    public void updateTaskStatus(String devId, String pt, IThingFitmentResultCallback<Boolean> callback) {
        business.deleteLinkageRules(devId, pt, callback);
    }

    public void bindTaskDevice(String devId, String pt, String devName, IThingFitmentResultCallback<Boolean> callback) {
        business.modifyDeviceDpBatch(devId, pt, devName, callback);
    }

    /**
     * A null template returns silently; only the template's virtual device name and code are
     * forwarded, after the task id, gateway id, device name and device id.
     */
    public void addVirtualDevice(String gwId, String devName, String devId, FitmentTemplateDp templateDp, IThingFitmentResultCallback<Boolean> callback) {
        if (business == null || business.isCanceled()) return;
        if (templateDp == null) return;
        business.modifyDeviceDp(taskId, gwId, devName, devId, templateDp.getVirtualDeviceName(), templateDp.getVirtualDeviceCode(), callback);
    }

    public void updateTaskDevices(String devId, List<String> groupIds, String mVirtualDevName, IThingFitmentResultCallback<Object> callback) {
        if (business != null && !business.isCanceled()) {
            business.updateDeviceRelation(devId, groupIds, mVirtualDevName, callback);
        }
    }

    public void queryUnauthorizedDevices(String devId, String pt, IThingFitmentResultCallback<ArrayList<TaskUnauthorizedBean>> callback) {
        business.queryUnauthorizedDevices(devId, pt, callback);
    }

    public void queryTaskExtra(String devId, String pt, IThingFitmentResultCallback<Map<String, Object>> callback) {
        business.queryLinkageRuleStatus(devId, pt, callback);
    }

    /**
     * The nullable Boolean enable and the primitive addEnabled are forwarded unchanged along with
     * the model's task id.
     */
    public void setTaskFlags(String value, Boolean enable, boolean addEnabled, String remark, IThingFitmentResultCallback<Boolean> callback) {
        business.reportTaskRecordV2(taskId, value, enable, addEnabled, remark, callback);
    }

    /**
     * Sends only the model's task id.
     */
    public void removeTask(IThingFitmentResultCallback<Boolean> callback) {
        business.reportTask(taskId, callback);
    }

    public void setTaskEnabled(String value, Boolean enabled, IThingFitmentResultCallback<Boolean> callback) {
        business.reportTaskRecord(taskId, value, enabled, callback);
    }

    /**
     * The taskId parameter hides the field, so the caller's id is sent, not the one this model was
     * built with.
     */
    public void confirmTask(String taskId, String templateType, IThingFitmentResultCallback<Boolean> callback) {
        business.executeDeviceCluster(taskId, templateType, callback);
    }

    public void queryTaskList(String templateType, String mPid, IThingFitmentResultCallback<ArrayList<String>> callback) {
        business.deleteLinkageRuleDevice(templateType, mPid, callback);
    }

    public void queryTaskDeliveryInfo(String devId, String pt, IThingFitmentResultCallback<String> callback) {
        business.saveDeviceCluster(devId, pt, callback);
    }

    public void queryTaskAreas(String devId, String pt, IThingFitmentResultCallback<String> callback) {
        business.saveLightRemote(devId, pt, callback);
    }

    public void submitTaskConfig(String devId, Map<String, String> params, IThingFitmentResultCallback<Object> callback) {
        business.bindPositionsBatch(devId, params, callback);
    }

    public void modifyTaskName(String type, String pid, String mTaskName, IThingFitmentResultCallback<Object> callback) {
        business.saveLocalLinkageRules(type, pid, mTaskName, callback);
    }

    public void deleteTaskDevice(String devId, IThingFitmentResultCallback<Object> callback) {
        business.validateLinkageRules(devId, callback);
    }

    public void cancelTask(String type, String value, IThingFitmentResultCallback<Object> callback) {
        business.deleteLocalLinkageRules(type, value, callback);
    }

    public void submitTaskCheck(int checkType, String devId, String remark, String pt, IThingFitmentResultCallback<Boolean> callback) {
        business.deleteLinkageRule(checkType, devId, remark, pt, callback);
    }

    /**
     * Verification uses the model's own task id and, like the other unguarded calls, still runs
     * after release.
     */
    public void queryTaskVerifyResult(IThingFitmentResultCallback<ThingFitmentTaskVerifyResultBean> callback) {
        business.verifyTask(taskId, callback);
    }
}
