// Stand-in for the device SDK's batch-call entry (com.calverex.smart.android.network.bean.ApiBean).
package com.calverex.smart.android.network.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.Map;

public class ApiBean {
    private ThingApiParams apiParams;

    public ApiBean(ThingApiParams apiParams) {
        this.apiParams = apiParams;
    }

    /** The API name. */
    public String getA() {
        return apiParams.getApiName();
    }

    /** The API version. */
    public String getV() {
        return apiParams.getApiVersion();
    }

    @JSONField(name = "params")
    public Map<String, Object> getParams() {
        return apiParams.getPostData();
    }

    @JSONField(serialize = false)
    public ThingApiParams getApiParams() {
        return apiParams;
    }
}
