/*
 * Queries product details for a list of product ids. It adapts the list response to a single-item
 * callback. The ids are joined into one post value. The response is parsed as a list of
 * `HotelProductInfo`, and only its first element is passed to `onSuccess`. Both success and
 * failure log the request with its response first. Then success forwards a result or an error, and
 * failure forwards the response's code and message to `onError`.
 */
package com.calverex.fitment.hotel.room.business;

import com.calverex.fitment.hotel.room.bean.HotelProductInfo;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SaasProductInfoBusiness extends Business {
    public void queryProductInfo(List<String> productIdList, final IThingResultCallback<HotelProductInfo> callback) {
        StringBuilder builder = new StringBuilder();

        // Appends each id in list order with nothing between them. For example, ["a","b"] becomes
        // "ab", and an empty list becomes "". A null list throws `NullPointerException` here
        // before any request.
        for (String productId : productIdList) {
            builder.append(productId);
        }

        final ApiParams apiParams = new ApiParams("thing.industry.construction.product.query", "1.0");
        apiParams.putPostData("productIds", builder.toString());
        // `asyncArrayList` parses the response body as a JSON array of `HotelProductInfo` items.
        asyncArrayList(apiParams, HotelProductInfo.class, new ResultListener<ArrayList<HotelProductInfo>>() {
            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<HotelProductInfo> result, String apiName) {
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, bizResponse);
                // If the result is empty, the callback gets onError with the response's code and
                // message.
                if (!result.isEmpty()) {
                    // Only the first item is delivered, and any further items are dropped.
                    callback.onSuccess(result.get(0));
                } else {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<HotelProductInfo> result, String apiName) {
                FitmentLogUtil.getInstance().logRequestAndResponse(apiParams, bizResponse);
                // The failure path passes the response's error code and message, the same fields
                // used for an empty success.
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        });
    }
}
