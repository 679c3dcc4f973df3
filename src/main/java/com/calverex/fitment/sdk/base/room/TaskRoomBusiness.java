/*
 * Asks the cloud API "thing.industry.construction.task.list" (version 1.0) for the tasks of one
 * record. It posts the recordId and the signed-in user's uid, and delivers the parsed
 * TaskDetailBean to the listener asynchronously.
 */
package com.calverex.fitment.sdk.base.room;

import com.calverex.fitment.sdk.api.task.bean.TaskDetailBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class TaskRoomBusiness extends Business {

  public void queryTaskList(String recordId, Business.ResultListener<TaskDetailBean> listener) {
    // Stays an empty string when no user is signed in.
    String uid = "";
    if (ThingHomeSdk.getUserInstance().getUser() != null) {
      uid = ThingHomeSdk.getUserInstance().getUser().getUid();
    }

    ThingApiParams params = new ApiParams("thing.industry.construction.task.list", "1.0");
    params.putPostData("recordId", recordId);
    params.putPostData("uid", uid);

    asyncRequest(params, TaskDetailBean.class, listener);
  }
}
