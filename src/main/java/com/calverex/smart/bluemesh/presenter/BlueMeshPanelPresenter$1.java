/*
 * Reports the device offline to the panel manager when message 241, which is posted with a 2000 ms
 * delay on offline events, arrives.
 */
package com.calverex.smart.bluemesh.presenter;

import android.os.Handler;
import android.os.Message;

class BlueMeshPanelPresenter$1 extends Handler {
    BlueMeshPanelPresenter presenter;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 241) {
            presenter.mManager.onDeviceOnlineChanged(false);
        }
    }
}
