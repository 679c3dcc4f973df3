/*
 * Loads the sub-tasks of one task and publishes them, along with any error text, as events for a
 * detail screen. The caller sets the task and then calls queryTaskList, which picks a backend by
 * task type. "LAN" tasks read a downloaded task configuration through the business object, and all
 * other types query the record's task list through the fitment project API. Both paths turn their
 * rows into CompleteSubTaskBean items, but only the second also emits the whole project bean.
 * cancelRequests tears down requests made through the business object.
 */
package com.calverex.fitment.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.fitment.base.data.CompleteSubTaskBean;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.base.mvvm.framework.SingleLiveEvent;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.api.project.IThingFitmentProject;
import com.calverex.fitment.sdk.bean.ThingFitmentProjectBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskListBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.nonenet.business.FitmentBusiness;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailViewModel extends ViewModel {

    /**
     * Set through setTask, and must be non-null before queryTaskList runs, because that method
     * reads its type and record id.
     */
    private TaskBean task;

    private SingleLiveEvent<List<CompleteSubTaskBean>> subTasks = new SingleLiveEvent<>();

    private SingleLiveEvent<ThingFitmentProjectBean> projectResult = new SingleLiveEvent<>();

    private SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    private FitmentBusiness business = new FitmentBusiness();

    private IThingFitmentProject projectApi = ThingFitmentSDK.newFitmentProjectInstance();

    /**
     * Only stops work held by the business object; a query made through projectApi is not
     * cancelled here.
     */
    public void cancelRequests() {
        if (null != business) {
            business.onDestroy();
        }
    }

    public void queryTaskList() {
        // Switching on a String throws if the type is null.
        switch (task.getType()) {
            case "LAN": {
                business.downloadTaskConfig(task.getRecordId(), new Business.ResultListener<FitmentTaskConfigBean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, FitmentTaskConfigBean bizData, String errorMessage) {
                        // The qualified name is needed because the errorMessage parameter hides
                        // the field; the text shown comes from the response, not from that
                        // parameter.
                        ProjectDetailViewModel.this.errorMessage.setValue(bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, FitmentTaskConfigBean bizData, String errorMessage) {
                        L.i("ProjectDetailViewModel", "LAN " + bizData);
                        // A null config or an empty house list still emits an empty list, so
                        // observers get a result in every success case.
                        List<CompleteSubTaskBean> completeSubTasks = new ArrayList<>();

                        if (bizData != null && bizData.getHouses() != null && !bizData.getHouses().isEmpty()) {
                            for (HouseBean houseBean : bizData.getHouses()) {
                                // House rows carry no task id, unlike the rows built in the
                                // default branch.
                                CompleteSubTaskBean subTaskBean = new CompleteSubTaskBean();
                                subTaskBean.setRoomName(houseBean.getRoomName());
                                subTaskBean.setGmtModified(houseBean.getGmtModified());
                                completeSubTasks.add(subTaskBean);
                            }
                        }
                        subTasks.setValue(completeSubTasks);
                    }
                });
                break;
            }

            default: {
                projectApi.queryRecordTaskList(task.getRecordId(), "", new IThingFitmentResultCallback<ThingFitmentProjectBean>() {
                    @Override
                    public void onSuccess(ThingFitmentProjectBean fitmentProjectBean) {
                        // This is set before the sub-task list, even when the bean is null.
                        projectResult.setValue(fitmentProjectBean);

                        List<CompleteSubTaskBean> completeSubTasks = new ArrayList<>();
                        // For example, a project with two task rows yields two sub-tasks carrying
                        // their ids, room names and modified times; a null or empty list yields an
                        // empty list.
                        if (fitmentProjectBean != null && fitmentProjectBean.getTaskListModel() != null
                                && !fitmentProjectBean.getTaskListModel().isEmpty()) {
                            for (ThingFitmentTaskListBean taskListBean : fitmentProjectBean.getTaskListModel()) {
                                CompleteSubTaskBean subTaskBean = new CompleteSubTaskBean();
                                subTaskBean.setTaskId(taskListBean.getTaskId());
                                subTaskBean.setRoomName(taskListBean.getRoomName());
                                subTaskBean.setGmtModified(taskListBean.getGmtModified());
                                completeSubTasks.add(subTaskBean);
                            }
                        }
                        subTasks.setValue(completeSubTasks);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // Only the message is published; the error code is dropped.
                        errorMessage.setValue(errorMsg);
                    }
                });
            }

            break;
        }
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public SingleLiveEvent<ThingFitmentProjectBean> getProjectResult() {
        return projectResult;
    }

    /**
     * Exposed as read-only LiveData so views cannot set it, whereas getProjectResult returns the
     * event object itself.
     */
    public LiveData<List<CompleteSubTaskBean>> getSubTasks() {
        return subTasks;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }
}
