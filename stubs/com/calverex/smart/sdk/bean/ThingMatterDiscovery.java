// Stand-in for the device SDK's ThingMatterDiscovery (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class ThingMatterDiscovery {
    /** What the device advertises it can do, one bit per capability. */
    public static class FeatureInfo {
        private long capabilities;

        public long getCapabilities() {
            return capabilities;
        }

        public void setCapabilities(long capabilities) {
            this.capabilities = capabilities;
        }

        public boolean isCapabilityValueEnable(int bit) {
            return (capabilities & (1L << bit)) != 0;
        }
    }

    private com.calverex.sdk.matter.activator.SetupPayload payload;
    private String productName;
    private String iconUrlStr;
    private FeatureInfo featureInfo = new FeatureInfo();

    public com.calverex.sdk.matter.activator.SetupPayload getPayload() {
        return payload;
    }

    public void setPayload(com.calverex.sdk.matter.activator.SetupPayload payload) {
        this.payload = payload;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getIconUrlStr() {
        return iconUrlStr;
    }

    public void setIconUrlStr(String iconUrlStr) {
        this.iconUrlStr = iconUrlStr;
    }

    public FeatureInfo getFeatureInfo() {
        return featureInfo;
    }

    public void setFeatureInfo(FeatureInfo featureInfo) {
        this.featureInfo = featureInfo;
    }
}
