/*
 * Builds labelled text lines for an API call's URL, API name, post data, URL parameters and
 * response result, and hands each line to L.i with the tag "FitmentLog". Each block is framed by
 * "start" and "end" banner lines. logRequest opens a block without closing it, and logResponse
 * closes one without opening it. Calling them in that order therefore gives the same lines that
 * logRequestAndResponse writes in one call.
 */
package com.calverex.fitment.sdk.task.util;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.http.BusinessResponse;

public class FitmentLogUtil {

    /**
     * The holder class is initialized only on the first call, so the single instance is built
     * lazily and only once.
     */
    public static FitmentLogUtil getInstance(){
        return FitmentLogUtil.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final FitmentLogUtil instance = new FitmentLogUtil();
    }

    public void logRequest(ApiParams apiParams) {
        L.i("FitmentLog", "============================== start ==============================");
        L.i("FitmentLog", "RequestUrl:" + apiParams.getRequestUrl());
        L.i("FitmentLog", "ApiName:" + apiParams.getApiName());
        L.i("FitmentLog", "PostData:" + apiParams.getPostData());
        L.i("FitmentLog", "UrlParams:" + apiParams.getUrlParams());
    }

    public void logRequestAndResponse(ApiParams apiParams,BusinessResponse response) {
        L.i("FitmentLog", "============================== start ==============================");
        L.i("FitmentLog", "RequestUrl:" + apiParams.getRequestUrl());
        L.i("FitmentLog", "ApiName:" + apiParams.getApiName());
        L.i("FitmentLog", "PostData:" + apiParams.getPostData());
        L.i("FitmentLog", "UrlParams:" + apiParams.getUrlParams());
        L.i("FitmentLog", "Response:" + response.result);
        L.i("FitmentLog", "==============================  end  ==============================");
    }

    public void logResponse(BusinessResponse response) {
        L.i("FitmentLog", "Response:" + response.result);
        L.i("FitmentLog", "==============================  end  ==============================");
    }

    private FitmentLogUtil() {
    }

}
