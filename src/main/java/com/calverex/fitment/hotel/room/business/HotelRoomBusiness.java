/*
 * Client for the room task API: virtual device lists and configuration, device maintenance marks,
 * task detail, room relations, reporting, check confirmation, verification and data point edits.
 * Every method builds an `ApiParams` from an API name and version and puts its arguments as post
 * data. It then calls `asyncRequest` with the class the response should be parsed into and logs
 * the request. Results reach only the listener passed in, asynchronously. The class holds no
 * fields, so calls are independent. `getTaskDetail` yields a `HotelRoomDetailBean`, whose
 * `templateId` and `roomId` fields match the inputs `getRoomRelation` asks for.
 */
package com.calverex.fitment.hotel.room.business;

import com.calverex.fitment.hotel.room.bean.DeviceVirtualConfig;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualList;
import com.calverex.fitment.hotel.room.bean.HotelRoomDetailBean;
import com.calverex.fitment.hotel.room.bean.HotelRoomRelationBean;
import com.calverex.fitment.hotel.room.bean.HotelRoomVerifyBean;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

public class HotelRoomBusiness extends Business {

    /**
     * 获取设备虚拟列表
     * @param recordId 记录id
     * @param taskId 任务id
     * @param deviceId 设备id
     * @param listener 回调
     */
    public void getVirtualList(String recordId,String taskId,String deviceId,final ResultListener<DeviceVirtualList> listener) {
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.virtual.list", "1.0");
        apiParams.putPostData("recordId", recordId);
        apiParams.putPostData("taskId",taskId);
        apiParams.putPostData("deviceId",deviceId);
        // The response is parsed into a `DeviceVirtualList` before reaching the listener.
        asyncRequest(apiParams, DeviceVirtualList.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    /**
     * 标记设备在现场没有使用或房间没有
     *
     * @param deviceId
     * @param placeId
     * @param taskId
     * @param listener
     */
    public void maintainDevice(String deviceId, String placeId, String taskId, final ResultListener<Boolean> listener) {
        // Sends one device, place and task at a time. The Boolean result only reports the call's
        // outcome.
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.maintain", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("placeId", placeId);
        apiParams.putPostData("taskId", taskId);
        asyncRequest(apiParams, Boolean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }


    /**
     * 获取任务详情
     *
     * @param taskId   任务id
     * @param listener 回调
     */
    public void getTaskDetail(String taskId, final ResultListener<HotelRoomDetailBean> listener) {
        ApiParams apiParams = new ApiParams("thing.industry.construction.task.detail", "1.0");
        apiParams.putPostData("taskId", taskId);
        // Parsed into `HotelRoomDetailBean`. Two of its id-list getters, maintain and
        // not-maintain, turn null into empty lists.
        asyncRequest(apiParams, HotelRoomDetailBean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    public void getRoomRelation(String taskId, String templateId, String roomId, final ResultListener<HotelRoomRelationBean> listener) {
        // The result is parsed into `HotelRoomRelationBean`, which echoes room, task and record
        // ids with the relations list.
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.relation", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("templateId", templateId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, HotelRoomRelationBean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    public void reportTask(String taskId, final ResultListener<Boolean> listener) {
        // Version "2.0" here, while most calls in this class use "1.0". Changing it changes which
        // API version is called.
        ApiParams apiParams = new ApiParams("thing.industry.construction.task.report", "2.0");
        apiParams.putPostData("taskId", taskId);
        asyncRequest(apiParams, Boolean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    public void confirmCheckStatus(String taskId, String roomId, final ResultListener<Boolean> listener) {
        // Takes a task and room only and returns a Boolean outcome.
        ApiParams apiParams = new ApiParams("thing.industry.construction.task.check.status.confirm", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, Boolean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }


    public void verifyTask(String recordId, String taskId, String status, final ResultListener<HotelRoomVerifyBean> listener) {
        // This API name has a different prefix from the rest of the class, and it uses version
        // "2.0".
        ApiParams apiParams = new ApiParams("m.industry.construction.sdk.task.verify", "2.0");
        apiParams.putPostData("recordId", recordId);
        apiParams.putPostData("taskId", taskId);
        // Status goes out as a String, whereas the beans here store status as an int. Callers
        // convert before calling.
        apiParams.putPostData("status", status);
        asyncRequest(apiParams, HotelRoomVerifyBean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    /**
     * 更新dp点的虚拟dp
     *
     * @param taskId      任务id
     * @param deviceId    设备id
     * @param dpId        dpid
     * @param dpName      dp名称
     * @param virtualName 虚拟dp名称
     * @param virtualCode 虚拟dp code
     * @param listener    接口回调
     */
    public void modifyDeviceDp(String taskId, String deviceId, String dpId, String dpName, String virtualName, String virtualCode,
                               final ResultListener<Boolean> listener
    ) {
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.dp.modify", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("dpId", dpId);
        apiParams.putPostData("dpName", dpName);
        // Post values are keyed by name, so putting `virtualCode` before `virtualName` does not
        // depend on the parameter order.
        apiParams.putPostData("virtualCode", virtualCode);
        apiParams.putPostData("virtualName", virtualName);

        asyncRequest(apiParams, Boolean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    /**
     * 获取虚拟dp配置
     *
     * @param taskId   任务id
     * @param listener 回调
     */
    public void getVirtualConfig(String taskId, final ResultListener<DeviceVirtualConfig> listener) {
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.virtual.config", "1.0");
        apiParams.putPostData("taskId", taskId);
        // Only a task id is sent. The configuration comes back parsed as `DeviceVirtualConfig`.
        asyncRequest(apiParams, DeviceVirtualConfig.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }
}
