/*
 * Extends the user Domain type with one more value, pxApiUrl, kept through a plain getter and
 * setter.
 */
package com.calverex.smart.login.base.bean;

import com.calverex.smart.android.user.bean.Domain;

public class DomainExBean extends Domain {
    private String pxApiUrl;

    public String getPxApiUrl() {
        return pxApiUrl;
    }

    public void setPxApiUrl(String pxApiUrl) {
        this.pxApiUrl = pxApiUrl;
    }
}
