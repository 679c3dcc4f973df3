package com.calverex.smart.activator.core.kit.bean;

/**
 * What the cloud says a product needs after it is activated (more setup, a panel to open).
 */
public class SuccessDeviceMoreInfoBean {
    private String productId;
    private boolean moreConfig;
    private String url;

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public boolean isMoreConfig() { return moreConfig; }

    public void setMoreConfig(boolean moreConfig) { this.moreConfig = moreConfig; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
