/*
 * Reports this device's push status to the server through PushBusiness, sending the device ID and
 * the value 0. A success is remembered in a global preference so later calls skip the request.
 */
package com.calverex.fitment.home;

import com.calverex.fitment.home.model.core.PushBusiness;
import com.calverex.fitment.sdk.base.utils.PreferencesGlobalUtil;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.PhoneUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public final class PushStatusUtil {
    private PushStatusUtil() {
    }

    public static void reportPushStatus() {
        // Once a report has succeeded, every later call returns here without a network request.
        if (PreferencesGlobalUtil.getBoolean("KEY_PUSH_STATUS_CLOSE")) {
            return;
        }
        PushBusiness pushBusiness = new PushBusiness();
        // Failures are ignored and leave the flag unset, so the next call sends the request again.
        pushBusiness.updatePushStatus(PhoneUtil.getDeviceID(ThingSmartSdk.getApplication()),0, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String error) {

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String error) {
                // The flag is set only on success, regardless of the Boolean result value.
                PreferencesGlobalUtil.setBoolean("KEY_PUSH_STATUS_CLOSE",true);
            }
        });
    }
}
