/*
 * Queries the construction-project homepage list and one project's task list through asynchronous
 * Business requests. Each response is converted with ProjectBeanTransfer and passed to the
 * caller's callback. The task-list path also records each returned task's dgid in the cache
 * exposed by the task plugin service, before the caller is notified. Both queries share one
 * Business object, which onDestroy tears down. While that Business is null or canceled, a query
 * returns without sending a request or calling back.
 */
package com.calverex.fitment.sdk.project;

import com.calverex.fitment.interior.api.IThingFitmentTaskCache;
import com.calverex.fitment.interior.api.IThingFitmentTaskPlugin;
import com.calverex.fitment.interior.bean.ProjectListRespBean;
import com.calverex.fitment.interior.bean.ProjectTaskListRespBean;
import com.calverex.fitment.interior.bean.ProjectTaskRespBean;
import com.calverex.fitment.sdk.api.project.IThingFitmentProject;
import com.calverex.fitment.sdk.bean.ThingFitmentProjectBean;
import com.calverex.fitment.sdk.bean.ThingFitmentProjectsParamsBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.core.util.ProjectBeanTransfer;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.List;

public class ThingFitmentProject implements IThingFitmentProject {
    /**
     * The one Business used by both queries and by onDestroy; this class never reassigns it.
     */
    private Business business = new Business();

    /**
     * Package-private, so callers get instances from
     * ThingFitmentProjectPlugin.newFitmentProjectInstance rather than constructing them.
     */
    ThingFitmentProject() {
    }

    @Override
    public void queryRecordProjectList(ThingFitmentProjectsParamsBean paramsBean, final IThingFitmentResultCallback<List<ThingFitmentProjectBean>> resultCallback) {
        // Local copy used for the guard; on a null or canceled Business the method returns and
        // resultCallback is never invoked, success or error.
        Business business = this.business;
        if (business == null || business.isCanceled()) {
            return;
        }
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.sdk.task.homepage", "1.0");
        // paramsBean is dereferenced without a check, so it must be non-null; its page number is
        // sent under the key pageNo, not pageNum.
        apiParams.putPostData("taskType", paramsBean.getTaskType());
        apiParams.putPostData("status", paramsBean.getStatus());
        apiParams.putPostData("pageNo", paramsBean.getPageNum());
        apiParams.putPostData("pageSize", paramsBean.getPageSize());
        this.business.asyncRequest(apiParams, ProjectListRespBean.class, new Business.ResultListener<ProjectListRespBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, ProjectListRespBean result, String apiName) {
                IThingFitmentResultCallback iThingFitmentResultCallback = resultCallback;
                if (iThingFitmentResultCallback != null) {
                    // A null resultCallback is tolerated here and in onFailure; the converted list
                    // or the error is simply dropped.
                    iThingFitmentResultCallback.onSuccess(ProjectBeanTransfer.convertProjectList(result));
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ProjectListRespBean result, String apiName) {
                IThingFitmentResultCallback iThingFitmentResultCallback = resultCallback;
                if (iThingFitmentResultCallback != null) {
                    // The error code and message come from the BusinessResponse, not from the
                    // parsed result bean.
                    iThingFitmentResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void queryRecordTaskList(String recordId, String status, final IThingFitmentResultCallback<ThingFitmentProjectBean> resultCallback) {
        Business business = this.business;
        if (business == null || business.isCanceled()) {
            return;
        }
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.sdk.task.list", "1.0");
        apiParams.putPostData("recordId", recordId);
        apiParams.putPostData("status", status);
        this.business.asyncRequest(apiParams, ProjectTaskListRespBean.class, new Business.ResultListener<ProjectTaskListRespBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, ProjectTaskListRespBean result, String apiName) {
                // Caching runs before the callback, so code reacting to onSuccess can already read
                // each listed task's dgid from the plugin cache.
                ThingFitmentProject.this.cacheTaskDgids(result);
                IThingFitmentResultCallback iThingFitmentResultCallback = resultCallback;
                if (iThingFitmentResultCallback != null) {
                    iThingFitmentResultCallback.onSuccess(ProjectBeanTransfer.convertTaskList(result));
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ProjectTaskListRespBean result, String apiName) {
                IThingFitmentResultCallback iThingFitmentResultCallback = resultCallback;
                if (iThingFitmentResultCallback != null) {
                    iThingFitmentResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
    }

    // Stores each task's dgid in the task plugin's cache
    private void cacheTaskDgids(ProjectTaskListRespBean result) {
        List<ProjectTaskRespBean> tasks;
        // Returns quietly, caching nothing, when no task plugin service is registered, the plugin
        // yields no cache, or the response carries no task list; result itself is dereferenced, so
        // it must be non-null.
        IThingFitmentTaskPlugin plugin = PluginManager.service(IThingFitmentTaskPlugin.class);
        if (plugin != null) {
            IThingFitmentTaskCache taskCache = plugin.getFitmentTaskCacheInstance();
            if (taskCache != null && (tasks = result.getTasks()) != null) {
                for (ProjectTaskRespBean taskRespBean : tasks) {
                    // One putDgid call per task, keyed by that task's id.
                    taskCache.putDgid(taskRespBean.getTaskId(), taskRespBean.getDgId());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        Business business = this.business;
        // Forwards onDestroy only while the Business is not yet canceled, so a repeated onDestroy
        // does not destroy it a second time.
        if (business != null && !business.isCanceled()) {
            this.business.onDestroy();
        }
    }
}
