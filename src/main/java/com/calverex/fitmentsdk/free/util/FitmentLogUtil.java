/*
 * Writes an API request and its response to the log under one tag, framing each exchange between a
 * start banner and an end banner. One shared instance serves all callers. Call logRequest before
 * logResponse so that the two banners enclose the request fields and the result.
 */
package com.calverex.fitmentsdk.free.util;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.http.BusinessResponse;

public class FitmentLogUtil {

    /**
     * The nested holder class is initialized on the first call, which builds the single instance
     * then.
     */
    public static FitmentLogUtil getInstance() {
        return FitmentLogUtil.SingletonHolder.INSTANCE;
    }

    public void logRequest(ApiParams apiParams) {
        String LOG_TAG = "FitmentLog";
        L.i(LOG_TAG, "============================== start ==============================");
        L.i(LOG_TAG, "RequestUrl:" + apiParams.getRequestUrl());
        L.i(LOG_TAG, "ApiName:" + apiParams.getApiName());
        L.i(LOG_TAG, "PostData:" + apiParams.getPostData());
        L.i(LOG_TAG, "UrlParams:" + apiParams.getUrlParams());
    }

    /**
     * Only the response's result field is printed; the end banner then closes the block that
     * logRequest opened.
     */
    public void logResponse(final BusinessResponse apiResponse) {
        String LOG_TAG = "FitmentLog";
        L.i(LOG_TAG, "Response:" + apiResponse.result);
        L.i(LOG_TAG, "==============================  end  ==============================");
    }

    private FitmentLogUtil() {
    }

    private static class SingletonHolder {
        private static final FitmentLogUtil INSTANCE = new FitmentLogUtil();
    }
}
