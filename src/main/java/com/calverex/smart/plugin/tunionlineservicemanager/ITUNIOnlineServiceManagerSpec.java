/*
 * Declares the online customer service plugin call. The answer comes asynchronously, to
 * successCallback with a CustomerServiceRes or to failureCallback with an untyped result.
 */
package com.calverex.smart.plugin.tunionlineservicemanager;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tunionlineservicemanager.bean.CustomerServiceRes;

/**
 * The online customer service plugin's API.
 */
public interface ITUNIOnlineServiceManagerSpec {
    void getOnlineCustomerService(ITUNIChannelCallback<ThingPluginResult<CustomerServiceRes>> successCallback, ITUNIChannelCallback<ThingPluginResult> failureCallback);
}
