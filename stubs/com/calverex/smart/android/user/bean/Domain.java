// Stand-in for the device SDK's Domain (outside code, members as the app calls them).
package com.calverex.smart.android.user.bean;

public class Domain {
    private String regionCode;
    private String mobileApiUrl;
    private String mobileMqttUrl;
    private String gwApiUrl;
    private String gwMqttUrl;
    private String aispeechHttpsUrl;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getMobileApiUrl() {
        return mobileApiUrl;
    }

    public void setMobileApiUrl(String mobileApiUrl) {
        this.mobileApiUrl = mobileApiUrl;
    }

    public String getMobileMqttUrl() {
        return mobileMqttUrl;
    }

    public void setMobileMqttUrl(String mobileMqttUrl) {
        this.mobileMqttUrl = mobileMqttUrl;
    }

    public String getGwApiUrl() {
        return gwApiUrl;
    }

    public void setGwApiUrl(String gwApiUrl) {
        this.gwApiUrl = gwApiUrl;
    }

    public String getGwMqttUrl() {
        return gwMqttUrl;
    }

    public void setGwMqttUrl(String gwMqttUrl) {
        this.gwMqttUrl = gwMqttUrl;
    }

    public String getAispeechHttpsUrl() {
        return aispeechHttpsUrl;
    }

    public void setAispeechHttpsUrl(String aispeechHttpsUrl) {
        this.aispeechHttpsUrl = aispeechHttpsUrl;
    }
}
