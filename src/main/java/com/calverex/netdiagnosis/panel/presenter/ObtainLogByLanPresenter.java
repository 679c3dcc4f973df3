package com.calverex.netdiagnosis.panel.presenter;

import android.content.Context;
import android.content.Intent;

import com.calverex.netdiagnosis.panel.view.INetworkCheck;
import com.calverex.netdiagnosis.util.FileManagerUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.File;

/**
 * Gets the log of the intent's device ("devId") on the LAN: the log file kept for the device goes
 * to the view as complete (state 2), or state 0 when there is none.
 */
public class ObtainLogByLanPresenter {
    private final INetworkCheck.INetworkCheckView view;
    private final String devId;

    public ObtainLogByLanPresenter(Context context, Intent intent, INetworkCheck.INetworkCheckView view) {
        this.view = view;
        this.devId = intent.getStringExtra("devId");
    }

    public boolean isLocalOnline() {
        DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        return device != null && Boolean.TRUE.equals(device.getIsLocalOnline());
    }

    public void isVoluntaryObtainDeviceLog(boolean voluntary) {
        File file = new File(FileManagerUtils.e(devId));
        if (file.isFile()) {
            view.onDeviceLogReceived(file, 2);
        } else {
            view.onDeviceLogReceived(null, 0);
        }
    }
}
