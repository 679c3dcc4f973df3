/*
 * Sends room device binding requests for a construction task to the server: unbinding, binding,
 * and confirming a repair. Each method fills a ThingApiParams with post fields and passes it, with
 * Boolean.class and the caller's listener, to the inherited asyncRequest. The methods share no
 * state and need no particular call order. bindDevice alone chooses between two endpoints,
 * depending on whether a previous device id is present.
 */
package com.calverex.fitment.apartment.room.model;

import android.text.TextUtils;

import com.calverex.fitment.sdk.api.hasnet.bean.BindArgs;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

/**
 * apartment业务绑定接口
 */
public class ApartmentBindBusiness extends Business {


    public void unbindDevice(BindArgs bindArgs, ResultListener<Boolean> listener) {
        // Unbinding sends only the five identifiers; no previous-device fields are posted.
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.task.room.device.unbind", "1.0");
        apiParams.putPostData("uuid", bindArgs.getUuid());
        apiParams.putPostData("taskId", bindArgs.getTaskId());
        apiParams.putPostData("deviceId", bindArgs.getDevId());
        apiParams.putPostData("roomId", bindArgs.getRoomId());
        apiParams.putPostData("groupId", bindArgs.getGroupId());
        asyncRequest(apiParams, Boolean.class, listener);
    }



    /**
     * @param bindArgs 需要绑定的设备
     */
    public void bindDevice(BindArgs bindArgs, ResultListener<Boolean> listener) {

        ThingApiParams apiParams;
        // A blank last device id, or the literal text "null", counts as a first-time bind. Any
        // other value selects the repair-bind endpoint. For example, lastDeviceId "null" goes to
        // task.room.device.bind, while "abc" goes to device.room.repairbind.
        if (TextUtils.isEmpty(bindArgs.getLastDeviceId()) || TextUtils.equals(bindArgs.getLastDeviceId(), "null")) {
            //如果非整改绑定，走原来的接口
            apiParams = new ApiParams("thing.industry.construction.task.room.device.bind", "1.0");
        } else {
            //如果是整改绑定，走新的接口
            apiParams = new ApiParams("thing.industry.construction.device.room.repairbind", "1.0");
        }
        apiParams.putPostData("uuid", bindArgs.getUuid());
        apiParams.putPostData("taskId", bindArgs.getTaskId());
        apiParams.putPostData("deviceId", bindArgs.getDevId());
        apiParams.putPostData("roomId", bindArgs.getRoomId());
        apiParams.putPostData("groupId", bindArgs.getGroupId());
        // lastDeviceId and lastUuid are posted on both endpoints, even when the first-time bind
        // path was chosen.
        apiParams.putPostData("lastDeviceId", bindArgs.getLastDeviceId());
        apiParams.putPostData("lastUuid", bindArgs.getLastUuid());
        asyncRequest(apiParams, Boolean.class, listener);
    }


    public void confirmRepair(String taskId, String uuid, String groupId, String homeId,
                              String pointId, String deviceId, int deviceInstallStatus, ResultListener<Boolean> listener) {
        ThingApiParams apiParams;
        //整改完成
        apiParams = new ApiParams("thing.industry.construction.confirm.repair", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("uuid", uuid);
        apiParams.putPostData("groupId", groupId);
        apiParams.putPostData("homeId", homeId);
        // The pointId parameter is sent to the server under the roomId key.
        apiParams.putPostData("roomId", pointId);
        apiParams.putPostData("deviceId", deviceId);
        // deviceInstallStatus is posted as an int, unlike the other fields, which are strings.
        apiParams.putPostData("deviceInstallStatus", deviceInstallStatus);

        asyncRequest(apiParams, Boolean.class, listener);
    }
}
