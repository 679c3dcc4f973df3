/*
 * Fetches a topic's task rooms, caches them, and answers filter and completion queries against
 * that cache. loadTaskDetail reports through the shared SafeHandler: what 201 carries the
 * TaskDetailBean on success, and 202 carries a text on failure. filterByStatus and
 * markTaskCompleted work on the cached taskRooms, so they see an empty list until a load returns
 * rooms. onDestroy passes the call on to the TaskRoomBusiness.
 */
package com.calverex.fitment.hotel.task.model;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.sdk.api.task.bean.TaskDetailBean;
import com.calverex.fitment.sdk.api.task.bean.TaskRoomBean;
import com.calverex.fitment.sdk.base.room.TaskRoomBusiness;
import com.calverex.fitment.statistics.FitmentHTStatisticsManager;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class HotelTaskModel extends BaseModel implements IHotelTaskModel {

    private TaskRoomBusiness taskRoomBusiness;
    /**
     * Cache of the last non-empty task list received. markTaskCompleted changes its elements in
     * place.
     */
    private List<TaskRoomBean> taskRooms;

    public HotelTaskModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        this.taskRooms = new ArrayList<>();
        this.taskRoomBusiness = new TaskRoomBusiness();
    }

    @Override
    public void onDestroy() {
        taskRoomBusiness.onDestroy();
    }

    @Override
    public void loadTaskDetail(final String topicId) {
        this.taskRoomBusiness.queryTaskList(topicId, new Business.ResultListener<TaskDetailBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TaskDetailBean taskDetailBean, String s) {
                Message msg = mHandler.obtainMessage();
                msg.what = 202;
                String msgString = s;
                // Picks the failure text by priority: no network, then error code 103, then the
                // response's error message, then the callback's own text. For example, with the
                // network up, code 103 shows R.string.k even when an error message is present.
                if (!NetworkUtil.networkAvailable(mContext)) {
                    msgString = mContext.getString(R.string.j);
                } else if (businessResponse != null && TextUtils.equals(businessResponse.getErrorCode(), "103")) {
                    msgString = mContext.getString(R.string.k);
                } else if (businessResponse != null && !TextUtils.isEmpty(businessResponse.getErrorMsg())) {
                    msgString = businessResponse.getErrorMsg();
                } else if (TextUtils.isEmpty(msgString)) {
                    msgString = null;
                }
                // When every source is empty no message is sent, so the handler gets no 202 for
                // that failure.
                if (!TextUtils.isEmpty(msgString)) {
                    msg.obj = msgString;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TaskDetailBean taskDetailBean, String s) {
                Message msg = mHandler.obtainMessage();
                msg.what = 201;
                msg.obj = taskDetailBean;
                // A null or empty list keeps the previous cache, so a reload that returns no rooms
                // still leaves the old rooms for filtering.
                if (taskDetailBean.getTaskList() != null && !taskDetailBean.getTaskList().isEmpty()) {
                    taskRooms = taskDetailBean.getTaskList();
                }
                mHandler.sendMessage(msg);

                // Counts the cache as it stands after the update, which is the previous list when
                // the reply had no rooms.
                if (!TextUtils.isEmpty(topicId) && taskRooms != null) {
                    FitmentHTStatisticsManager.getInstance().trackRecordTaskCount(topicId, HotelTaskModel.this.taskRooms.size());
                }
            }
        });
    }

    @Override
    public List<TaskRoomBean> filterByStatus(List<Integer> statusList) {
        if (statusList != null && !statusList.isEmpty()) {
            List<TaskRoomBean> filteredTaskRoom = new ArrayList<>();
            // The inner break stops at the first matching filter, so each room is added at most
            // once. For example, filters [2, 10] over rooms with statuses 2, 5 and 6 keep the
            // rooms with 2 and 6.
            for (TaskRoomBean taskRoom : taskRooms) {
                for (Integer status : statusList) {
                    int targetStatus = taskRoom.getStatus();
                    // filter value 10 matches both status 6 and status 10
                    if (status == 10 && (targetStatus == 6 || targetStatus == 10)) {
                        filteredTaskRoom.add(taskRoom);
                        break;
                    } else if (status == targetStatus) {
                        filteredTaskRoom.add(taskRoom);
                        break;
                    }
                }
            }
            return filteredTaskRoom;
        } else {
            // A null or empty filter returns the cache list itself, not a copy.
            return taskRooms;
        }
    }

    @Override
    public boolean markTaskCompleted(String recordId) {
        // Starts true and is cleared by any room not in status 6 or 10, so an empty cache reports
        // true. The loop never stops early, because the matching room may come after an unfinished
        // one.
        boolean completedTask = true;
        for (TaskRoomBean taskRoom : taskRooms) {
            if (TextUtils.equals(recordId, taskRoom.getTaskId())) {
                taskRoom.setStatus(6);
            }
            if (taskRoom.getStatus() != 6 && taskRoom.getStatus() != 10) {
                completedTask = false;
            }
        }
        return completedTask;
    }

}
