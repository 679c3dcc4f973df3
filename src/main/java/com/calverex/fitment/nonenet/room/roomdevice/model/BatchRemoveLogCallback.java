/*
 * Relays the three outcomes of a gateway log request to the parent model's handler. Progress
 * becomes message 308 carrying the float, success becomes message 304 plus a GetGateWayLogSucModel
 * event on the SDK event bus, and failure becomes message 303, the same codes
 * NoneNetRoomDeviceModel.requestGatewayLog posts.
 */
package com.calverex.fitment.nonenet.room.roomdevice.model;

import android.os.Message;

import com.calverex.fitment.nonenet.model.GetGateWayLogSucModel;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestProgressCallBack;
import com.calverex.smart.android.base.ThingSmartSdk;

import java.io.File;

class BatchRemoveLogCallback implements IRequestProgressCallBack<File> {
    /**
     * Must be assigned before the request starts, since every callback reaches the handler through
     * it.
     */
    NoneNetRoomBatchRemoveDeviceModel parentModel;

    @Override
    public void onSuccess(File file) {
        parentModel.mHandler.sendEmptyMessage(304);
        ThingSmartSdk.getEventBus().post(new GetGateWayLogSucModel());
    }

    @Override
    public void onError(String s, String s1) {
        parentModel.mHandler.sendEmptyMessage(303);
    }

    @Override
    public void onProgress(float v) {
        Message message = parentModel.mHandler.obtainMessage();
        message.what = 308;
        message.obj = v;
        parentModel.mHandler.sendMessage(message);
    }
}
