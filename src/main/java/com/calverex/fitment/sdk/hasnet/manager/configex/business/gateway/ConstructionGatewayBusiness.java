/*
 * Sends construction gateway requests through Business's asynchronous helpers, and accepts every
 * mode. Both requests require a session and deliver their results to the supplied ResultListener.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex.business.gateway;

import com.calverex.fitment.sdk.api.hasnet.bean.GatewayInfoBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.ArrayList;

public class ConstructionGatewayBusiness extends Business implements IConfigGatewayBusiness {

    @Override
    public boolean isSupported(String mode) {
        // Returns true for any mode, null included, so this business is always considered
        // applicable.
        return true;
    }

    /**
     * 根据taskId查询关联网关设备列表
     */
    @Override
    public void queryGatewayByTask(String taskId, String familyId, String roomId, ResultListener<ArrayList<GatewayInfoBean>> resultListener) {
        L.e("ConfigTypeBusiness", "queryGatewayByTask taskId " +taskId+ " familyId " + familyId);
        // The family id is sent under the "groupId" key, beside "taskId" and "roomId".
        ThingApiParams params = new ApiParams("thing.industry.construction.gateway.device.list.query", "1.0");
        params.setSessionRequire(true);
        params.putPostData("taskId", taskId);
        params.putPostData("groupId", familyId);
        params.putPostData("roomId", roomId);

        // The response is parsed into a list of GatewayInfoBean and passed to resultListener.
        asyncArrayList(params, GatewayInfoBean.class, resultListener);
    }

    @Override
    public void gatewayDddDg(String deviceId, String taskId, ResultListener<Boolean> resultListener) {
        ThingApiParams params = new ApiParams("thing.industry.construction.gateway.add.dg", "1.0");
        params.setSessionRequire(true);
        params.putPostData("deviceId", deviceId);
        params.putPostData("taskId", taskId);

        // The response is parsed as a Boolean result for the caller.
        asyncRequestBoolean(params, resultListener);
    }
}
