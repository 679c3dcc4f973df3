/*
 * Contract for the hotel task model: load a topic's rooms, filter them by status codes, and mark
 * one record completed.
 */
package com.calverex.fitment.hotel.task.model;

import com.calverex.fitment.sdk.api.task.bean.TaskRoomBean;

import java.util.List;

public interface IHotelTaskModel {

    void loadTaskDetail(String record_id);

    List<TaskRoomBean> filterByStatus(List<Integer> statusList);

    boolean markTaskCompleted(String recordId);
}
