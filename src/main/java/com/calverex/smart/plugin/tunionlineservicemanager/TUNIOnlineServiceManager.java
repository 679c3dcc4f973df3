/*
 * Answers whether the app offers an online customer service and, if so, where it is, and always
 * reports success with a url field. When PersonalCore says the feature is supported, it queries
 * the backend asynchronously and turns the returned app code into a tenant service URL for the
 * success callback. A request failure goes to the failure callback instead. When the feature is
 * not supported, no request is made and the url is empty, so callers treat an empty url as "no
 * service" rather than as an error.
 */
package com.calverex.smart.plugin.tunionlineservicemanager;

import androidx.annotation.WorkerThread;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.TUNIResultUtil;
import com.calverex.android.universal.base.ThingBaseUniPlugin;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.personal.core.PersonalCore;
import com.calverex.smart.personal.core.api.IPersonalCenterCore;
import com.calverex.smart.personal.core.bean.OnlineCustomerBean;
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;
import com.calverex.smart.plugin.tunionlineservicemanager.bean.CustomerServiceRes;

public class TUNIOnlineServiceManager
extends ThingBaseUniPlugin
implements ITUNIOnlineServiceManagerSpec {
    public TUNIOnlineServiceManager(TUNIContext context) {
        super(context);
    }

    @WorkerThread
    public void getOnlineCustomerService(ITUNIChannelCallback<ThingPluginResult<CustomerServiceRes>> successCallback, ITUNIChannelCallback<ThingPluginResult> failureCallback) {
        // The supported check skips the network call entirely, and the return after the query
        // keeps the empty-url fallback below for the unsupported case only.
        if (PersonalCore.INSTANCE.isOnlineCustomerServiceSupported()) {
            IPersonalCenterCore personalCenterCore = PersonalCore.createPersonalCenterCore();
            personalCenterCore.queryOnlineCustomerService(new Business.ResultListener<OnlineCustomerBean>(){

                @Override
                public void onFailure(BusinessResponse businessResponse, OnlineCustomerBean onlineCustomerBean, String apiName) {
                    TUNIPluginError pluginError = TUNIPluginError.NETWORK_REQUEST_ERROR;
                    // Backend failures are reported as a network request error that carries the
                    // server's own error code and message.
                    TUNIResultUtil.callbackErrorWithMessage(failureCallback, pluginError, businessResponse.errorCode, businessResponse.errorMsg);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, OnlineCustomerBean onlineCustomerBean, String apiName) {
                    String serviceUrl;
                    String csAppCode = onlineCustomerBean.getCsAppCode();
                    // A null URL becomes an empty string, so the result always holds a string,
                    // just as the unsupported branch does.
                    String url = serviceUrl = personalCenterCore.getTenantServiceUrl(csAppCode);
                    if (serviceUrl == null) {
                        url = "";
                    }
                    CustomerServiceRes customerServiceRes = new CustomerServiceRes();
                    customerServiceRes.url = url;
                    TUNIResultUtil.callbackSuccess(successCallback, customerServiceRes);
                }
            });
            return;
        }
        CustomerServiceRes customerServiceRes = new CustomerServiceRes();
        customerServiceRes.url = "";
        TUNIResultUtil.callbackSuccess(successCallback, customerServiceRes);
    }

}
