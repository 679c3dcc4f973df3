/*
 * Sends one asynchronous request for a construction task's status, keyed by record id, and hands
 * the parsed TaskStatusBean to the caller's listener.
 */
package com.calverex.fitment.hotel.room.status;

import android.text.TextUtils;

import com.calverex.fitment.hotel.task.bean.TaskStatusBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

public class TaskStatusBusiness extends Business {

    public void queryStatus(String recordId, final ResultListener<TaskStatusBean> listener) {
        // A null or empty record id returns early, so no request is sent and the listener is never
        // called.
        if (TextUtils.isEmpty(recordId)){
            return;
        }
        final ThingApiParams apiParams = new ApiParams("thing.industry.construction.task.status", "1.0");
        apiParams.putPostData("recordId", recordId);
        asyncRequest(apiParams, TaskStatusBean.class, listener);
    }
}
