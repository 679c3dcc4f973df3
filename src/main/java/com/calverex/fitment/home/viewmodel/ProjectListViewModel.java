/*
 * Holds the state of a paged project list screen: a loading flag, the current page of tasks, a
 * one-shot network tip, the sub-records of a task and an operation result flag. The caller sets
 * paging first. loadProjects then fetches a page through the repository, guarded by the loading
 * flag, and turns errors into a tip message. loadMoreProjects fetches without that guard or any
 * error handling, and loadSubRecords shows a full-page loader around its query.
 */
package com.calverex.fitment.home.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.base.mvvm.framework.SingleLiveEvent;
import com.calverex.fitment.home.R;
import com.calverex.fitment.home.model.bean.ProjectListBean;
import com.calverex.fitment.home.model.bean.TaskSubRecord;
import com.calverex.fitment.home.model.core.ProjectListRepository;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.uispecs.component.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectListViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading;
    /**
     * Written by OperationResultCallback, which sets false on errors.
     */
    public final MutableLiveData<Boolean> operationResult;

    private final MutableLiveData<List<TaskBean>> taskList;

    private final SingleLiveEvent<String> networkTip;

    private final MutableLiveData<List<TaskSubRecord>> subRecords;

    /**
     * Both stay 0 until setPaging is called.
     */
    private int pageNum;
    private int pageSize;

    public ProjectListViewModel() {
        this.loading = new MutableLiveData<>(false);
        this.operationResult = new MutableLiveData<>(false);
        this.taskList = new MutableLiveData<>();

        networkTip = new SingleLiveEvent<>();

        subRecords = new MutableLiveData<>();
    }

    public SingleLiveEvent<String> getNetworkTip() {
        return networkTip;
    }

    public void loadProjects(int start) {
        // Drops the call while a load is in flight; the flag starts false in the constructor, so
        // unboxing it does not fail on the first call.
        if (loading.getValue()) {
            return;
        }
        loading.setValue(true);

        ProjectListRepository.getInstance().queryProjectList(pageNum, pageSize, start, new IThingResultCallback<ProjectListBean>() {
            @Override
            public void onSuccess(ProjectListBean result) {
                // postValue lets these callbacks run off the main thread, and each value is
                // applied later on the main thread.
                loading.postValue(false);
                taskList.postValue(result.getData());

                if (!TextUtils.isEmpty(result.getNetworkTip())) {
                    networkTip.postValue(result.getNetworkTip());
                } else {
                    // Posting null when the result has no tip replaces any earlier tip with null.
                    networkTip.postValue(null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                loading.postValue(false);
                // The order matters: with no network the offline string wins even if the code is
                // "103". Only with a connection does that code get its own string, and any other
                // error shows the server's message.
                if (!NetworkUtil.networkAvailable(MicroContext.getApplication())) {
                    networkTip.postValue(MicroContext.getApplication().getString(R.string.w));
                } else if (TextUtils.equals(errorCode, "103")) {
                    networkTip.postValue(MicroContext.getApplication().getString(R.string.x));
                } else {
                    networkTip.setValue(errorMessage);
                }
            }
        });
    }

    public void loadMoreProjects(int start) {
        ProjectListRepository.getInstance().queryProjectList(pageNum, pageSize, start, new IThingResultCallback<ProjectListBean>() {
            @Override
            public void onSuccess(ProjectListBean result) {
                // Replaces the list with just this page's data rather than appending to it, and
                // leaves the loading flag untouched.
                taskList.postValue(result.getData());
            }

            // Failures here change nothing the screen observes.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    public void loadSubRecords(Activity activity, String partnerId, String recordId, String dataSource) {
        // The loader is dismissed on both outcomes, and on failure the message appears after a 500
        // ms delay.
        ProgressUtils.showFullPageLoadingEmpty(activity);
        ProjectListRepository.getInstance().queryTaskSubRecords(partnerId, recordId, dataSource, new IThingResultCallback<ArrayList<TaskSubRecord>>() {
            @Override
            public void onSuccess(ArrayList<TaskSubRecord> result) {
                ProgressUtils.dismissFullPageLoading();
                subRecords.postValue(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ProgressUtils.dismissFullPageLoading();
                ProgressUtils.showFailureStatusDelayed(activity, errorMessage, 500);
            }
        });
    }

    public void setPaging(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public LiveData<List<TaskBean>> getTaskList() {
        return taskList;
    }

    public MutableLiveData<List<TaskSubRecord>> getSubRecords() {
        return subRecords;
    }
}
