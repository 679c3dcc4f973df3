package com.calverex.smart.panel.usecase.panelmore.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.Map;

/**
 * Cloud calls of the device "more" page.
 */
public class PanelMoreBusiness extends Business {
    /**
     * The gateway migration state of a device: transferStatus, sourceGwId and targetGwId.
     */
    public void getGatewayMigrationStatus(String devId, ResultListener<Map<String, Object>> listener) {
        ThingApiParams params = new ApiParams("thing.m.gateway.migration.status", "1.0");
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        asyncHashMap(params, Object.class, listener);
    }
}
