/*
 * Contract for the task-record cache: loading the task list, filling the cache from it, requesting
 * and reading per-record configurations, and saving task-list updates. ConfigManager implements it
 * keyed by record id and remembers the current record from the last cache lookup.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.task.bean.TaskInfoListBean;
import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.Collection;
import java.util.List;

public interface IConfigManager {
    FitmentTaskConfigBean getTaskConfigFromCache(String recordId);

    void loadTaskList(IThingResultCallback<List<TaskBean>> callback);

    Collection<FitmentTaskRealmBean> getAllTaskRecords();

    FitmentTaskConfigBean getCurrentTaskConfig();

    boolean isConfigCached();

    boolean isSceneTask(String recordId);

    void requestConfig(String recordId, IConfigGetListListener listener);

    boolean hasConfigDataInCache(String recordId);

    void setConfigCache(List<TaskBean> taskList);

    void updateTaskListInDB(TaskInfoListBean taskInfoListBean);
}
