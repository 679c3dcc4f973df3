/*
 * Loads one fitment task's detail for a given home and hands it to the view. The constructor looks
 * up the family service and creates an SDK task object for the task id. loadTaskDetail first makes
 * homeId the current family, then queries the detail asynchronously. The fields are protected, so
 * subclasses can reuse the activity, view and task object.
 */
package com.calverex.fitment.free.ui.contract.presenter;

import android.app.Activity;

import com.calverex.fitment.free.ui.contract.LimitTaskContract;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;

public class LimitTaskPresenter extends LimitTaskContract.ITaskPresenter {
    protected Activity activity;
    protected LimitTaskContract.ITaskDetailView view;
    protected String taskId;
    protected long homeId;
    protected IThingFitmentSmartTask smartTask;
    protected AbsFamilyService familyService;

    public LimitTaskPresenter(Activity activity, LimitTaskContract.ITaskDetailView view, String taskId, long homeId) {
        this.activity = activity;
        this.view = view;
        this.taskId = taskId;
        this.homeId = homeId;
        familyService = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        smartTask = ThingFitmentSDK.newFitmentTaskInstance(this.taskId);
    }

    /**
     * On error the view gets a null detail first and then the error text, so implementations of
     * showTaskDetail must accept null. A null view makes both callbacks do nothing.
     */
    public void loadTaskDetail() {
        // The family switch happens before the query is issued. homeId is passed both as a long
        // and as its decimal string, for example 42 and "42".
        familyService.shiftCurrentFamily(homeId, String.valueOf(homeId));
        smartTask.queryTaskDetail(new IThingFitmentResultCallback<ThingFitmentTaskDetailBean>() {
            @Override
            public void onSuccess(ThingFitmentTaskDetailBean data) {
                if (view != null) {
                    view.showTaskDetail(data);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (view != null) {
                    view.showTaskDetail(null);
                    view.showErrorMessage(errorMessage);
                }
            }
        });
    }
}
