/*
 * Requests the device config list for one task id from a remote API and hands the result to the
 * caller's listener as a list of untyped maps.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex.business.type;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.ArrayList;
import java.util.Map;

public class ConfigTypeBusiness extends Business implements IConfigTypeBusiness {

    @Override
    public void getConfigList(String taskId, ResultListener<ArrayList<Map>> result) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.device.config.list.query", "1.0");
        // The request needs a logged-in session, and taskId travels as post data.
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        apiParams.putPostData("taskId", taskId);
        // Map.class is passed as the element type, so each list entry arrives as a raw Map rather
        // than a typed bean.
        asyncArrayList(apiParams, Map.class, result);
    }
}
