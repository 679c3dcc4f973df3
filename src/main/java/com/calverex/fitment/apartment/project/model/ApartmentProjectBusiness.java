/*
 * Builds the two construction-task API requests, with a name, version and posted fields, and hands
 * them to the inherited Business async helpers. The helpers report back through the given
 * ResultListener. ApartmentProjectRepository calls both methods.
 */
package com.calverex.fitment.apartment.project.model;

import com.calverex.fitment.apartment.project.bean.TaskRoomBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.ArrayList;

/**
 *
 * 接口use
 */
public class ApartmentProjectBusiness extends Business {

    /**
     * 任务提交
     * @param taskId
     * @param groupId
     */
    public void submitTask(String taskId, String groupId,ResultListener<Boolean> resultListener) {
        // Version 2.0 of the submit API. The listener gets the response parsed as a single
        // Boolean.
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.task.submit", "2.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("groupId", groupId);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }


    /**
     * 获取房间任务列表
     * @param taskId
     */
    public void loadRoomList(String taskId, ResultListener<ArrayList<TaskRoomBean>> listener){
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.task.room.list","1.0");
        apiParams.putPostData("taskId", taskId);
        // asyncArrayList parses the response as a list of TaskRoomBean, where asyncRequest parses
        // one object.
        asyncArrayList(apiParams, TaskRoomBean.class,listener);
    }

}
