/*
 * Builds a log-upload request carrying the device id, the receive state and the file size, and
 * sends it at once when there is no file. With a file, storeLog first asks for a storage sign,
 * PUTs the file with the sign's headers through the shared OkHttp client, adds the file's place to
 * the upload as logInfo, and only then sends it. Every failure along the way shows the same
 * failure text; only the final request's success shows the success text.
 */
package com.calverex.netdiagnosis.panel.presenter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calverex.netdiagnosis.R;
import com.calverex.netdiagnosis.panel.view.INetworkCheck;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the device's log to the cloud; the view gets the success or the failure text. A log file
 * goes to the cloud's storage first, as the gateway logs do, and the upload names where it lies.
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
        // A null file counts as size 0, and a 2048-byte file posts 2048; File.length also gives 0
        // for a file that does not exist.
        params.putPostData("size", deviceLogFile == null ? 0 : deviceLogFile.length());
        params.setSessionRequire(true);
        // The request is wrapped in a Runnable so it can go out either at once or after the file
        // is stored.
        Runnable send = () -> new Business().asyncRequestBoolean(params, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                view.onUploadResult(context.getString(R.string.string_2131962209));
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                view.onUploadResult(context.getString(R.string.string_2131962205));
            }
        });
        if (deviceLogFile == null) {
            send.run();
        } else {
            // params is passed by reference, so the logInfo that storeLog adds lands in the
            // request the Runnable sends.
            storeLog(deviceLogFile, params, send);
        }
    }

    /** Puts the log file where a storage sign points, then names it in the upload and sends that. */
    private void storeLog(File deviceLogFile, ThingApiParams upload, Runnable send) {
        ThingApiParams params = new ApiParams("thing.m.storage.upload.sign", "1.0");
        params.setSessionRequire(true);
        // The sign is requested for the file's own name, typed as a log, for a PUT.
        params.putPostData("uploadFileName", deviceLogFile.getName());
        params.putPostData("type", "log");
        params.putPostData("method", "PUT");
        params.putPostData("biz", "debuglog");
        new Business().asyncRequest(params, JSONObject.class, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse response, JSONObject sign, String apiName) {
                view.onUploadResult(context.getString(R.string.string_2131962209));
            }

            @Override
            public void onSuccess(BusinessResponse response, JSONObject sign, String apiName) {
                // The sign's headers are copied onto the PUT unchanged, so the storage gets the
                // Content-Type, Authorization and Date the cloud signed.
                JSONObject headers = sign.getJSONObject("headers");
                // The target URL joins endUri and cloudkey with nothing between, e.g. endUri "E/"
                // and cloudkey "K" give "E/K".
                Request request = new Request.Builder().url(sign.getString("endUri") + sign.getString("cloudkey"))
                        .put(RequestBody.create(MediaType.parse(headers.getString("Content-Type")), deviceLogFile))
                        .addHeader("Content-Type", headers.getString("Content-Type"))
                        .addHeader("Authorization", headers.getString("Authorization"))
                        .addHeader("Date", headers.getString("Date"))
                        .build();
                // enqueue runs the PUT off the calling thread, and OkHttp calls back on its own
                // worker thread, so the view hears these results there.
                ThingSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        view.onUploadResult(context.getString(R.string.string_2131962209));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Closing first frees the connection; isSuccessful still reads the status
                        // code, which closing does not change.
                        response.close();
                        // Any status outside 200 to 299 counts as failure, e.g. a 403 shows the
                        // failure text and nothing is sent.
                        if (!response.isSuccessful()) {
                            view.onUploadResult(context.getString(R.string.string_2131962209));
                            return;
                        }
                        // logInfo joins the same two parts with a pipe, e.g. "E/" and "K" give
                        // "E/|K", keeping them apart unlike the URL.
                        upload.putPostData("logInfo", sign.getString("endUri") + "|" + sign.getString("cloudkey"));
                        // The upload goes out only after the PUT succeeded, so on this path it
                        // names a file the storage accepted.
                        send.run();
                    }
                });
            }
        });
    }
}
