// Stand-in for the device SDK's ThingLocalDeviceListDataBean (outside code, members as the app calls them).
package com.calverex.sdk.home.bean;

import java.util.List;
public class ThingLocalDeviceListDataBean {
    private List<com.calverex.smart.home.sdk.bean.ProductRefBean> productExtList;
    private List<com.calverex.smart.sdk.bean.ProductStandardConfig> productStandardConfigs;
    private List<com.calverex.smart.interior.device.bean.DeviceRespBean> deviceList;
    private List<com.calverex.smart.sdk.bean.ProductBean> productList;

    public List<com.calverex.smart.home.sdk.bean.ProductRefBean> getProductExtList() {
        return productExtList;
    }

    public void setProductExtList(List<com.calverex.smart.home.sdk.bean.ProductRefBean> productExtList) {
        this.productExtList = productExtList;
    }

    public List<com.calverex.smart.sdk.bean.ProductStandardConfig> getProductStandardConfigs() {
        return productStandardConfigs;
    }

    public void setProductStandardConfigs(List<com.calverex.smart.sdk.bean.ProductStandardConfig> productStandardConfigs) {
        this.productStandardConfigs = productStandardConfigs;
    }

    public List<com.calverex.smart.interior.device.bean.DeviceRespBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<com.calverex.smart.interior.device.bean.DeviceRespBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<com.calverex.smart.sdk.bean.ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<com.calverex.smart.sdk.bean.ProductBean> productList) {
        this.productList = productList;
    }
}
