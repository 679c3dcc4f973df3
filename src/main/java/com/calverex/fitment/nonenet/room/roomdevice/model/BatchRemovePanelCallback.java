/*
 * Reports the result of sending a scene panel configuration. Success posts message 305 with the
 * device as payload and failure posts 306; both paths then destroy the panel manager.
 */
package com.calverex.fitment.nonenet.room.roomdevice.model;

import android.os.Message;

import com.calverex.fitment.sdk.api.nonenet.IThingFitmentLocalPanelManager;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.presenter.ThingFitmentLocalPanelImpl;
import com.calverex.smart.sdk.api.IResultCallback;

class BatchRemovePanelCallback implements IResultCallback {
    /**
     * All three fields must be set before the send completes, and panelManager must be a
     * ThingFitmentLocalPanelImpl or the cast in either callback throws ClassCastException.
     */
    IThingFitmentLocalPanelManager panelManager;
    FDeviceBean device;
    NoneNetRoomBatchRemoveDeviceModel parentModel;

    @Override
    public void onSuccess() {
        Message message = parentModel.mHandler.obtainMessage();
        message.what = 305;
        message.obj = device;
        parentModel.mHandler.sendMessage(message);
        ((ThingFitmentLocalPanelImpl)panelManager).onDestroy();
    }

    @Override
    public void onError(String s, String s1) {
        parentModel.mHandler.sendEmptyMessage(306);
        ((ThingFitmentLocalPanelImpl)panelManager).onDestroy();
    }
}
