// Stand-in for the device SDK's room handle: moving a device into the room asks the cloud stand-in (thing.m.room.dev.add).
package com.calverex.standin;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.api.IThingRoom;
import com.calverex.smart.sdk.api.IResultCallback;

public final class Room implements IThingRoom {
    private final long roomId;

    public Room(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public void addDevice(String devId, IResultCallback callback) {
        ApiParams params = new ApiParams("thing.m.room.dev.add", "1.0");
        params.putPostData("roomId", roomId);
        params.putPostData("devId", devId);
        new Business().asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess();
            }
        });
    }
}
