// Stand-in for the device SDK's ThingSecondaryListDataBean (outside code, members as the app calls them).
package com.calverex.sdk.home.bean;

import java.util.List;
public class ThingSecondaryListDataBean {
    private List<com.calverex.smart.sdk.bean.ProductStandardConfig> productStandardConfigs;
    private List<com.calverex.smart.home.sdk.bean.DeviceBizPropBean> deviceBizPropBeans;
    private List<com.calverex.smart.home.sdk.bean.ProductRefBean> productRefBeans;
    private String relation;

    public List<com.calverex.smart.sdk.bean.ProductStandardConfig> getProductStandardConfigs() {
        return productStandardConfigs;
    }

    public void setProductStandardConfigs(List<com.calverex.smart.sdk.bean.ProductStandardConfig> productStandardConfigs) {
        this.productStandardConfigs = productStandardConfigs;
    }

    public List<com.calverex.smart.home.sdk.bean.DeviceBizPropBean> getDeviceBizPropBeans() {
        return deviceBizPropBeans;
    }

    public void setDeviceBizPropBeans(List<com.calverex.smart.home.sdk.bean.DeviceBizPropBean> deviceBizPropBeans) {
        this.deviceBizPropBeans = deviceBizPropBeans;
    }

    public List<com.calverex.smart.home.sdk.bean.ProductRefBean> getProductRefBeans() {
        return productRefBeans;
    }

    public void setProductRefBeans(List<com.calverex.smart.home.sdk.bean.ProductRefBean> productRefBeans) {
        this.productRefBeans = productRefBeans;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
