/*
 * Builds the two session-bound list requests behind the repository: one for room-level sub
 * records, parsed as an array, and one for a page of the project homepage, parsed as a single
 * object. Each forwards the response to the caller's listener first and only then logs the request
 * and the response.
 */
package com.calverex.fitment.home.model.core;

import com.calverex.fitment.home.model.bean.ProjectListBean;
import com.calverex.fitment.home.model.bean.TaskSubRecord;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class TaskListBusinessImpl extends Business implements ITaskListBusiness {

    @Override
    public void queryTaskSubRecords(String taskStatus, String taskType, String subTaskName, final ResultListener<ArrayList<TaskSubRecord>> listener) {
        final ApiParams requestBean = new ApiParams("m.industry.construction.sdk.task.list", "1.0");
        // A task status of "-1" leaves the field out of the request; taskStatus must not be null,
        // since equals is called on it.
        if (!taskStatus.equals("-1")) {
            requestBean.putPostData("taskStatus", taskStatus);
        }

        // taskType and subTaskName are posted whatever their value, including null.
        requestBean.putPostData("taskType", taskType);
        requestBean.putPostData("subTaskName", subTaskName);
        requestBean.setSessionRequire(true);
        // asyncArrayList is given the element class TaskSubRecord, and the listener receives the
        // resulting ArrayList.
        asyncArrayList(requestBean, TaskSubRecord.class, new ResultListener<ArrayList<TaskSubRecord>>() {
            @Override
            public void onFailure(BusinessResponse busiResp, ArrayList<TaskSubRecord> result, String errStr) {
                // Logging runs after the listener returns, so an exception thrown by the listener
                // skips the log entry.
                listener.onFailure(busiResp, result, errStr);
                FitmentLogUtil.getInstance().logRequestAndResponse(requestBean, busiResp);
            }

            @Override
            public void onSuccess(BusinessResponse busiResp, ArrayList<TaskSubRecord> result, String errStr) {
                listener.onSuccess(busiResp, result, errStr);
                FitmentLogUtil.getInstance().logRequestAndResponse(requestBean, busiResp);
            }
        });
    }

    @Override
    public void queryProjectListPage(String status, int taskType, int pageNo, int pageSize,
                                   final ResultListener<ProjectListBean> resultListener) {
        final ApiParams requestBean = new ApiParams("thing.industry.construction.sdk.task.homepage", "1.0");
        // status is the comma list built by the repository, e.g. "3,5,31", sent as one string,
        // while pageNo and pageSize go through unchanged.
        requestBean.putPostData("status", status);
        requestBean.putPostData("taskType", taskType);
        requestBean.putPostData("pageNo", pageNo);
        requestBean.putPostData("pageSize", pageSize);
        requestBean.setSessionRequire(true);
        // The response is parsed into one ProjectListBean whose data list holds the page of tasks,
        // with the same forward-then-log order as the sub record request.
        asyncRequest(requestBean, ProjectListBean.class, new ResultListener<ProjectListBean>() {
                @Override
                public void onFailure(BusinessResponse busiResp, ProjectListBean result, String errStr) {
                    resultListener.onFailure(busiResp, result, errStr);
                    FitmentLogUtil.getInstance().logRequestAndResponse(requestBean, busiResp);
                }

                @Override
                public void onSuccess(BusinessResponse busiResp, ProjectListBean result, String errStr) {
                    resultListener.onSuccess(busiResp, result, errStr);
                    FitmentLogUtil.getInstance().logRequestAndResponse(requestBean, busiResp);
                }
            });
    }
}
