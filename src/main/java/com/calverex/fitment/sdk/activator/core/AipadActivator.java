/*
 * Polls the face devices listed for a token and task, and passes the successful ones to
 * AbstractActivator as discovered devices.
 */
package com.calverex.fitment.sdk.activator.core;

import com.calverex.fitment.sdk.activator.business.SaasQrCodeBusiness;
import com.calverex.fitment.sdk.bean.ThingFitmentActivatorBuilder;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.config.bean.ConfigDevResp;
import com.calverex.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;

public class AipadActivator extends AbstractActivator {

    private SaasQrCodeBusiness business = new SaasQrCodeBusiness();
    private String token;

    private String taskId;

    public AipadActivator(ThingFitmentActivatorBuilder builder) {
        super(builder);
        token = builder.getToken();
        taskId = builder.getTaskId();

    }

    @Override
    protected void requestDevices() {
        business.getFaceDevices(token,taskId, new Business.ResultListener<ConfigDevResp>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ConfigDevResp configDevResp, String error) {
                sendErrorMessage(MSG_STATUS_FAIL,businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ConfigDevResp configDevResp, String s) {
                // A missing list becomes an empty one, which the base class ignores but which
                // still queues the next poll.
                ArrayList<GwDevResp> devResps = configDevResp.getSuccessDevices()==null?new ArrayList<>():configDevResp.getSuccessDevices();
                for (GwDevResp devResp : devResps) {
                    // Copying id into gwId makes the base class track these devices by their
                    // device id.
                    devResp.setGwId(devResp.getId());
                    // Each entry is stamped with the response's t value as its cache update time.
                    devResp.setUpdateCacheTime(businessResponse.getT());
                }
                sendResultMessage(MSG_DISCOVERY, devResps);
            }
        });
    }
}
