package com.calverex.netdiagnosis.panel.presenter;

import android.content.Context;
import android.content.Intent;

import com.calverex.netdiagnosis.R;
import com.calverex.netdiagnosis.panel.view.INetworkCheck;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.io.File;

/**
 * Uploads the device's log to the cloud; the view gets the success or the failure text.
 */
public class UploadLogPresenter {
    private final Context context;
    private final INetworkCheck.INetworkCheckView view;
    private final String devId;

    public UploadLogPresenter(Context context, Intent intent, INetworkCheck.INetworkCheckView view) {
        this.context = context;
        this.view = view;
        this.devId = intent.getStringExtra("devId");
    }

    public void uploadLog(File deviceLogFile, int receiveDeviceLogState) {
        ThingApiParams params = new ApiParams("thing.m.device.log.upload", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("state", receiveDeviceLogState);
        params.putPostData("size", deviceLogFile == null ? 0 : deviceLogFile.length());
        params.setSessionRequire(true);
        new Business().asyncRequestBoolean(params, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                view.onUploadResult(context.getString(R.string.string_2131962209));
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                view.onUploadResult(context.getString(R.string.string_2131962205));
            }
        });
    }
}
