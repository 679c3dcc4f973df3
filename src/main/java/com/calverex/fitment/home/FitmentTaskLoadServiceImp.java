/*
 * Gives the fitment task-loading service its implementation by reading all cached projects from
 * ProjectListRepository. It unwraps the project list into its task data for the caller's callback.
 */
package com.calverex.fitment.home;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.model.bean.ProjectListBean;
import com.calverex.fitment.home.model.core.ProjectListRepository;
import com.calverex.fitment.sdk.base.service.FitmentTaskLoadService;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.thingmodule_annotation.ThingService;

import java.util.List;

@ThingService
public class FitmentTaskLoadServiceImp extends FitmentTaskLoadService {

    @Override
    public void loadTasks(IThingResultCallback<List<TaskBean>> resultCallback) {
        // Results arrive asynchronously through the repository callback, and this method returns
        // immediately.
        ProjectListRepository.getInstance().loadAllCachedProjects(new IThingResultCallback<ProjectListBean>() {
            @Override
            public void onSuccess(ProjectListBean result) {
                if (resultCallback != null) {
                    // A null project list is reported as a successful null task list, not as an
                    // error.
                    resultCallback.onSuccess(result != null ? result.getData() : null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Error code and message are passed through unchanged. A null resultCallback
                // silently drops both outcomes.
                if (resultCallback != null) {
                    resultCallback.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
