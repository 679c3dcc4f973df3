/*
 * Sends device binding and unbinding requests for rooms, positions and places. Each of the five
 * methods builds an `ApiParams` with an API name and version and adds its arguments as post data.
 * It then starts `asyncRequest` with a Boolean result type and logs the request. Methods return
 * right after the request starts, and the outcome reaches only the caller's listener. The class
 * keeps no fields and shares no state between calls.
 */
package com.calverex.fitment.hotel.room.business;

import com.calverex.fitment.sdk.api.hasnet.bean.BindArgs;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

public class HotelBindBusiness extends Business {

    /**
     * 绑定设备
     *
     * @param bindArgs
     * @param resultListener
     */
    public void bindRoomDevice(BindArgs bindArgs, ResultListener<Boolean> resultListener) {
        // All seven post values are copied from `BindArgs`, including the previous device id and
        // uuid of a replaced device.
        ApiParams apiParams = new ApiParams("thing.industry.construction.task.room.device.bind", "1.0");
        apiParams.putPostData("uuid", bindArgs.getUuid());
        apiParams.putPostData("taskId", bindArgs.getTaskId());
        apiParams.putPostData("deviceId", bindArgs.getDevId());
        apiParams.putPostData("roomId", bindArgs.getRoomId());
        apiParams.putPostData("groupId", bindArgs.getGroupId());
        apiParams.putPostData("lastDeviceId", bindArgs.getLastDeviceId());
        apiParams.putPostData("lastUuid", bindArgs.getLastUuid());
        // The Boolean result arrives later through `resultListener`, and this method returns
        // immediately.
        asyncRequest(apiParams, Boolean.class, resultListener);
        // Only the request is logged here, not the response.
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    /**
     * The String parameters run task id, device id, then position id, unlike `bindPosition`, which
     * puts position id before device id. Swapped calls compile fine.
     */
    public void unBindPosition(String taskId, String deviceId, String positionId, final ResultListener<Boolean> listener){
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.position.unBind","1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("positionId", positionId);
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, Boolean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    /**
     * Same parameter layout as `unBindPosition`, with a place id in the last String slot before
     * the listener.
     */
    public void unBindPlace(String taskId, String deviceId, String placeId, final ResultListener<Boolean> listener){
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.place.unBind","1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("placeId", placeId);
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, Boolean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    /**
     * The order here is task id, position id, then device id, which differs from the unbind
     * methods.
     */
    public void bindPosition(String taskId, String positionId, String deviceId, String deviceName, String lastDeviceId, final ResultListener<Boolean> listener){
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.position.bind","1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("positionId", positionId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("deviceName", deviceName);
        // Carries the previous device id for the position alongside the new one.
        apiParams.putPostData("lastDeviceId", lastDeviceId);
        asyncRequest(apiParams, Boolean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

    public void bindPlace(String taskId, String placeId, String deviceId, String placeName, int deviceStatus, final ResultListener<Boolean> listener){
        ApiParams apiParams = new ApiParams("thing.industry.construction.device.place.bind","1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("placeId", placeId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("placeName", placeName);
        // The only int in this class's post data. The place's name and status are sent together
        // with its id.
        apiParams.putPostData("deviceStatus", deviceStatus);
        asyncRequest(apiParams, Boolean.class, listener);
        FitmentLogUtil.getInstance().logRequest(apiParams);
    }

}
