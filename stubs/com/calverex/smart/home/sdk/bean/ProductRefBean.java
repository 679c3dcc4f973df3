// Stand-in for the device SDK's ProductRefBean (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.bean;

public class ProductRefBean {
    private String productId;
    private com.calverex.smart.sdk.bean.ProductStandardConfig standardConfig;
    private long resptime;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public com.calverex.smart.sdk.bean.ProductStandardConfig getStandardConfig() {
        return standardConfig;
    }

    public void setStandardConfig(com.calverex.smart.sdk.bean.ProductStandardConfig standardConfig) {
        this.standardConfig = standardConfig;
    }

    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
