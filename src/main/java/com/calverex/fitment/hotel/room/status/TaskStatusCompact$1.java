/*
 * A CountDownTimer that, on each tick, asks the owner's TaskStatusBusiness for the status of
 * recordId and calls callback when the answer carries status 9. The callback, recordId and owner
 * fields are read in onTick, so they must be set before the timer runs.
 */
package com.calverex.fitment.hotel.room.status;

import android.os.CountDownTimer;

import com.calverex.fitment.hotel.task.bean.TaskStatusBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

class TaskStatusCompact$1 extends CountDownTimer {
    TaskStatusCompact.TaskStatusCallback callback;
    String recordId;
    TaskStatusCompact owner;
    protected TaskStatusCompact$1() {
        super(0L, 0L);
    }

    // Queries the task status on every tick and reports when it reaches status 9
    @Override
    public void onTick(long millisUntilFinished) {
        owner.business.queryStatus(recordId, new Business.ResultListener<TaskStatusBean>() {
            // Failures are dropped, so nothing reaches the callback for that tick.
            @Override
            public void onFailure(BusinessResponse bizResponse, TaskStatusBean bizResult, String apiName) {

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TaskStatusBean bizResult, String apiName) {
                // Any other status is ignored. A status that stays 9 fires the callback again on
                // every tick whose query returns it.
                if (bizResult.getStatus() == 9) {
                    callback.onTaskFinished();
                }
            }
        });
    }

    @Override
    public void onFinish() {

    }
}
