/*
 * Plain holder of one product's id, display name and icon, read and written only through its
 * getters and setters with no checks, so any field stays null until it is set.
 */
package com.calverex.smart.sassactivator.accesscontrol.api.bean;

/**
 * A visible-entrance product offered for QR-code activation.
 */
public class VisibleEntranceProductBean {
    private String productId;
    private String productName;
    private String icon;

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }
}
