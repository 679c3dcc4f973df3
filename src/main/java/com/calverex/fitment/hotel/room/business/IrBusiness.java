/*
 * Sends infrared data for binding and gives the caller no result. `bindInfraredData` posts four
 * string values and attaches its own listener. That listener only writes a log line and records
 * the request with its response, whether the call succeeds or fails. Nothing is returned or called
 * back, so callers cannot tell if the binding worked.
 */
package com.calverex.fitment.hotel.room.business;

import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public class IrBusiness extends Business {
    public void bindInfraredData(String vender, String productId, String gwId, String irDataJSON) {
        ApiParams apiParams = new ApiParams("thing.m.infrared.data.bind","1.0");
        apiParams.putPostData("vender",vender);
        apiParams.putPostData("productId",productId);
        apiParams.putPostData("gwId",gwId);
        apiParams.putPostData("irDataJSON",irDataJSON);
        // The anonymous listener reads `apiParams` from the enclosing method, which works because
        // the variable is never reassigned.
        asyncRequest(apiParams, String.class, new ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String errorResult, String apiName) {
                // Failures are only logged under the "irCreate" tag and are not passed anywhere
                // else.
                L.i("irCreate", "onFailure:" + errorResult);
                // Unlike the other business classes, this records the response along with the
                // request.
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                // The raw String result is logged and then dropped.
                L.i("irCreate", "onSuccess:" + result);
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, bizResponse);
            }
        });
    }
}
