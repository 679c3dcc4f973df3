/*
 * Sends construction-task requests to the cloud through the request machinery inherited from
 * Business and hands each outcome to an IThingFitmentResultCallback. Almost every request method
 * follows one pattern: build an ApiParams with an API name and version, add post fields, send it
 * with asyncRequest, asyncArrayList or asyncHashMap, pass the success result or the error code and
 * message to the callback, then log the request and response through FitmentLogUtil. Task detail
 * loading takes more than one step. The detail response gives a dgid, which is stored in
 * FitmentTaskDgidCache under the task id, and a home listener is registered. queryHomeDetail then
 * reads that dgid back, fetches the home and merges its devices into the detail bean, which goes
 * into FitmentTaskCache. Methods that check isCanceled return without calling the callback once
 * the instance is cancelled.
 */
package com.calverex.fitment.sdk.task.business;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.interior.bean.TaskDetailRespBean;
import com.calverex.fitment.interior.bean.TaskDeviceDpRespBean;
import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.interior.bean.TaskUnauthorizedBean;
import com.calverex.fitment.interior.bean.TaskVerifyRespBean;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentDeviceProductInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskVerifyResultBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.task.cache.FitmentTaskCache;
import com.calverex.fitment.sdk.task.cache.FitmentTaskDgidCache;
import com.calverex.fitment.sdk.task.cache.FitmentTaskListenerCache;
import com.calverex.fitment.sdk.task.model.TaskBeanTransfer;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclassing Business gives every method here access to asyncRequest, asyncArrayList,
 * asyncHashMap and the shared cancel flag read by isCanceled. One instance can therefore serve
 * many calls, and cancelling it stops only the methods that check the flag before sending.
 */
public class FitmentTaskBusiness extends Business {

