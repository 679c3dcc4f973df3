// Stand-in for the device SDK's cloud request parameters (com.calverex.smart.android.network.ThingApiParams).
package com.calverex.smart.android.network;

import java.util.HashMap;
import java.util.Map;

public class ThingApiParams {
    private String apiName;
    private String apiVersion;
    private String countryCode;
    private final Map<String, Object> postData = new HashMap<>();
    private final Map<String, String> urlParams = new HashMap<>();
    private boolean sessionRequire = true;
    private boolean shouldCache;
    private boolean throwCache;
    private long gid;

    public ThingApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public ThingApiParams(String apiName, String apiVersion, String countryCode) {
        this(apiName, apiVersion);
        this.countryCode = countryCode;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public Map<String, String> getUrlParams() {
        urlParams.put("a", apiName);
        urlParams.put("v", apiVersion);
        if (gid > 0) {
            urlParams.put("gid", String.valueOf(gid));
        }
        return urlParams;
    }

    public String getRequestUrl() {
        return "standin://cloud/api.json?a=" + apiName + "&v=" + apiVersion;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setThrowCache(boolean throwCache) {
        this.throwCache = throwCache;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setGid(Long gid) {
        this.gid = gid == null ? 0 : gid;
    }


    public boolean getSessionRequire() {
        return sessionRequire;
    }
}
