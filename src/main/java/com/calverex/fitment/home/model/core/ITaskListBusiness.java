package com.calverex.fitment.home.model.core;

import com.calverex.fitment.home.model.bean.ProjectListBean;
import com.calverex.fitment.home.model.bean.TaskSubRecord;
import com.calverex.smart.android.network.Business;

import java.util.ArrayList;

/**
 * Callbacks go through Business.ResultListener; the repository adapts them to
 * IThingResultCallback.
 */
public interface ITaskListBusiness {
    /**
     * 获取项目任务列表
     */
    void queryTaskSubRecords(String taskStatus, String taskType, String subTaskName, Business.ResultListener<ArrayList<TaskSubRecord>> listener);

    /**
     * 查询分页项目列表
     * @param status 任务状态组合
     * @param taskType 业务类型
     * @param pageNo 当前页码
     * @param pageSize 分页大小
     * @param resultListener 回调
     */
    void queryProjectListPage(String status, int taskType, int pageNo, int pageSize,
                              final Business.ResultListener<ProjectListBean> resultListener);

}
