/*
 * Routes two string addresses to hotel screens: the task detail page and the room page. `route`
 * compares `urlAddr` against each address and unpacks the `Bundle` extras. It then hands them to a
 * private helper, which starts the matching activity. Both helpers turn a task type of 9 into a
 * boolean flag for the activity. Any other address is ignored without feedback.
 */
package com.calverex.fitment.hotel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.hotel.room.view.HotelRoomActivity;
import com.calverex.fitment.hotel.task.view.HotelTaskActivity;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.thingmodule_annotation.ThingRouter;
import com.calverex.smart.utils.ToastUtil;

@ThingRouter
public class HotelApp extends ModuleApp {

    @Override
    public void route(Context ctx, String urlAddr, Bundle bundle, int requestCode) {
        if (TextUtils.equals(urlAddr, "ROUTER_HOTEL_PAGE_TASK_DETAIL")) {
            if (bundle != null) {
               // The parcelable is cast straight to `TaskBean`, and `openTaskDetail` dereferences
               // it, so the caller must put a `TaskBean` under "BUNDLE_TASK".
               openTaskDetail(ctx, (TaskBean) bundle.getParcelable("BUNDLE_TASK"));
            }
        } else if(TextUtils.equals(urlAddr, "ROUTER_HOTEL_ROOM_PAGE_TASK")){
            String taskId = bundle.getString("BUNDLE_TASK_ID");
            String recordId = bundle.getString("BUNDLE_RECORD_ID");
            String roomName = bundle.getString("BUNDLE_ROME_NAME");
            // `Bundle.getInt` yields 0 when a key is absent, so a missing status or task type
            // arrives as 0 rather than failing.
            int checkStatus = bundle.getInt("BUNDLE_STATUS");
            int taskType = bundle.getInt("BUNDLE_TASK_TYPE");
            openRoomPage(ctx, recordId, taskId, roomName, checkStatus, taskType);
        }
    }

    private void openTaskDetail(Context ctx, TaskBean taskBean) {
        // Only the record id and a flag derived from the task type reach the activity. A type of 9
        // gives true, and every other value gives false.
        HotelTaskActivity.start(ctx, taskBean.getRecordId(), taskBean.getTaskType() == 9);
    }

    private void openRoomPage(Context ctx, String recordId, String taskId, String roomName, int checkStatus, int taskType) {
        // statuses 10 and 6 do not allow opening the room page
        if (checkStatus == 10 || checkStatus == 6) {
            // The toast is the only effect for these statuses, and no activity is started. For
            // example, a status of 6 shows `R.string.e` and returns.
            ToastUtil.showToast(ctx, R.string.e);
        } else {
            // The int task type is narrowed to a boolean here. A type of 9 passes true, and any
            // other value, 0 included, passes false.
            HotelRoomActivity.start(ctx, recordId, taskId, roomName, checkStatus, taskType == 9);
        }
    }
}
