/*
 * Mutable bean linking a config id to its AppConfigBean, a list of UpgradeConfigBean entries and a
 * list of strings named gatewayPids120Dp.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.util.List;

public class FitmentConfigBean {
    private String configId;
    private AppConfigBean info;
    /**
     * Holds upgrade settings, one UpgradeConfigBean per entry.
     */
    private List<UpgradeConfigBean> upgrade;
    private List<String> gatewayPids120Dp;

    public String getConfigId() {
        return configId;
    }

    public List<String> getGatewayPids120Dp() {
        return gatewayPids120Dp;
    }

    public AppConfigBean getInfo() {
        return info;
    }

    public List<UpgradeConfigBean> getUpgrade() {
        return upgrade;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setGatewayPids120Dp(List<String> gatewayPids120Dp) {
        this.gatewayPids120Dp = gatewayPids120Dp;
    }

    public void setInfo(AppConfigBean info) {
        this.info = info;
    }

    public void setUpgrade(List<UpgradeConfigBean> upgrade) {
        this.upgrade = upgrade;
    }

    /**
     * Builds the string from configId, info and upgrade only; gatewayPids120Dp is not included.
     */
    @Override
    public String toString() {
        return "FitmentConfigBean{" +
                ", configId='" + configId + '\'' +
                ", info=" + info +
                ", upgrade=" + upgrade +
                '}';
    }
}
