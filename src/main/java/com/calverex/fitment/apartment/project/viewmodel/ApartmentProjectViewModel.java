/*
 * Loads one apartment project's detail through ApartmentProjectRepository, works out a display
 * status for each room, and exposes the detail, the loading flag, error text and the result of a
 * family removal as observable values for the UI. setProjectId must be called first, because both
 * loadProjectDetail and removeFamily pass the stored id to the repository. removeFamily also needs
 * a detail already loaded, since it takes the family id from it. Each request sets loading to true
 * before it starts and back to false in both its success and failure callbacks.
 */
package com.calverex.fitment.apartment.project.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.project.bean.ProjectDetailBean;
import com.calverex.fitment.apartment.project.bean.TaskRoomBean;
import com.calverex.fitment.apartment.project.model.ApartmentProjectRepository;
import com.calverex.fitment.base.mvvm.framework.SingleLiveEvent;
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;

public class ApartmentProjectViewModel extends ViewModel {
    private final MutableLiveData<ProjectDetailBean> projectDetail = new MutableLiveData<>();
    private String projectId;
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> deleteResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    /**
     * Overwrites roomStatus on each room, in place, based on its installStatus. A room with
     * install status 5 gets 6 when LocalDataManager holds no unbind entries for its room id, and 3
     * otherwise; every other room gets 2. For example, installs 5, 5, 1 with unbind lists empty,
     * non-empty, empty give statuses 6, 3, 2. A null room list is left untouched.
     */
    private ProjectDetailBean fillRoomStatus(ProjectDetailBean projectDetailBean) {
        if (projectDetailBean.getData()!=null){
            for (TaskRoomBean taskRoomBean : projectDetailBean.getData()) {
                if (taskRoomBean.getInstallStatus() == 5) {
                    if (LocalDataManager.getUnbindList(taskRoomBean.getRoomId()).isEmpty()) {
                        taskRoomBean.setRoomStatus(6);
                    } else {
                        taskRoomBean.setRoomStatus(3);
                    }
                } else {
                    taskRoomBean.setRoomStatus(2);
                }
            }
        }

        // The same object is returned after being changed, so the caller can pass it straight to
        // postValue.
        return projectDetailBean;
    }

    public MutableLiveData<ProjectDetailBean> getProjectDetail() {
        return projectDetail;
    }

    public SingleLiveEvent<Boolean> getLoading() {
        return loading;
    }

    public SingleLiveEvent<Boolean> getDeleteResult() {
        return deleteResult;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public void loadProjectDetail() {
        loading.setValue(true);
        ApartmentProjectRepository.getInstance().loadProjectDetail(projectId, new Business.ResultListener<ProjectDetailBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ProjectDetailBean projectDetailBean, String s) {
                // Picks the message in order: with no response, the callback's string is used;
                // with a response, no network gives one fixed string, error code 103 gives
                // another, and any other code is shown as the raw code.
                String error = null;
                if (businessResponse != null) {
                    if (!NetworkUtil.networkAvailable(MicroContext.getApplication())) {
                        //无网络
                        error = MicroContext.getApplication().getString(R.string.a0);
                    } else {
                        if (TextUtils.equals(businessResponse.getErrorCode(), "103")) {
                            error = MicroContext.getApplication().getString(R.string.b0);
                        } else {
                            error = businessResponse.getErrorCode();
                        }
                    }
                } else {
                    error = s;
                }
                // A null or empty message emits no error event, but loading is still cleared
                // below.
                if (!TextUtils.isEmpty(error)) {
                    errorMessage.setValue(error);
                }
                loading.setValue(false);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ProjectDetailBean projectDetailBean, String s) {
                projectDetail.postValue(fillRoomStatus(projectDetailBean));
                loading.setValue(false);
            }
        });
    }

    public void removeFamily() {
        // Without a loaded detail there is no family id to send, so nothing is requested and
        // loading is never shown.
        if (projectDetail.getValue() == null) {
            return;
        }
        loading.setValue(true);
        ApartmentProjectRepository.getInstance().submitProject(projectId, projectDetail.getValue().getFamilyId(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Only a boolean outcome is reported; the failure's response and message are not
                // passed on.
                deleteResult.postValue(false);
                loading.setValue(false);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                deleteResult.postValue(true);
                loading.setValue(false);
            }
        });
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

}
