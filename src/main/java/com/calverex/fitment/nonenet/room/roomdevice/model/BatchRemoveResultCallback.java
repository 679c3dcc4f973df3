/*
 * Maps a plain success or failure to messages 301 and 302 on the parent model's handler;
 * parentModel must be assigned first.
 */
package com.calverex.fitment.nonenet.room.roomdevice.model;

import com.calverex.smart.sdk.api.IResultCallback;

class BatchRemoveResultCallback implements IResultCallback {
    NoneNetRoomBatchRemoveDeviceModel parentModel;

    @Override
    public void onSuccess() {
        parentModel.mHandler.sendEmptyMessage(301);
    }

    @Override
    public void onError(String s, String s1) {
        parentModel.mHandler.sendEmptyMessage(302);
    }
}
