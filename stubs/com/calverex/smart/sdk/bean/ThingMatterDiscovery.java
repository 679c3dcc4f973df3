// Stand-in for the device SDK's ThingMatterDiscovery (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

import java.util.Map;
public class ThingMatterDiscovery {
    private String productName;
    private String payload;
    private String iconUrlStr;
    private Map<String, Object> featureInfo;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getIconUrlStr() {
        return iconUrlStr;
    }

    public void setIconUrlStr(String iconUrlStr) {
        this.iconUrlStr = iconUrlStr;
    }

    public Map<String, Object> getFeatureInfo() {
        return featureInfo;
    }

    public void setFeatureInfo(Map<String, Object> featureInfo) {
        this.featureInfo = featureInfo;
    }
}
