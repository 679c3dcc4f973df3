// Stand-in for the device SDK's ConfigProductInfoBean (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.bean;

public class ConfigProductInfoBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private boolean appExcluded;

    public boolean isAppExcluded() {
        return appExcluded;
    }

    public void setAppExcluded(boolean appExcluded) {
        this.appExcluded = appExcluded;
    }
}
