/*
 * Holds the details returned for a storage upload: a URL, request headers, a cloud key and an end
 * URI. The headers map is a raw HashMap, so its key and value types are unchecked and readers must
 * cast its entries.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import com.calverex.smart.android.mvp.bean.IBean;

import java.util.HashMap;

public class StorageUploadSign implements IBean {
    private HashMap headers;
    private String url;
    private String cloudkey;
    private String endUri;

    public String getCloudkey() {
        return cloudkey;
    }

    public String getEndUri() {
        return endUri;
    }

    public HashMap getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public void setCloudkey(String cloudkey) {
        this.cloudkey = cloudkey;
    }

    public void setEndUri(String endUri) {
        this.endUri = endUri;
    }

    public void setHeaders(HashMap headers) {
        this.headers = headers;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
