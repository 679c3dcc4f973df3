/*
 * Holds a device's category, category code and product id as three independent strings, with
 * getters, setters and no validation.
 */
package com.calverex.fitment.sdk.bean;

public class ThingFitmentDeviceProductInfoBean {
    /**
     * Nothing here keeps category and categoryCode consistent; each is set on its own.
     */
    private String category;
    private String categoryCode;
    private String productId;

    public String getCategory() {
        return this.category;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
