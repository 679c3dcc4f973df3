/*
 * Gateway configuration operations: check a mode, list the gateways linked to a task, family and
 * room, or post a device against a task. Results arrive asynchronously through
 * Business.ResultListener.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex.business.gateway;

import com.calverex.fitment.sdk.api.hasnet.bean.GatewayInfoBean;
import com.calverex.smart.android.network.Business;

import java.util.ArrayList;

public interface IConfigGatewayBusiness {

    boolean isSupported(String mode);

    void queryGatewayByTask(String taskId, String familyId, String roomId, Business.ResultListener<ArrayList<GatewayInfoBean>> resultListener);

    void gatewayDddDg(String deviceId, String taskId, Business.ResultListener<Boolean> resultListener);

}
