/*
 * The presenter keeps the view and the intent's device id; isCloudOnline reads the device from the
 * SDK's data cache, and startUploadDeviceLog posts one session request whose listener reports to
 * the view.
 */
package com.calverex.netdiagnosis.panel.presenter;

import android.content.Context;
import android.content.Intent;

import com.calverex.netdiagnosis.panel.view.INetworkCheck;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * Gets the log of the intent's device ("devId") through the cloud: the device is asked to report
 * it, and the view hears state 2 (complete) when the cloud took the request, else state 0.
 */
public class ObtainLogByMQTTPresenter {
    private final INetworkCheck.INetworkCheckView view;
    private final String devId;

    public ObtainLogByMQTTPresenter(Context context, Intent intent, INetworkCheck.INetworkCheckView view) {
        this.view = view;
        // The id is read once here; a missing extra leaves it null for both methods.
        this.devId = intent.getStringExtra("devId");
    }

    public boolean isCloudOnline() {
        DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        // A device missing from the cache counts as offline rather than throwing.
        return device != null && device.isOnline();
    }

    public void startUploadDeviceLog() {
        ThingApiParams params = new ApiParams("thing.m.device.log.report", "1.0");
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        // Only which listener method runs decides the state: onSuccess does not read the Boolean
        // result, so a false body still reports state 2.
        new Business().asyncRequestBoolean(params, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                view.onDeviceLogReceived(null, 0);
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                // No file is passed with state 2, since this path keeps no local log file.
                view.onDeviceLogReceived(null, 2);
            }
        });
    }
}
