/*
 * Writes request and response details of API calls, plus free-form messages, through L.i with
 * "FitmentLog" as the first argument. A single instance is created lazily by the holder class.
 */
package com.calverex.fitment.sdk.nonenet.util;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.http.BusinessResponse;

public class FitmentLogUtil {

    public static FitmentLogUtil getInstance() {
        return FitmentLogUtil.SingletonHolder.instance;
    }

    /**
     * Writes the start banner and request fields but no end banner. logResponse writes the closing
     * lines, so the two are meant to be used as a pair.
     */
    public void logRequest(ApiParams apiParams) {
        L.i("FitmentLog", "============================== start ==============================");
        L.i("FitmentLog", "RequestUrl:" + apiParams.getRequestUrl());
        L.i("FitmentLog", "ApiName:" + apiParams.getApiName());
        L.i("FitmentLog", "PostData:" + apiParams.getPostData());
        L.i("FitmentLog", "UrlParams:" + apiParams.getUrlParams());
    }


    /**
     * Writes the same lines as logRequest followed by logResponse, as one block.
     */
    public void logRequestAndResponse(ApiParams apiParams, BusinessResponse businessResponse) {
        L.i("FitmentLog", "============================== start ==============================");
        L.i("FitmentLog", "RequestUrl:" + apiParams.getRequestUrl());
        L.i("FitmentLog", "ApiName:" + apiParams.getApiName());
        L.i("FitmentLog", "PostData:" + apiParams.getPostData());
        L.i("FitmentLog", "UrlParams:" + apiParams.getUrlParams());
        L.i("FitmentLog", "Response:" + businessResponse.result);
        L.i("FitmentLog", "==============================  end  ==============================");
    }

    public void logResponse(BusinessResponse businessResponse) {
        L.i("FitmentLog", "Response:" + businessResponse.result);
        L.i("FitmentLog", "==============================  end  ==============================");
    }

    public void log(String msg) {
        L.i("FitmentLog", msg);
    }

    private FitmentLogUtil() {

    }

    private static class SingletonHolder {
        private static final FitmentLogUtil instance = new FitmentLogUtil();
    }
}