    /**
     * 查询家庭详情
     */
    private void queryHomeDetail(TaskDetailRespBean taskDetailRespBean, final IThingFitmentResultCallback<ThingFitmentTaskDetailBean> resultCallback) {
        // Reads back the dgid that the success handler of getTaskDetail or getTaskDetailByType
        // stored a moment earlier, so this method only gets a usable value when called after that
        // store. The lookup key is the task id taken from the response bean, while the store used
        // the task id from the request. A value of 0 means nothing usable was cached.
        final long gid = FitmentTaskDgidCache.getInstance().getDgid(taskDetailRespBean.getTaskId());
        // gid为空不继续
        if (gid == 0) {
            // With no cached dgid (0) the method reports an error to resultCallback and returns.
            if (resultCallback != null) {
                resultCallback.onError("DGID_EMPTY", "no home id for task " + taskDetailRespBean.getTaskId());
            }
            return;
        }
        // The home fetch is asynchronous, so resultCallback fires later on the home SDK's callback
        // path, not inside this method. The log line in each handler runs after the caller's
        // callback.
        ThingHomeSdk.newHomeInstance(gid).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (resultCallback != null) {
                    // On success, buildTaskDetail turns the raw response and the fetched HomeBean
                    // into the public detail bean and also stores it in FitmentTaskCache, so the
                    // caller and the cache receive the same object.
                    resultCallback.onSuccess(buildTaskDetail(taskDetailRespBean, bean));
                }
                L.i("FitmentLog", "getHomeDetail onSuccess homeId:" + gid);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode, errorMessage);
                }
                L.i("FitmentLog", "getHomeDetail onError homeId:" + gid);
            }
        });
    }

    /**
     * Starts from TaskBeanTransfer's conversion of the response, then copies in the home's sig
     * mesh list and device list only when each is non-null, so a null list leaves the bean's own
     * value untouched. The finished bean is put into FitmentTaskCache before it is returned, which
     * means every successful non-history detail load refreshes the cache.
     */
    private ThingFitmentTaskDetailBean buildTaskDetail(TaskDetailRespBean taskDetailRespBean, HomeBean homeBean) {
        ThingFitmentTaskDetailBean taskDetailBean = TaskBeanTransfer.transferTaskDetail(taskDetailRespBean);
        List<DeviceBean> deviceBeanList = homeBean.getDeviceList();
        if (homeBean.getSigMeshList() != null) {
            taskDetailBean.setSigMeshList(homeBean.getSigMeshList());
        }
        if (deviceBeanList != null) {
            taskDetailBean.setDeviceList(deviceBeanList);
            List<ThingFitmentTaskAreaBean> list = taskDetailBean.getPlaces();
            // The whole home device list goes to the single place only when the task has exactly
            // one place and its area id is empty. For example, places [{areaId:""}] gets every
            // device, while two places, or one place with areaId "a1", get none. Null or empty
            // place lists are skipped.
            if (list != null && list.size() == 1 && TextUtils.isEmpty(list.get(0).getAreaId())) {
                list.get(0).setDeviceList(deviceBeanList);
            }
        }
        // Caching happens here, not in the history path of getTaskDetailByType, so history details
        // never enter FitmentTaskCache.
        FitmentTaskCache.getInstance().putTask(taskDetailBean);
        return taskDetailBean;
    }

    /**
     * Posts the source mesh id, the node id list and the target mesh id to the relation update API
     * and passes the raw parsed result to the callback. The node id list is handed to putPostData
     * as a List, whereas bindPositionsBatch first turns its map into a JSON string. A cancelled
     * instance sends nothing and calls nothing.
     */
    public void updateDeviceRelation(String sourceMeshId, List<String> nodeIds, String targetMeshId, IThingFitmentResultCallback<Object> resultCallback){
        // 取消后，不继续请求
        if (isCanceled()) {
            return;
        }
        ApiParams apiParams = new ApiParams("thing.m.device.relation.update", "1.0");
        apiParams.putPostData("sourceMeshId",sourceMeshId);
        apiParams.putPostData("nodeIds",nodeIds);
        apiParams.putPostData("targetMeshId",targetMeshId);
        // The response is parsed as plain Object, so the caller gets whatever structure the server
        // returned with no typed mapping.
        asyncRequest(apiParams, Object.class, new Business.ResultListener<Object>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (resultCallback!=null){
                    resultCallback.onSuccess(o);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 删除云端联动(可支持批量、单个)
     * @param taskId                  任务id
     * @param ruleIds         删除的任务联动规则id
     */
    public void deleteLinkageRules(String taskId,String ruleIds, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Deletes several rules in one request: ruleIds is a single pre-joined string posted as
        // is, so any separator format is up to the caller. There is no isCanceled check here, so
        // the request is sent even on a cancelled instance.
        ApiParams apiParams = new ApiParams("thing.industry.construction.linkagerule.batch.delete", "1.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("ruleIds",ruleIds);
        // The success value is the Boolean parsed from the response and is passed through
        // unchanged, so a false result still arrives through onSuccess, not onError.
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback!=null){
                    resultCallback.onSuccess(aBoolean);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 批量修改设备的dp信息
     */
    public void modifyDeviceDpBatch(String taskId, String positionId, String dpValueMap, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Posts the task id, the position id and the dpValueMap string; the string parameter goes
        // into the request under the key "deviceId". Both handlers call resultCallback without a
        // null check, so this method needs a non-null callback. No cancel check is made.
        ApiParams apiParams = new ApiParams("thing.industry.construction.sdk.device.dp.batch.modify", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("positionId", positionId);
        apiParams.putPostData("deviceId", dpValueMap);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String s) {
                // Unlike the neighbouring methods, the callback here is dereferenced directly, so
                // a null callback throws inside the listener before the log line runs.
                resultCallback.onSuccess(result);
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 修改设备dp信息
     */
    public void modifyDeviceDp(String taskId, String deviceId, String dpId, String dpName, String virtualName, String virtualCode, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Sends one data point update for one device in a task: the dp id, its display name, and a
        // virtual name and code. Each value is posted as given, and nothing is checked for null or
        // empty before sending.
        ApiParams apiParams = new ApiParams("thing.industry.construction.sdk.device.dp.modify", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("dpId", dpId);
        apiParams.putPostData("dpName", dpName);
        apiParams.putPostData("virtualCode",virtualCode);
        apiParams.putPostData("virtualName",virtualName);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String s) {

                if (resultCallback!=null){
                    resultCallback.onSuccess(result);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * The positionCloudKeys argument is posted under the field name "bindStr", and the server's
     * String result goes to the callback unchanged. No cancel check is made, so the bind is sent
     * regardless of the instance's state.
     */
    public void bindLinkageRule(String taskId, String positionCloudKeys, IThingFitmentResultCallback<String> resultCallback) {
        ApiParams apiParams = new ApiParams("thing.industry.construction.linkagerule.bind", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("bindStr", positionCloudKeys);
        asyncRequest(apiParams, String.class, new Business.ResultListener<String>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(s);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }


    /**
     * 设备绑定到位置上
     *
     * @param taskId         任务id
     * @param positionBean   位置
     * @param deviceId       设备id
     */
    public void bindDevicePosition(String taskId, ThingFitmentPositionBean positionBean, String deviceId, IThingFitmentResultCallback<Boolean> resultCallback) {
        // A cancelled instance returns here without calling resultCallback, so a caller waiting on
        // the callback gets no answer at all.
        if (isCanceled()) {
            return;
        }

        ApiParams apiParams = new ApiParams("thing.industry.construction.sdk.device.position.bind", "1.0");
        apiParams.putPostData("taskId", taskId);
        // positionBean is dereferenced with no null check, so it must be non-null. Its position id
        // picks the target slot.
        apiParams.putPostData("positionId", positionBean.getPositionId());
        apiParams.putPostData("deviceId", deviceId);
        // 设备对应的自定义名字
        apiParams.putPostData("deviceName",positionBean.getCustomDeviceName());
        // lastDeviceId is read from the bean before the success handler overwrites it, so it
        // carries the device that was on the position before this bind. For example, a position
        // holding "d1" rebound to "d2" posts lastDeviceId "d1" and deviceId "d2".
        apiParams.putPostData("lastDeviceId",positionBean.getDeviceId());

        Business.ResultListener listener = new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The local bean is updated only after the server accepts the bind, and before the
                // callback runs, so the callback already sees the new device id. On failure the
                // bean keeps its previous device id.
                positionBean.setDeviceId(deviceId);
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }

                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        };
        // The listener is declared with the raw Business.ResultListener type, but the response is
        // still parsed as Boolean, matching the generic type of the anonymous class.
        asyncRequest(apiParams, Boolean.class, listener);

    }

    /**
     * 上报任务
     *
     * @param taskId         任务id
     */
    public void reportTask(String taskId, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Returns before building the request when the instance is cancelled, and the callback is
        // not called.
        if (isCanceled()) {
            return;
        }
        // Reports a task using only its id. reportTaskRecord calls the same API name and version
        // with extra fields.
        ApiParams apiParams = new ApiParams("m.industry.construction.sdk.task.report", "1.0");
        apiParams.putPostData("taskId", taskId);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 上报任务记录
     * @param taskId         任务id
     */
    public void reportTaskRecord(String taskId, String recordId, Boolean asyncExecuteTask, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Same cancel rule as reportTask: a cancelled instance sends nothing and leaves
        // resultCallback uncalled.
        if (isCanceled()) {
            return;
        }
        // Uses the same API name and version 1.0 as reportTask, but also sends recordId and
        // asyncExecuteTask. The only difference between the two calls is the post data.
        ApiParams apiParams = new ApiParams("m.industry.construction.sdk.task.report", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("recordId", recordId);
        // asyncExecuteTask is a boxed Boolean and is passed to putPostData as is, so the caller
        // decides whether the field carries true, false or null.
        apiParams.putPostData("asyncExecuteTask", asyncExecuteTask);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    public void reportTaskRecordV2(String taskId, String recordId, Boolean asyncExecuteTask,boolean dealMultiConsrNotMatchData,String nonMatchTemplateRuleIdList, IThingFitmentResultCallback<Boolean> resultCallback) {
        if (isCanceled()) {
            return;
        }
        // Version 2.0 of the task report API. Besides the fields of reportTaskRecord it sends the
        // primitive flag dealMultiConsrNotMatchData, which is always true or false, and the
        // nonMatchTemplateRuleIdList string, which the caller must already have joined into one
        // value.
        ApiParams apiParams = new ApiParams("m.industry.construction.sdk.task.report", "2.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("recordId", recordId);
        apiParams.putPostData("asyncExecuteTask", asyncExecuteTask);
        apiParams.putPostData("dealMultiConsrNotMatchData", dealMultiConsrNotMatchData);
        apiParams.putPostData("nonMatchTemplateRuleIdList", nonMatchTemplateRuleIdList);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 删除联动规则
     */
    public void deleteLinkageRule(int taskType, String localTaskId, String taskId, String ruleId, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Deletes one rule by task id and rule id. No cancel check is made, and the Boolean result
        // goes to onSuccess whether it is true or false.
        ApiParams apiParams = new ApiParams("m.industry.construction.linkagerule.delete", "1.0");
        // localTaskId is posted only when taskType is 9. For taskType 9 the request carries
        // localTaskId, taskId and ruleId; for any other type, for example 3, only taskId and
        // ruleId are sent, and the localTaskId argument is ignored.
        if (taskType == 9) {
            apiParams.putPostData("localTaskId", localTaskId);
        }
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("ruleId", ruleId);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 云端执行聚合群规则
     * @param groupId              群id
     * @param dpValueMap           群控数据
     */
    public void executeDeviceCluster(String groupId,String dpValueMap,IThingFitmentResultCallback<Boolean> resultCallback){
        // Executes a cluster rule in the cloud for one group. dpValueMap arrives as a ready-made
        // string and is posted without being parsed or checked here. The Boolean result is passed
        // through.
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.cluster.execute", "1.0");
        apiParams.putPostData("groupId",groupId);
        apiParams.putPostData("dpValueMap",dpValueMap);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {


                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });

    }

    /**
     * Asks the server to validate all linkage rules of a task at once, sending only the task id.
     * The parsed Object result goes to the callback without a typed mapping, and no cancel check
     * is made.
     */
    public void validateLinkageRules(String taskId, final IThingFitmentResultCallback<Object> resultCallback) {
        ApiParams apiParams = new ApiParams("m.industry.construction.linkagerule.batch.validate","1.0");
        apiParams.putPostData("taskId",taskId);
        asyncRequest(apiParams, Object.class, new Business.ResultListener<Object>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object result, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * Queries the devices reported as unauthorized for a task and a source id. The result arrives
     * as a typed list because asyncArrayList maps each element to TaskUnauthorizedBean.
     */
    public void queryUnauthorizedDevices(String taskId,String sourceId,final IThingFitmentResultCallback<ArrayList<TaskUnauthorizedBean>> resultCallback){
        ApiParams apiParams = new ApiParams("thing.industry.construction.sdk.device.access.control","1.0");
        apiParams.putPostData("taskId",taskId);
        // The sourceId parameter is posted under the field name "recordId".
        apiParams.putPostData("recordId",sourceId);
        asyncArrayList(apiParams, TaskUnauthorizedBean.class, new Business.ResultListener<ArrayList<TaskUnauthorizedBean>>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TaskUnauthorizedBean> taskUnauthorizedBeans, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(taskUnauthorizedBeans);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TaskUnauthorizedBean> taskUnauthorizedBeans, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * Binds many positions in one request with version 2.0 of the batch bind API. Unlike
     * bindDevicePosition, it updates no local position beans on success and does not check
     * isCanceled.
     */
    public void bindPositionsBatch(String taskId,Map<String,String> positionDeviceMap,final IThingFitmentResultCallback<Object> resultCallback) {
        ApiParams apiParams = new ApiParams("m.industry.construction.sdk.device.batch.position.bind","2.0");
        apiParams.putPostData("taskId",taskId);
        // fastjson turns the map into JSON text before posting, so a map {"p1" -> "d1", "p2" ->
        // "d2"} is sent as the single string {"p1":"d1","p2":"d2"}. An empty map is sent as {},
        // and a null map is passed to fastjson as is.
        apiParams.putPostData("positionDeviceMap",JSON.toJSONString(positionDeviceMap));
        asyncRequest(apiParams, Object.class, new Business.ResultListener<Object>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object result, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 留存本地联动规则
     */
    public void saveLocalLinkageRules(String taskId,String vtRuleIds,String ruleIds,final IThingFitmentResultCallback<Object> resultCallback) {
        // Saves local linkage rules in the cloud with version 2.0. It sends both id strings,
        // vtRuleIds and ruleIds, exactly as given, and passes the raw result through.
        ApiParams apiParams = new ApiParams("m.industry.construction.cnstr.linkagerule.local.save","2.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("vtRuleIds",vtRuleIds);
        apiParams.putPostData("ruleIds",ruleIds);
        asyncRequest(apiParams, Object.class, new Business.ResultListener<Object>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object result, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 删除云端规则中的设备
     */
    public void deleteLinkageRuleDevice(String taskId,String deviceId,IThingFitmentResultCallback<ArrayList<String>> resultCallback) {
        // Removes one device from the cloud rules of a task. The server's reply is parsed into a
        // list of strings, which is handed to the callback unchanged.
        ApiParams apiParams = new ApiParams("m.industry.construction.linkagerule.device.delete","1.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("deviceId",deviceId);
        asyncArrayList(apiParams, String.class, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<String> result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<String> result, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 删除本地联动规则
     */
    public void deleteLocalLinkageRules(String taskId, String localTaskIds,IThingFitmentResultCallback<Object> resultCallback) {
        // 取消后，不继续请求
        if (isCanceled()) {
            return;
        }
        // Past the cancel check, localTaskIds is posted as one string, so batching is done by the
        // caller's formatting of that value.
        ApiParams apiParams = new ApiParams("m.industry.construction.linkagerule.local.batch.delete", "1.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("localTaskIds",localTaskIds);
        asyncRequest(apiParams, Object.class, new Business.ResultListener<Object>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (resultCallback!=null){
                    resultCallback.onSuccess(o);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * Queries rule status for a set of ids. The vrIds argument is posted under the field name
     * "vtRuleIds", and the reply arrives as a string-keyed map with untyped values.
     */
    public void queryLinkageRuleStatus(String taskId, String vrIds,IThingFitmentResultCallback<Map<String, Object>> resultCallback) {
        ApiParams apiParams = new ApiParams("m.industry.construction.cnstr.linkagerule.status","1.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("vtRuleIds",vrIds);
        // asyncHashMap parses the response object into a Map whose values stay as generic objects,
        // so any nested structure is left for the caller to interpret.
        asyncHashMap(apiParams, Object.class, new Business.ResultListener<Map<String, Object>>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, Object> stringObjectHashMap, String s) {
                if (resultCallback!=null){
                    resultCallback.onSuccess(stringObjectHashMap);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, Object> stringObjectHashMap, String s) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    public void queryLinkageRules(String taskId,final IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> resultCallback) {
        ApiParams apiParams = new ApiParams("m.industry.construction.cnstr.linkagerule.query","2.0");
        apiParams.putPostData("taskId",taskId);
        asyncArrayList(apiParams, TaskLinkageRules.class, new Business.ResultListener<ArrayList<TaskLinkageRules>>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TaskLinkageRules> o, String s) {
                if (resultCallback!=null){
                    resultCallback.onSuccess(o);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TaskLinkageRules> o, String s) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * Fetches the virtual data points of a device in a task and regroups them into a map from each
     * response key to a list of FitmentTemplateDp.
     */
    public void queryVirtualDps(String taskId,String deviceId,final IThingFitmentResultCallback<Map<String, List<FitmentTemplateDp>>> resultCallback){
        ApiParams apiParams = new ApiParams("thing.industry.construction.sdk.device.virtual.query","1.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("deviceId",deviceId);
        // The response is parsed into TaskDeviceDpRespBean, which the success handler then walks
        // with entrySet as a map from string keys to lists of JSONObject.
        asyncRequest(apiParams, TaskDeviceDpRespBean.class, new Business.ResultListener<TaskDeviceDpRespBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, TaskDeviceDpRespBean s, String msg) {
                if (resultCallback!=null){
                    // The conversion runs only when there is a callback to receive it. With a null
                    // callback, the handler skips straight to logging.
                    Map<String, List<FitmentTemplateDp>> dps = new HashMap<>();
                    for (Map.Entry<String, List<JSONObject>> entry : s.entrySet()) {
                        List<FitmentTemplateDp> fitmentTemplateDpList = new ArrayList<>();
                        for (JSONObject obj : entry.getValue()) {
                            // Each element is written back to JSON text and parsed again as
                            // DeviceVirtualListBean, which gives a typed bean whose getters feed
                            // the six setters below.
                            TaskDeviceDpRespBean.DeviceVirtualListBean deviceVirtualListBean = JSON.parseObject(obj.toJSONString(), TaskDeviceDpRespBean.DeviceVirtualListBean.class);
                            FitmentTemplateDp fitmentTemplateDp = new FitmentTemplateDp();
                            fitmentTemplateDp.setVirtualDeviceCode(deviceVirtualListBean.getCode());
                            fitmentTemplateDp.setDeviceId(deviceVirtualListBean.getDeviceId());
                            fitmentTemplateDp.setDpId(deviceVirtualListBean.getDpId());
                            fitmentTemplateDp.setVirtualDeviceName(deviceVirtualListBean.getName());
                            fitmentTemplateDp.setVirtualDeviceType(deviceVirtualListBean.getType());
                            fitmentTemplateDp.setVirtualId(deviceVirtualListBean.getVirtualId());
                            fitmentTemplateDpList.add(fitmentTemplateDp);
                        }
                        // Every response key appears in the result under the same name. A key with
                        // an empty list maps to an empty list, and elements keep their response
                        // order.
                        dps.put(entry.getKey(), fitmentTemplateDpList);
                    }
                    resultCallback.onSuccess(dps);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, TaskDeviceDpRespBean s, String msg) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * Works on the business instance passed in rather than on this one: that instance's cancel
     * flag decides whether to send, and its asyncArrayList carries the request. If productIds is
     * null, nothing is sent and the callback is never called.
     */
    public void queryProductInfo(FitmentTaskBusiness business, List<String> productIds, final IThingFitmentResultCallback<ArrayList<ThingFitmentDeviceProductInfoBean>> resultCallback) {
        if (productIds != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the ids with commas, placing a separator only between items. For example,
            // ["a","b","c"] becomes "a,b,c", ["a"] becomes "a", and an empty list becomes "",
            // which is still sent.
            for (int i = 0; i < productIds.size(); i++) {
                stringBuilder.append(productIds.get(i));
                if (i < productIds.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            ApiParams apiParams = new ApiParams("thing.industry.construction.product.query", "1.0");
            apiParams.putPostData("productIds", stringBuilder.toString());
            final ApiParams finalParams = apiParams;
            // If the passed instance is already cancelled, the method returns without sending and
            // without calling the callback.
            if (!business.isCanceled()) {
                business.asyncArrayList(apiParams, ThingFitmentDeviceProductInfoBean.class, new Business.ResultListener<ArrayList<ThingFitmentDeviceProductInfoBean>>() {
                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<ThingFitmentDeviceProductInfoBean> thingFitmentDeviceProductBeanArrayList, String s) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(thingFitmentDeviceProductBeanArrayList);
                        }
                        FitmentLogUtil.getInstance().logRequestAndResponse(finalParams, businessResponse);
                    }

                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<ThingFitmentDeviceProductInfoBean> thingFitmentDeviceProductBeanArrayList, String s) {
                        if (resultCallback != null) {
                            resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        }
                        FitmentLogUtil.getInstance().logRequestAndResponse(finalParams, businessResponse);
                    }
                });
            }
        }
    }

    /**
     * 获取任务详情
     */
    public void getTaskDetailByType(int taskType,String taskId, final IThingFitmentResultCallback<ThingFitmentTaskDetailBean> resultCallback) {
        // 已经取消的请求，不继续请求
        if (isCanceled()) {
            return;
        }
        // Picks the API by task type: type 10 reads the history detail API and every other value
        // reads the regular detail API. Both take the same taskId field and parse into
        // TaskDetailRespBean.
        ApiParams apiParams = null ;
        if(taskType == 10){
             apiParams = new ApiParams("m.industry.construction.sdk.task.history.detail", "1.0");
        }else {
             apiParams = new ApiParams("thing.industry.construction.sdk.task.detail", "1.0");
        }
        apiParams.putPostData("taskId", taskId);
        final ApiParams finalApiParams = apiParams;
        Business.ResultListener listener = new Business.ResultListener<TaskDetailRespBean>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, TaskDetailRespBean taskDetailRespBean, String s) {
                // dgId大于0，则使用dgId的值作为dgId，否则使用groupId的值作为dgId。
                long dgid = taskDetailRespBean.getDgId() > 0 ? taskDetailRespBean.getDgId() : taskDetailRespBean.getGroupId();
                // The dgid has to be stored before queryHomeDetail runs, because that method reads
                // it back from this cache. For example, dgId 0 with groupId 123 stores 123, and
                // dgId 456 stores 456 whatever the groupId is.
                FitmentTaskDgidCache.getInstance().putDgid(taskId, dgid);
                // 监听任务
                FitmentTaskListenerCache.getInstance().registerHomeListener(taskId);
                FitmentLogUtil.getInstance().logRequestAndResponse(finalApiParams, businessResponse);
                // History tasks (type 10) finish here: the converted detail goes straight to the
                // callback with no home fetch, no device merge and no FitmentTaskCache entry. This
                // branch calls resultCallback without a null check.
                if(taskType == 10){
                    resultCallback.onSuccess(TaskBeanTransfer.transferTaskDetail(taskDetailRespBean));
                }else {
                    // Other types finish in queryHomeDetail. The callback fires after the home
                    // detail returns, or with an error when the cached dgid is 0.
                    queryHomeDetail(taskDetailRespBean,resultCallback);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, TaskDetailRespBean taskDetailRespBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(finalApiParams, businessResponse);

            }
        };
        asyncRequest(apiParams, TaskDetailRespBean.class, listener);
    }

    /**
     * 获取任务详情
     */
    public void getTaskDetail(String taskId, final IThingFitmentResultCallback<ThingFitmentTaskDetailBean> resultCallback) {
        // 已经取消的请求，不继续请求
        if (isCanceled()) {
            return;
        }
        // Behaves like getTaskDetailByType with any type other than 10: it always uses the regular
        // detail API and always continues into queryHomeDetail, so the result always includes the
        // home's device lists and is cached.
        ApiParams apiParams = new ApiParams("thing.industry.construction.sdk.task.detail", "1.0");
        apiParams.putPostData("taskId", taskId);
        final ApiParams finalApiParams = apiParams;
        Business.ResultListener listener = new Business.ResultListener<TaskDetailRespBean>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, TaskDetailRespBean taskDetailRespBean, String s) {
                // dgId大于0，则使用dgId的值作为dgId，否则使用groupId的值作为dgId。
                long dgid = taskDetailRespBean.getDgId() > 0 ? taskDetailRespBean.getDgId() : taskDetailRespBean.getGroupId();
                FitmentTaskDgidCache.getInstance().putDgid(taskId, dgid);
                // 监听任务
                FitmentTaskListenerCache.getInstance().registerHomeListener(taskId);
                FitmentLogUtil.getInstance().logRequestAndResponse(finalApiParams, businessResponse);
                // resultCallback is not called here; queryHomeDetail calls it once the home detail
                // returns, or with an error when no usable dgid was cached.
                queryHomeDetail(taskDetailRespBean,resultCallback);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, TaskDetailRespBean taskDetailRespBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(finalApiParams, businessResponse);

            }
        };
        asyncRequest(apiParams, TaskDetailRespBean.class, listener);
    }

     /**
     * 保存聚合群
     * @param taskId                  任务id
     * @param deviceClusterSaveStr         上传本地聚合群规则
     */
    public void saveDeviceCluster(String taskId,String deviceClusterSaveStr,IThingFitmentResultCallback<String> resultCallback){
        // Uploads a cluster definition that the caller has already serialized into
        // deviceClusterSaveStr. The server's String reply goes to the callback unchanged, and no
        // cancel check is made.
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.cluster.save", "1.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("deviceClusterSaveStr",deviceClusterSaveStr);
        asyncRequest(apiParams, String.class, new Business.ResultListener<String>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback!=null){
                    resultCallback.onSuccess(s);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });

    }

    /**
     * 保存灯+遥控器
     * @param taskId                  任务id
     * @param lightRemoteStr          遥控器与灯关系
     */
    public void saveLightRemote(String taskId,String lightRemoteStr,IThingFitmentResultCallback<String> resultCallback){
        // Saves the relations between lights and remotes from the caller's pre-serialized
        // lightRemoteStr, following the same pass-through pattern as saveDeviceCluster.
        ApiParams apiParams = new ApiParams("thing.industry.construction.lightremote.save", "1.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("lightRemoteStr",lightRemoteStr);
        asyncRequest(apiParams, String.class, new Business.ResultListener<String>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback!=null){
                    resultCallback.onSuccess(s);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 联动规则设置
     */
    public void saveLinkageRule(String taskId,String linkageRuleAddStr, IThingFitmentResultCallback<String> resultCallback) {
        // Posts a serialized rule definition, linkageRuleAddStr, for a task and returns the
        // server's String reply unchanged through the callback.
        ApiParams apiParams = new ApiParams("thing.industry.construction.linkagerule.save", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("linkageRuleAddStr",linkageRuleAddStr);
        asyncRequest(apiParams, String.class, new Business.ResultListener<String>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, String result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, String result, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 触发联动
     */
    public void triggerLinkageRule(String taskId, String ruleId, IThingFitmentResultCallback<Boolean> resultCallback) {
        // Asks the cloud to trigger one rule of a task. The Boolean reply arrives through
        // onSuccess whether it is true or false, and only a request failure reaches onError.
        ApiParams apiParams = new ApiParams("thing.industry.construction.linkagerule.trigger", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("ruleId", ruleId);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });
    }

    /**
     * 指定设备与位置解绑
     *
     * @param taskId         任务id
     * @param positionBean   位置position
     * @param deviceId       设备id
     */
    public void unbindDevicePosition(String taskId, ThingFitmentPositionBean positionBean, String deviceId, IThingFitmentResultCallback<Boolean> resultCallback) {

        // A cancelled instance returns before any request is built and leaves the callback
        // uncalled, the same as bindDevicePosition.
        if (isCanceled()) {
            return;
        }
        ApiParams apiParams = new ApiParams("thing.industry.construction.sdk.device.position.unBind", "1.0");
        apiParams.putPostData("taskId", taskId);
        // positionBean must be non-null, since its position id is read directly. Unlike the bind
        // call, no device name or previous device id is sent.
        apiParams.putPostData("positionId", positionBean.getPositionId());
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The position's device id is cleared only after the server confirms the unbind,
                // and before the callback runs. A failed unbind leaves the local bean unchanged.
                positionBean.setDeviceId(null);
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }

                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {

                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);

            }
        });

    }

    /**
     * 更新聚合群状态
     * @param taskId                  任务id
     * @param vtClusterIds         群id
     */
    public void updateDeviceClusterStatus(String taskId,String vtClusterIds,IThingFitmentResultCallback<String> resultCallback) {
        // Updates the status of the clusters whose ids arrive joined in vtClusterIds, and returns
        // the server's String reply. No cancel check is made.
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.cluster.status.update", "1.0");
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("vtClusterIds",vtClusterIds);
        asyncRequest(apiParams, String.class, new Business.ResultListener<String>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback!=null){
                    resultCallback.onSuccess(s);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (resultCallback!=null){
                    resultCallback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });

    }

    /**
     * 校验任务
     *
     * @param taskId         任务id
     */
    public void verifyTask(String taskId, IThingFitmentResultCallback<ThingFitmentTaskVerifyResultBean> resultCallback) {
        // A cancelled instance stops here with no request and no callback.
        if (isCanceled()) {
            return;
        }
        ApiParams apiParams = new ApiParams("thing.industry.construction.sdk.task.verify", "1.0");
        apiParams.putPostData("taskId", taskId);
        asyncRequest(apiParams, TaskVerifyRespBean.class, new Business.ResultListener<TaskVerifyRespBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, TaskVerifyRespBean taskVerifyRespBean, String s) {

                if (resultCallback != null) {
                    // The result bean is built only when a callback exists. It copies the error
                    // code, the message and the verified flag, so a failed verification still
                    // arrives through onSuccess with its verified flag set as the server returned
                    // it.
                    ThingFitmentTaskVerifyResultBean thingFitmentTaskVerifyResultBean = new ThingFitmentTaskVerifyResultBean();
                    thingFitmentTaskVerifyResultBean.setErrorCode(taskVerifyRespBean.getErrorCode());
                    thingFitmentTaskVerifyResultBean.setMessage(taskVerifyRespBean.getMessage());
                    thingFitmentTaskVerifyResultBean.setVerified(taskVerifyRespBean.isVerified());
                    resultCallback.onSuccess(thingFitmentTaskVerifyResultBean);
                }

                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, TaskVerifyRespBean taskVerifyRespBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, businessResponse);
            }
        });

    }

}
