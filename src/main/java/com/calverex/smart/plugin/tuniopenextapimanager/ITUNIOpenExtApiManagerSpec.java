/*
 * Declares the open ext API plugin. Each operation has an async form that answers through a
 * success or a failure callback, and a sync form that returns a ThingPluginResult directly.
 */
package com.calverex.smart.plugin.tuniopenextapimanager;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tuniopenextapimanager.bean.CanIUseBean;
import com.calverex.smart.plugin.tuniopenextapimanager.bean.ExtApiBean;
import com.calverex.smart.plugin.tuniopenextapimanager.bean.InvokeResult;
import com.calverex.smart.plugin.tuniopenextapimanager.bean.SuccessResult;

/**
 * The open ext API plugin's API.
 */
public interface ITUNIOpenExtApiManagerSpec {
    void extApiCanIUse(CanIUseBean canIUseBean, ITUNIChannelCallback<ThingPluginResult<SuccessResult>> successCallback, ITUNIChannelCallback<ThingPluginResult> failureCallback);

    /**
     * The sync forms return an untyped ThingPluginResult, so their signatures carry no
     * SuccessResult or InvokeResult type.
     */
    ThingPluginResult extApiCanIUseSync(CanIUseBean canIUseBean);

    void extApiInvoke(ExtApiBean extApiBean, ITUNIChannelCallback<ThingPluginResult<InvokeResult>> successCallback, ITUNIChannelCallback<ThingPluginResult> failureCallback);

    ThingPluginResult extApiInvokeSync(ExtApiBean extApiBean);
}
