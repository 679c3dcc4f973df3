/*
 * Links a product id to its help page URL; both are plain strings, null until set, with no check
 * that the URL is well formed.
 */
package com.calverex.smart.activator.core.kit.bean;

/**
 * The help page of a product.
 */
public class ThingPidGuideInfoBean {
    private String productId;
    private String url;

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
