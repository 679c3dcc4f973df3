/*
 * Callbacks the task presenter drives on its screen: room lists, the loaded task detail, toasts,
 * closing, and the result of a room-task check.
 */
package com.calverex.fitment.hotel.task.view;

import com.calverex.fitment.sdk.api.task.bean.TaskDetailBean;
import com.calverex.fitment.sdk.api.task.bean.TaskRoomBean;

import java.util.List;

public interface IHotelTaskView {
    void showTaskList(List<TaskRoomBean> beans);

    void showTaskDetail(TaskDetailBean bean);

    void closePage();

    void showToast(String s);

    void onRoomTaskChecked(boolean isTemplateChanged, String requiredGateway, TaskRoomBean bean);

}
