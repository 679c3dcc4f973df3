/*
 * Builds session-required requests for installing entrance (access control) and face devices: two
 * calls fetch an install token for a task, and two ask which devices have joined. Each method sets
 * a fixed API name at version 1.0, puts its two string arguments as post data and hands the typed
 * response bean to the listener asynchronously. AccessControlActivator polls
 * getEntranceDeviceConfig, and AipadActivator polls getFaceDevices.
 */
package com.calverex.fitment.sdk.activator.business;

import com.calverex.fitment.interior.bean.AIPadTokenBean;
import com.calverex.fitment.interior.bean.VisibleEntranceConfigResultBean;
import com.calverex.fitment.interior.bean.VisibleEntranceTokenBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.interior.config.bean.ConfigDevResp;

public class SaasQrCodeBusiness extends Business {

    public void getEntranceInstallToken(String taskId,String recordId, ResultListener<VisibleEntranceTokenBean> resultListener){
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.edge.entrance.install","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("recordId", recordId);
        asyncRequest(apiParams, VisibleEntranceTokenBean.class, resultListener);
    }

    /**
     * Answers with the config of a single device for the uuid, which AccessControlActivator wraps
     * into a one-element list.
     */
    public void getEntranceDeviceConfig(String uuid,String taskId, ResultListener<VisibleEntranceConfigResultBean> resultListener){
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.edge.entrance.device.config","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("uuid", uuid);
        apiParams.putPostData("taskId", taskId);
        asyncRequest(apiParams, VisibleEntranceConfigResultBean.class, resultListener);
    }

    public void getFaceInstallToken(String taskId,String roomId, ResultListener<AIPadTokenBean> resultListener){
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.device.face.install","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, AIPadTokenBean.class, resultListener);
    }

    /**
     * AipadActivator passes the token it got from its builder; the response carries the list of
     * devices that succeeded.
     */
    public void getFaceDevices(String token,String taskId, ResultListener<ConfigDevResp> resultListener){
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.face.devices","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        apiParams.putPostData("taskId", taskId);
        asyncRequest(apiParams, ConfigDevResp.class, resultListener);
    }
}
