package com.calverex.smart.jsbridge.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.jsbridge.data.WhiteListData;

/**
 * Cloud requests of the web pages: the white list of hosts.
 */
public class BrowserBusiness extends Business {

    public void requestWhiteList(ResultListener<WhiteListData> listener) {
        ApiParams apiParams = new ApiParams("thing.m.app.white.list.get", "1.0");
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, WhiteListData.class, listener);
    }
}
