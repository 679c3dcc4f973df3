/*
 * Singleton that turns a project id into a ProjectDetailBean by chaining two async calls.
 * TaskManager.ensureFamily first yields a family id, and only then is the room list fetched. The
 * two results are combined before the caller's listener fires. A failure in either step goes to
 * the same onFailure callback. Submission is relayed to ApartmentProjectBusiness.
 */
package com.calverex.fitment.apartment.project.model;

import androidx.annotation.NonNull;

import com.calverex.fitment.apartment.project.bean.ProjectDetailBean;
import com.calverex.fitment.apartment.project.bean.TaskRoomBean;
import com.calverex.fitment.sdk.hasnet.TaskManager;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

/**
 * 提供数据
 *
 */
public class ApartmentProjectRepository {

    /**
     * One business object, shared by every call made through the singleton.
     */
    private ApartmentProjectBusiness business = new ApartmentProjectBusiness();
    private volatile static ApartmentProjectRepository instance;

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to other
     * threads. The second null check inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static ApartmentProjectRepository getInstance() {
        if (instance == null) {
            synchronized (ApartmentProjectRepository.class) {
                if (instance == null) {
                    instance = new ApartmentProjectRepository();
                }
            }
        }
        return instance;
    }

    public void loadProjectDetail(@NonNull String projectId,@NonNull Business.ResultListener<ProjectDetailBean> callback) {
        TaskManager.getInstance().ensureFamily(projectId, new IThingResultCallback<Long>() {
            @Override
            public void onSuccess(Long result) {
                // The project id is sent as the room list's taskId.
                business.loadRoomList(projectId, new Business.ResultListener<ArrayList<TaskRoomBean>>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, ArrayList<TaskRoomBean> bizResult, String apiName) {
                        // Any partial list is dropped, and the caller receives null as its result.
                        callback.onFailure(bizResponse,null,apiName);
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, ArrayList<TaskRoomBean> bizResult, String apiName) {
                        // The Long family id becomes its string form, e.g. 42 becomes "42". A null
                        // Long would give "null".
                        ProjectDetailBean projectDetailBean = new ProjectDetailBean(bizResult,String.valueOf(result));
                        callback.onSuccess(bizResponse,projectDetailBean,apiName);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // No BusinessResponse exists on this path, so it is passed as null. The error
                // message goes in the apiName slot and the error code is lost.
                callback.onFailure(null,null,errorMessage);
            }
        });
    }

    /**
     * Relays each submit outcome unchanged to the caller's listener.
     */
    public void submitProject(@NonNull String taskId, @NonNull String groupId,@NonNull Business.ResultListener<Boolean> callback){
        business.submitTask(taskId, groupId, new Business.ResultListener<Boolean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onFailure(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess(bizResponse, bizResult, apiName);
            }
        });
    }

}
