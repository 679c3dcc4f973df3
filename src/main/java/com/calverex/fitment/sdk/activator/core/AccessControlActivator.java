/*
 * Polls the entrance device config for one uuid and task, and turns each answer into the
 * one-device list that AbstractActivator's discovery handling expects.
 */
package com.calverex.fitment.sdk.activator.core;

import com.calverex.fitment.interior.bean.VisibleEntranceConfigResultBean;
import com.calverex.fitment.sdk.activator.business.SaasQrCodeBusiness;
import com.calverex.fitment.sdk.bean.ThingFitmentActivatorBuilder;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;

public class AccessControlActivator extends AbstractActivator {

    private SaasQrCodeBusiness business = new SaasQrCodeBusiness();

    private String uuid;

    private String taskId;

    public AccessControlActivator(ThingFitmentActivatorBuilder builder) {
        super(builder);
        uuid = builder.getUuid();
        taskId = builder.getTaskId();
    }

    @Override
    protected void requestDevices() {
        // Runs on each poll tick; its result reaches the base class only through the handler, as
        // MSG_STATUS_FAIL or MSG_DISCOVERY.
        business.getEntranceDeviceConfig(uuid,taskId,new Business.ResultListener<VisibleEntranceConfigResultBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, VisibleEntranceConfigResultBean visibleEntranceConfigResultBean, String error) {
                // The server's error code is forwarded unchanged, so a code of EXPIRE ends polling
                // in the base class.
                sendErrorMessage(MSG_STATUS_FAIL,businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, VisibleEntranceConfigResultBean visibleEntranceConfigResultBean, String s) {
                ArrayList<GwDevResp> devResps = new ArrayList<>();
                GwDevResp gwDevResp = new GwDevResp();
                // deviceId fills both id and gwId: the base class tracks devices by gwId and
                // queries them by id, so repeated polls of the same device report it once.
                gwDevResp.setId(visibleEntranceConfigResultBean.getDeviceId());
                gwDevResp.setGwId(visibleEntranceConfigResultBean.getDeviceId());
                gwDevResp.setUuid(visibleEntranceConfigResultBean.getUuid());
                gwDevResp.setName(visibleEntranceConfigResultBean.getDeviceName());
                gwDevResp.setOwnerId(visibleEntranceConfigResultBean.getOwnerId());
                devResps.add(gwDevResp);

                sendResultMessage(MSG_DISCOVERY, devResps);
            }
        });
    }
}
