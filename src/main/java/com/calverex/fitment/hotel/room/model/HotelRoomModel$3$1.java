/*
 * Passes a device to bindDeviceToRoom on the enclosing HotelRoomModel$3 after a device lookup. On
 * success it uses the returned DeviceBean, and on error it falls back to the original val$bean, so
 * binding goes ahead either way.
 */
package com.calverex.fitment.hotel.room.model;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

class HotelRoomModel$3$1 implements IThingResultCallback<DeviceBean> {
    final /* synthetic */ HotelRoomModel$3 this$1;
    final /* synthetic */ DeviceBean val$bean;

    HotelRoomModel$3$1(HotelRoomModel$3 hotelRoomModel$3, DeviceBean deviceBean) {
        this.this$1 = hotelRoomModel$3;
        this.val$bean = deviceBean;
    }

    @Override
    public void onSuccess(DeviceBean deviceBean) {
        this.this$1.bindDeviceToRoom(deviceBean);
    }

    @Override
    public void onError(String str, String str2) {
        // The error code and message are ignored.
        this.this$1.bindDeviceToRoom(this.val$bean);
    }
}
