/*
 * Sends the fitment SDK's remote API calls. Each method builds an ApiParams with an API name and
 * version, adds its post fields, and hands the request to the inherited asyncRequest or
 * asyncArrayList, which report back through the caller's ResultListener. Most methods also log the
 * outgoing request through FitmentLogUtil. queryUpgradeConfigs is different: it wraps the listener
 * so it can parse the reply itself and log both the request and the response.
 */
package com.calverex.fitment.sdk.nonenet.business;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseTaskUploadParam;
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.fitment.sdk.api.nonenet.bean.StorageUploadSign;
import com.calverex.fitment.sdk.api.nonenet.bean.TagTemplate;
import com.calverex.fitment.sdk.nonenet.util.FitmentLogUtil;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * API接口
 */
public class FitmentBusiness extends Business implements IFitmentBusiness {

    @Override
    public void queryUpgradeConfigs(String recordId, ResultListener<List<UpgradeConfigBean>> listener) {
        // The reply is requested as a raw String so this method can turn it into a typed list with
        // fastjson. The caller's listener never sees the raw text.
        ApiParams params = new ApiParams("thing.industry.construction.product.firmware.query", "1.0");
        params.putPostData("recordId", recordId);
        asyncRequest(params, String.class, new ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String result, String error) {
                if (listener != null) {
                    // On failure the listener gets Collections.emptyList(), not null. That list is
                    // immutable, so callers must not add to it.
                    listener.onFailure(response, Collections.emptyList(), error);
                }

                // Logging runs after the caller's listener, so it sees the request params together
                // with the response.
                FitmentLogUtil.getInstance().logRequestAndResponse(params, response);
            }

            @Override
            public void onSuccess(BusinessResponse response, String result, String error) {
                // If the response is not a success, onSuccess still passes an empty mutable
                // ArrayList rather than parsed data.
                List<UpgradeConfigBean> upgradeConfigBeanList = new ArrayList<>();
                if (response.isSuccess()) {
                    upgradeConfigBeanList = JSON.parseArray(result, UpgradeConfigBean.class);
                }

                if (listener != null) {
                    listener.onSuccess(response, upgradeConfigBeanList, error);
                }

                FitmentLogUtil.getInstance().logRequestAndResponse(params, response);
            }
        });
    }

    @Override
    public void getStorageUploadSign(String uploadFileName, String type, String way, String biz, ResultListener<StorageUploadSign> responseCallback) {
        ApiParams params = new ApiParams("thing.m.storage.upload.sign", "1.0");
        // Unlike queryUpgradeConfigs and downloadTaskConfig, this request calls
        // setSessionRequire(true).
        params.setSessionRequire(true);
        params.putPostData("uploadFileName", uploadFileName);
        params.putPostData("type", type);
        // The `way` argument is sent under the post key "method".
        params.putPostData("method", way);
        params.putPostData("biz", biz);
        asyncRequest(params, StorageUploadSign.class, responseCallback);
        // logRequest runs right after the async call is queued, so only the request is logged here
        // and the response is not.
        FitmentLogUtil.getInstance().logRequest(params);
    }

    @Override
    public void uploadGatewayLog(String hid, String gwId, String logInfo, ResultListener<String> responseCallback) {
        // This method never calls FitmentLogUtil, so neither the request nor the response is
        // logged.
        ThingApiParams params = new ApiParams("thing.luban.task.gwlong.upload", "1.0");
        params.setSessionRequire(true);
        params.putPostData("gwId", gwId);
        params.putPostData("hid", hid);
        params.putPostData("logInfo", logInfo);
        asyncRequest(params, String.class, responseCallback);
    }

    @Override
    public void submitDeviceTags(String recordId, List<PositionTag> positionTags, ResultListener<Boolean> responseCallback) {
        ApiParams params = new ApiParams("thing.industry.construction.device.tag.submit", "1.0");
        params.setSessionRequire(true);
        params.putPostData("recordId", recordId);
        // The List itself goes in as the post value. How it is serialized is left to ApiParams.
        params.putPostData("deviceTagList", positionTags);
        asyncRequest(params, Boolean.class, responseCallback);
        FitmentLogUtil.getInstance().logRequest(params);
    }

    @Override
    public void queryDeviceTags(String recordId, ResultListener<ArrayList<PositionTag>> responseCallback) {
        ApiParams params = new ApiParams("thing.industry.construction.device.tag.query", "1.0");
        params.setSessionRequire(true);
        params.putPostData("recordId", recordId);
        // asyncArrayList delivers an ArrayList whose elements are built as PositionTag.
        asyncArrayList(params, PositionTag.class, responseCallback);
        FitmentLogUtil.getInstance().logRequest(params);
    }

    @Override
    public void queryTagTemplates(String recordId, ResultListener<ArrayList<TagTemplate>> responseCallback) {
        ApiParams params = new ApiParams("thing.industry.construction.tag.repository.query", "1.0");
        params.setSessionRequire(true);
        params.putPostData("recordId", recordId);
        asyncArrayList(params, TagTemplate.class, responseCallback);
        FitmentLogUtil.getInstance().logRequest(params);
    }

    @Override
    public void submitLanTask(HouseTaskUploadParam uploadParam, ResultListener<Long> responseCallback) {
        // This uses API version "3.0". uploadParam is dereferenced at once, so a null argument
        // throws NullPointerException before any request is sent.
        ApiParams params = new ApiParams("thing.industry.construction.lan.task.submit", "3.0");
        params.setSessionRequire(true);
        params.putPostData("recordId", uploadParam.getRecordId());
        params.putPostData("hid", uploadParam.getHid());
        params.putPostData("status", uploadParam.getStatus());
        params.putPostData("deviceInfo", uploadParam.getDeviceInfo());
        asyncRequest(params, Long.class, responseCallback);
        FitmentLogUtil.getInstance().logRequest(params);
    }

    @Override
    public void downloadTaskConfig(String recordId, ResultListener<FitmentTaskConfigBean> responseCallback) {
        // This uses API version "2.0", and no session requirement is set.
        ApiParams params = new ApiParams("thing.industry.construction.record.config.download", "2.0");
        params.putPostData("recordId", recordId);
        asyncRequest(params, FitmentTaskConfigBean.class, responseCallback);
        FitmentLogUtil.getInstance().logRequest(params);
    }
}
