/*
 * Plain data holder for one product record: category, category code, device id and product id. It
 * has only getters and setters. `SaasProductInfoBusiness` fills a list of these from the product
 * query response and passes on the first one.
 */
package com.calverex.fitment.hotel.room.bean;

/**
 * Every field starts as null until its setter runs.
 */
public class HotelProductInfo {
    private String category;
    private String categoryCode;
    private String deviceId;
    private String productId;

    public String getCategory() {
        return category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
