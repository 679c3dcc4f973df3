/*
 * Pairs a device id with the upgrade configuration pending for it and the device's current
 * version, all as plain getter and setter fields.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;

import javax.annotation.Nonnull;

public class DeviceVersionBean {
    /**
     * - `devId` - 给哪个dev做升级
     */
    private String devId;

    /**
     * 待升级的配置信息
     */
    private UpgradeConfigBean upgradeConfigBean;

    /**
     * Version string kept as given; this class neither parses it nor compares it with the upgrade
     * config.
     */
    private String currentVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDevId() {
        return devId;
    }

    public UpgradeConfigBean getUpgradeConfigBean() {
        return upgradeConfigBean;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setUpgradeConfigBean(UpgradeConfigBean upgradeConfigBean) {
        this.upgradeConfigBean = upgradeConfigBean;
    }

    @Nonnull
    @Override
    public String toString() {
        return "DeviceVersionBean{" +
                "devId='" + devId + '\'' +
                ", upgradeConfigBean=" + upgradeConfigBean +
                ", currentVersion='" + currentVersion + '\'' +
                '}';
    }
}
