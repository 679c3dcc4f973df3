/*
 * Queries engineering projects: the project list for a params bean, and the tasks of one project
 * by template id and record id. Results reach the caller only through IThingFitmentResultCallback,
 * since each query method returns void.
 */
package com.calverex.fitment.sdk.api.project;

import com.calverex.fitment.sdk.bean.ThingFitmentProjectBean;
import com.calverex.fitment.sdk.bean.ThingFitmentProjectsParamsBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;

import java.util.List;

/**
 * 查询工程项目接口类
 */
public interface IThingFitmentProject {
    /**
     * 获取工程项目列表
     */
    void queryRecordProjectList(ThingFitmentProjectsParamsBean requestBean, IThingFitmentResultCallback<List<ThingFitmentProjectBean>> callback);

    /**
     * 查询某个工程内的工程任务
     * @param templateId  模板ID
     * @param recordId 工程ID
     */
    void queryRecordTaskList(String templateId, String recordId, IThingFitmentResultCallback<ThingFitmentProjectBean> callback);

    void onDestroy();
}
