/*
 * Wraps a GwUpgradeStatusBean under a single data field, which stays null until it is set.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

/**
 * @Description: GW升级状态数据
 */
public class GwUpgradeStatusBeanData {
    private GwUpgradeStatusBean data;

    public GwUpgradeStatusBean getData() {
        return data;
    }

    public void setData(GwUpgradeStatusBean data) {
        this.data = data;
    }
}
