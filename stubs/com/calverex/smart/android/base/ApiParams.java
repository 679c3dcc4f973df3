// Stand-in for the device SDK's request parameters (com.calverex.smart.android.base.ApiParams).
package com.calverex.smart.android.base;

import com.calverex.smart.android.network.ThingApiParams;

public class ApiParams extends ThingApiParams {
    public ApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }

    public ApiParams(String apiName, String apiVersion, String countryCode) {
        super(apiName, apiVersion, countryCode);
    }
}
