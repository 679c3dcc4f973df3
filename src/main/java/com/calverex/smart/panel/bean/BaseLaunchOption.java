package com.calverex.smart.panel.bean;

import android.os.Bundle;

import com.calverex.smart.sdk.bean.UiInfo;

/**
 * The launch options a panel's JS starts with: the panel UI ("ui", "uiType", "uiName"), whether it
 * shows as a tab ("isTab"), the product ("productId") and the device information ("devInfo").
 */
public class BaseLaunchOption {

    protected final Bundle bundle = new Bundle();
    private final Bundle devInfo = new Bundle();

    public void setBaseUiInfo(UiInfo uiInfo) {
        bundle.putString("ui", uiInfo.getUi());
        bundle.putString("uiType", uiInfo.getType());
        bundle.putString("uiName", uiInfo.getName());
    }

    public void setIsTab(boolean isTab) {
        bundle.putBoolean("isTab", isTab);
    }

    public void setPid(String pid) {
        bundle.putString("productId", pid);
        devInfo.putString("productId", pid);
    }

    public Bundle getDevInfo() {
        return devInfo;
    }

    public Bundle getBundle() {
        Bundle result = new Bundle(bundle);
        result.putBundle("devInfo", devInfo);
        return result;
    }
}
